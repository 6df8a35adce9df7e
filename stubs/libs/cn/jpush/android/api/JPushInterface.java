// Stand-in for the JPush SDK (not served here): there is no push server here, so
// - init starts the SDK only once the user's consent is given (JCollectionAuth.setAuth) and then
//   makes up a registration id for this install, kept in the app's preferences;
// - alias and tag operations are recorded in the app's preferences (read with getRecordedAlias /
//   getRecordedTags) and their result is broadcast (action ACTION_RECEIVE_MESSAGE, to the app's own
//   package) for the app's JPushMessageReceiver; before init has started they fail with
//   ERROR_NOT_STARTED and record nothing;
// - a local notification is posted through the NotificationManager at its broadcast time, with a
//   cn.jpush.android.intent.NOTIFICATION_RECEIVED broadcast when it shows and a
//   cn.jpush.android.intent.NOTIFICATION_OPENED broadcast when it is tapped.
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.data.JPushLocalNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    /** Extras of an ACTION_RECEIVE_MESSAGE broadcast. */
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String OPERATION_ALIAS = "alias";
    public static final String OPERATION_TAGS = "tags";

    /** Error code of an alias or tag operation made before init has started the SDK. */
    public static final int ERROR_NOT_STARTED = 6001;

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "cn.jpush.android.stand_in";
    private static final String CHANNEL_ID = "jpush_local_notification";

    private static boolean debugMode;
    /** Switches for SDK features the stand-in does not have; recorded only. */
    private static boolean smartPushEnabled = true;
    private static boolean geofenceEnabled = true;
    private static boolean linkMergeEnabled = true;

    private static Handler handler;
    /** Local notifications waiting for their broadcast time, by notification id. */
    private static final Map<Long, Runnable> pending = new HashMap<>();
    /** Local notifications on show, by notification id. */
    private static final Set<Long> shown = new HashSet<>();

    /** The handler on the main thread that shows local notifications at their time. */
    private static synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (!JCollectionAuth.getAuth(context)) {
            Log.w(TAG, "init: no consent given (JCollectionAuth.setAuth), push not started");
            return;
        }
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("registration_id", "").isEmpty()) {
            prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        debug("init: registration id " + getRegistrationID(context));
    }

    /** The registration id of this install, or "" while init has not started the SDK. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
        smartPushEnabled = enable;
    }

    public static void setGeofenceEnable(Context context, boolean enable) {
        geofenceEnabled = enable;
    }

    public static void setLinkMergeEnable(Context context, boolean enable) {
        linkMergeEnabled = enable;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (isStarted(context)) {
            prefs(context).edit().putString("alias", alias).apply();
        }
        sendResult(context, OPERATION_ALIAS, sequence, getRecordedAlias(context), null);
    }

    public static void deleteAlias(Context context, int sequence) {
        if (isStarted(context)) {
            prefs(context).edit().remove("alias").apply();
        }
        sendResult(context, OPERATION_ALIAS, sequence, getRecordedAlias(context), null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        if (isStarted(context)) {
            prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
        }
        sendResult(context, OPERATION_TAGS, sequence, null, getRecordedTags(context));
    }

    public static void cleanTags(Context context, int sequence) {
        if (isStarted(context)) {
            prefs(context).edit().remove("tags").apply();
        }
        sendResult(context, OPERATION_TAGS, sequence, null, getRecordedTags(context));
    }

    /** The alias last set and not deleted, or null. */
    public static String getRecordedAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    /** The tags last set and not cleaned (empty when none). */
    public static Set<String> getRecordedTags(Context context) {
        return new HashSet<>(prefs(context).getStringSet("tags", new HashSet<>()));
    }

    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        final Context app = context.getApplicationContext();
        final long id = notification.getNotificationId();
        final String title = notification.getTitle();
        final String content = notification.getContent();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                synchronized (pending) {
                    pending.remove(id);
                    shown.add(id);
                }
                showNotification(app, id, title, content);
            }
        };
        synchronized (pending) {
            Runnable earlier = pending.put(id, show);
            if (earlier != null) {
                handler().removeCallbacks(earlier);
            }
        }
        handler().postDelayed(show, Math.max(0, notification.getBroadcastTime() - System.currentTimeMillis()));
    }

    public static void removeLocalNotification(Context context, long notificationId) {
        synchronized (pending) {
            Runnable waiting = pending.remove(notificationId);
            if (waiting != null) {
                handler().removeCallbacks(waiting);
            }
            shown.remove(notificationId);
        }
        notificationManager(context).cancel(CHANNEL_ID, (int) notificationId);
    }

    public static void clearLocalNotifications(Context context) {
        NotificationManager manager = notificationManager(context);
        synchronized (pending) {
            for (Runnable waiting : pending.values()) {
                handler().removeCallbacks(waiting);
            }
            pending.clear();
            for (Long id : shown) {
                manager.cancel(CHANNEL_ID, id.intValue());
            }
            shown.clear();
        }
    }

    private static void showNotification(Context context, long id, String title, String content) {
        NotificationManager manager = notificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent opened = notificationIntent(context, ACTION_NOTIFICATION_OPENED, id, title, content);
        PendingIntent tap = PendingIntent.getBroadcast(context, (int) id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon != 0
                ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(tap)
                .setAutoCancel(true);
        manager.notify(CHANNEL_ID, (int) id, builder.build());
        context.sendBroadcast(notificationIntent(context, ACTION_NOTIFICATION_RECEIVED, id, title, content));
    }

    private static Intent notificationIntent(Context context, String action, long id, String title, String content) {
        return new Intent(action)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_ID, id)
                .putExtra(EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(EXTRA_ALERT, content);
    }

    private static void sendResult(Context context, String operation, int sequence, String alias, Set<String> tags) {
        int errorCode = isStarted(context) ? 0 : ERROR_NOT_STARTED;
        debug(operation + " #" + sequence + ": code " + errorCode + ", alias " + alias + ", tags " + tags);
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_OPERATION, operation)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ERROR_CODE, errorCode)
                .putExtra(EXTRA_ALIAS, alias);
        if (tags != null) {
            intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags));
        }
        context.sendBroadcast(intent);
    }

    private static boolean isStarted(Context context) {
        return !getRegistrationID(context).isEmpty();
    }

    private static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void debug(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
