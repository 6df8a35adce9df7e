/*
 * Supplies a per-device identifier string that is kept in memory, filled from the cached session
 * info, and otherwise built fresh as a "utid=" or "jpid=" value. getNewMobileUid clears both the
 * in-memory field and the copy stored in the session, so the lookup that follows builds a new id.
 */
package com.obrovio.voluntarily.loacation.utils.mobile

import android.content.Context
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import app.base.core.cache.UserCache
import com.ut.device.UTDevice

object MobileInfoUtils {
    var mobileId: String? = null

    fun getMobileUid(context: Context): String {
        // A value of "0" counts the same as empty, so a zero placeholder forces a reload through
        // getDbSaveId.
        if (TextUtils.isEmpty(mobileId) || TextUtils.equals(
                "0",
                mobileId
            )
        ) {
            mobileId = getDbSaveId(context)
        }
        return mobileId!!
    }

    fun getNewMobileUid(context: Context): String {
        removeId()
        return getMobileUid(context)
    }

    fun removeId() {
        mobileId = null
        val entity = UserCache.getInstance().getSessionInfo(null)
        entity.mobileId = null
        UserCache.getInstance().saveSessionInfo(entity, null, null)
    }

    /** 优先取缓存的设备标识，没有时用 utdid 或极光注册 id 生成并缓存 */
    private fun getDbSaveId(context: Context): String {
        val saveId: String?
        val entity = UserCache.getInstance().getSessionInfo(null)
        if (entity == null || TextUtils.isEmpty(entity.mobileId) || TextUtils.equals(
                "0",
                entity.mobileId
            )
        ) {
            val utid = UTDevice.getUtdid(context)
            if (TextUtils.isEmpty(utid) || TextUtils.equals("0", utid)) {
                // The push registration id is used only when the utdid is empty or "0"; the prefix
                // records which of the two sources produced the id.
                saveId = "jpid=" + JPushInterface.getRegistrationID(context)
            } else {
                saveId = "utid=$utid"
            }
            // When session info exists, the new id is saved so later launches reuse it instead of regenerating it.
            if (entity != null) {
                entity.mobileId = saveId
                UserCache.getInstance().saveSessionInfo(entity, null, null)
            }
        } else {
            saveId = entity.mobileId
        }
        return saveId!!
    }
}
