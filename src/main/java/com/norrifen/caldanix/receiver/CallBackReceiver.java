/*
 * JPush results are passed with the same context and message first to the helper and then to the
 * base JPushMessageReceiver, so the helper handles each one before any default handling runs.
 */
package com.norrifen.caldanix.receiver;

import android.content.Context;

import com.norrifen.caldanix.utils.TagAliasOperatorHelper;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Receives JPush results for alias, tag check, mobile number and tag operations, forwarding each
 * to the shared TagAliasOperatorHelper instance before the base receiver sees it.
 */
public class CallBackReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Fetched per callback rather than held in a field, so this receiver keeps no state
        // between results.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        // Runs only after the helper returns; an exception from the helper skips this call.
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Mobile number results use the same helper-then-base order.
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }


}
