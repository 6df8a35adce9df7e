// Stand-in for the JPush SDK (not served here): the receiver an app subclasses to hear the results
// of its alias and tag operations. JPushInterface sends them as a broadcast with the action
// cn.jpush.android.intent.RECEIVE_MESSAGE to the app's own package; this receiver turns the
// broadcast back into a JPushMessage and calls the matching method.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        JPushMessage message = new JPushMessage(
                intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                tags == null ? null : new HashSet<>(tags));
        String operation = intent.getStringExtra(JPushInterface.EXTRA_OPERATION);
        if (JPushInterface.OPERATION_ALIAS.equals(operation)) {
            onAliasOperatorResult(context, message);
        } else if (JPushInterface.OPERATION_TAGS.equals(operation)) {
            onTagOperatorResult(context, message);
        }
    }

    /** Result of setAlias/deleteAlias; a subclass overrides what it wants to hear. */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /** Result of a tag check; the stand-in's JPushInterface runs none. */
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /** Result of setting a mobile number; the stand-in's JPushInterface runs none. */
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /** Result of setTags/cleanTags. */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
