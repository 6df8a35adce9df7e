package app.location.auto.upload.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.base.core.ui.activity.manager.ActivityManager;

/**
 * A message with a title and one confirm button, shown over the newest open activity (none is
 * shown when no activity is open).
 */
public class MessageDialog {
    private String title;
    private String content;

    public void setContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void show() {
        Activity activity = ActivityManager.getInstance().getLastActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", null)
                .show();
    }
}
