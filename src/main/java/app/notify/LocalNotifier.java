/*
 * Lazily created singleton that schedules, removes and clears JPush local notifications, passing
 * the app context held by App to each call.
 */
package app.notify;

import app.App;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

/**
 * 本地推送，本地通知
 */
public class LocalNotifier {

    private LocalNotifier(){}

    private static volatile LocalNotifier instance = null;

    /** 单例模式下获取实例 */
    public static LocalNotifier getInstance(){
        // Double-checked locking: the volatile field and the second null check inside the lock
        // keep two threads from both creating an instance.
        if(instance == null){
            synchronized (LocalNotifier.class){
                if(instance == null){
                    instance = new LocalNotifier();
                }
            }
        }
       return instance;
   }

    /** 添加通知 */
    public void addNotification(long nid, String title, String content) {
        // The notification fires one second after this call, and nid is the id that
        // removeNotification later takes to drop it.
        JPushLocalNotification notification = new JPushLocalNotification();
        notification.setTitle(title);
        notification.setContent(content);
        // 消息ID
        notification.setNotificationId(nid);
        // 通知时间, 1秒后
        notification.setBroadcastTime(System.currentTimeMillis() + 1000);

        JPushInterface.addLocalNotification(App.getInstance().context, notification);
    }

    /** 删去通知栏上所有消息 */
    public void clearNotifications(){
        JPushInterface.clearLocalNotifications(App.getInstance().context);
    }

    /** 删去某条消息通知 */
    public void removeNotification(long nid){
        JPushInterface.removeLocalNotification(App.getInstance().context, nid);
    }
}
