/*
 * Reacts to the interceptor code reported for a response. Code 1 treats the login as expired: it
 * marks the stored login status as "0", signs out of push, closes every collected activity and
 * opens LoginActivity. Code 2 sets the examine type to "0", shows the certification dialog on the
 * topmost activity and then finishes that activity. Any other code does nothing.
 */
package com.norrifen.caldanix.interceptor

import android.content.Intent

import app.App
import com.ralmevan.basics.interceptor.LoginInterceptor
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.ralmevan.basics.ui.manager.activity.ProjectActivityManager
import com.norrifen.caldanix.activity.LoginActivity
import com.norrifen.caldanix.commen.GlobalDatas
import com.norrifen.caldanix.utils.ActivityColletor
import com.norrifen.caldanix.utils.SpUtils
import com.norrifen.caldanix.utils.TagAliasOperatorHelper
import com.norrifen.caldanix.utils.Utils
import com.norrifen.caldanix.utils.hint.ToastUtils

//项目里登录拦截
class ProjectLoginInterceptorIm : LoginInterceptor {

    override fun loginInterceptor(responceBean: ResponceJsonEntity<*>?, interceptor: Int, type: Int) {
        if (1 == interceptor) {//登录失效，强制离线
            val mActivity = ProjectActivityManager.getManager().getLastActivity()
            // The whole logout runs only when a last activity exists; with none, even the stored
            // login status is left unchanged.
            if (mActivity != null) {
                ToastUtils.showShort("登录过期，请重新登录！")
                SpUtils.saveData(
                    App.getInstance().context,
                    GlobalDatas.LOGIN_STATUS,
                    "0"
                )
                //这里取消极光的登录
                TagAliasOperatorHelper.jpushOut(App.getInstance().context)
                ActivityColletor.finishAll()
                run {
                    // mActivity was fetched before finishAll, and that same reference serves as
                    // the context for starting the login screen.
                    val intent = Intent(mActivity, LoginActivity::class.java)
                    mActivity.startActivity(intent)
                }
            }
        } else if (2 == interceptor) {//签约需要认证
            SpUtils.saveData(
                App.getInstance().context,
                GlobalDatas.EXAMINETYPE,
                "0"
            )
            val activity = ProjectActivityManager.getManager().getLastActivity()
            if (activity != null) {
                Utils.showCerDialog(activity)
            }
            activity?.finish()


        }
    }
}
