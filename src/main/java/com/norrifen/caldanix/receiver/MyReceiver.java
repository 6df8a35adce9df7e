/*
 * Receives JPush broadcasts and acts on notifications. Every action is logged. Received
 * notifications have their JSON extras parsed. Opened notifications are routed by the extras'
 * "type" and "state" together with the stored user type. For the two authentication screens it
 * also posts a read receipt for the message id carried in the extras. The only state kept across
 * broadcasts is a lazily fetched NotificationManager.
 */
package com.norrifen.caldanix.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.http.HttpRequests;
import app.util.toolkit.LogUtil;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.PreferenceUtil;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.norrifen.caldanix.activity.MesListActivity;
import com.norrifen.caldanix.activity.authentication.personal.DriverAuthenticationActivity;
import com.norrifen.caldanix.activity.authentication.vehicle.CarAuthenticationActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String logTag = "MyReceiver";
    private NotificationManager notificationManager;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched only on the first broadcast this instance handles; later broadcasts reuse the
        // cached service.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }


        // Each action literal is on the left of equals, so a null action falls through to the
        // final branch and logs instead of throwing.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            LogUtil.info(logTag, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            LogUtil.info(logTag, "接受到推送下来的通知");
            handleNotificationReceived(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction())) {
            LogUtil.info(logTag, "用户点击打开了通知");

            handleNotificationOpened(context, bundle);
        } else {
            LogUtil.info(logTag, "Unhandled intent - " + intent.getAction());
        }
    }

    private void handleNotificationReceived(Context context, Bundle bundle) {

        LogUtil.info(logTag, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        LogUtil.info(logTag, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        LogUtil.info(logTag, "extras : " + bundle.getString("cn.jpush.android.EXTRA"));
        try {
            // A malformed extras string makes the JSONObject constructor throw, which lands in the
            // catch below and is only logged.
            JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            Intent msgIntent = new Intent();
            msgIntent.putExtras(bundle);
            msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            String msgType = jsonObject.optString("name");

            switch (msgType) {
                case "cancelBind":
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            LogUtil.info(logTag, "Unexpected: extras is not a valid json");
        }

    }

    private void handleNotificationOpened(Context context, Bundle bundle) {

        try {
            // The payload is parsed the same way as on receipt; a bad payload means no activity is
            // started at all.
            JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            Intent msgIntent = new Intent();
            msgIntent.setClass(context, MesListActivity.class);
            msgIntent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            // CLEAR_TOP closes activities sitting above an existing instance of the target.
            msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The stored user type defaults to an empty string, which matches neither "5" nor "3",
            // so such users stay on MesListActivity.
            String userType = PreferenceUtil.get(context, PrefKeys.userTypeKey, "").toString();

            // Only types "0" and "2" start an activity; any other value, including a missing one
            // (optString gives ""), does nothing.
            switch (jsonObject.optString("type")) {
                case "0":
                    msgIntent.putExtra("flag", "0");
                    String state = jsonObject.optString("state");

                    if (!TextUtils.isEmpty(state)) {
                        // Example: extras {"type":"0","state":"1","xxid":"9"} with stored user
                        // type "3" open DriverAuthenticationActivity with type "2" and post msgId
                        // "9" as read. The same extras with user type "5" keep MesListActivity
                        // with flag "0".
                        if (TextUtils.equals("0", state) && TextUtils.equals("5", userType)) {
                            msgIntent.setClass(context, CarAuthenticationActivity.class);
                            msgIntent.putExtra("id", jsonObject.optString("glid"));
                            msgIntent.putExtra("type", "edit");
                            // The read receipt is sent asynchronously, so the activity starts
                            // without waiting for it.
                            markMessageRead(jsonObject.optString("xxid"));

                        } else if (TextUtils.equals("1", state) && TextUtils.equals("3", userType)) {
                            msgIntent.setClass(context, DriverAuthenticationActivity.class);
                            msgIntent.putExtra("type", "2");
                            markMessageRead(jsonObject.optString("xxid"));
                        }
                    }
                    context.startActivity(msgIntent);
                    break;
                case "2":
                    msgIntent.putExtra("flag", "2");
                    context.startActivity(msgIntent);
                    break;


            }
        } catch (Exception e) {
            LogUtil.info(logTag, "Unexpected: extras is not a valid json");
        }


    }

    /**
     * Wraps the id as {"msgId": id}, serializes it with Gson and posts it as the single form field
     * "params"; the response body is not inspected.
     */
    private void markMessageRead(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("msgId", id);
        ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.messageReadUrl).params("params", new Gson().toJson(param))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }
}
