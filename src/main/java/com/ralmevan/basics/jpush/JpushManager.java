/*
 * Wraps JPush local-notification calls in a lazily created singleton. Each call passes the App's
 * application context, and a caller-chosen long id identifies each notification.
 */
package com.ralmevan.basics.jpush;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import app.App;

public class JpushManager {
    /**
     * volatile is required for double-checked locking, so no thread sees a partly built instance.
     */
    private static volatile JpushManager jpushManager;

    private JpushManager() {
    }

    public static JpushManager getInstance() {
        if (jpushManager == null) {
            synchronized (JpushManager.class) {
                // The second null check, made under the lock, stops two threads that both passed
                // the first check from each creating an instance.
                if (jpushManager == null) {
                    jpushManager = new JpushManager();
                }
            }
        }
        return jpushManager;
    }

    /**
     * notificationId是主键需要唯一
     */
    public void addLocalNotification(long notificationId, String title, String content) {
        JPushLocalNotification jPushLocalNotification = new JPushLocalNotification();
        jPushLocalNotification.setTitle(title);
        jPushLocalNotification.setContent(content);
        jPushLocalNotification.setNotificationId(notificationId);
        // The notification is scheduled one second ahead, so at time t ms it fires at t + 1000.
        jPushLocalNotification.setBroadcastTime(System.currentTimeMillis() + 1000);
        JPushInterface.addLocalNotification(App.getInstance().application, jPushLocalNotification);
    }

    public void removeLocalNotification(long notificationId) {
        // The id must match the one passed to addLocalNotification.
        JPushInterface.removeLocalNotification(App.getInstance().application, notificationId);
    }

    public void clearLocalNotifications() {
        JPushInterface.clearLocalNotifications(App.getInstance().application);
    }
}
