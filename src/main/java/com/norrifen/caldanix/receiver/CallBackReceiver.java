package com.norrifen.caldanix.receiver;

import android.content.Context;

import c.o.a.g.j;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Receives JPush results for alias, tag check, mobile number and tag operations, forwarding each
 * to the shared j.g() instance before the base receiver sees it.
 */
public class CallBackReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The forwarding call runs first, so if it throws, the superclass handler is skipped for
        // that result.
        j.g().n(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        j.g().o(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        j.g().p(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        j.g().q(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }


}
