package com.norrifen.caldanix.utils;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送别名、标签操作：退出登录时解绑，并记录推送SDK回传的操作结果
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    /** Sequence numbers of the operations jpushOut starts; results carry them back. */
    public static final int SEQUENCE_DELETE_ALIAS = 1;
    public static final int SEQUENCE_CLEAN_TAGS = 2;

    private static volatile TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (instance == null) {
                    instance = new TagAliasOperatorHelper();
                }
            }
        }
        return instance;
    }

    /** 退出极光：删除别名并清空标签，此设备不再收到该用户的推送 */
    public static void jpushOut(Context context) {
        JPushInterface.deleteAlias(context, SEQUENCE_DELETE_ALIAS);
        JPushInterface.cleanTags(context, SEQUENCE_CLEAN_TAGS);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("alias", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("check tag", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("mobile number", jPushMessage);
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("tags", jPushMessage);
    }

    private void logResult(String operation, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            Log.i(TAG, operation + " operation " + message.getSequence() + " succeeded: " + message);
        } else {
            Log.e(TAG, operation + " operation " + message.getSequence() + " failed, code "
                    + message.getErrorCode() + ": " + message);
        }
    }
}
