// Stand-in for the JPush SDK (not served here): a local notification to show at a given time.
package cn.jpush.android.data;

public class JPushLocalNotification {

    private long notificationId;
    private String title;
    private String content;
    private long broadcastTime;

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** When to show it, in milliseconds since the epoch. */
    public long getBroadcastTime() {
        return broadcastTime;
    }

    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }
}
