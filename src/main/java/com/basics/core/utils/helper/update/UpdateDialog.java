package com.basics.core.utils.helper.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.storage.DeviceUtils;
import app.util.toolkit.ToastUtil;

/**
 * 版本更新提示框，创建即显示。“立即更新”下载安装包；sftx 为 1 时是强制升级：没有“以后再说”，
 * 框也不会关闭。可跳过时，关闭后（无论是否下载）执行 onContinue。
 */
public class UpdateDialog {

    private Activity activity;
    private final UpdateInfo info;
    private final int type;
    private Runnable onContinue;
    private AlertDialog dialog;

    /**
     * @param type       1 应用内下载（系统下载管理器），其他值交给浏览器下载
     * @param onContinue 跳过或开始下载后继续原来的流程；可为 null
     */
    public UpdateDialog(Activity activity, UpdateInfo info, int type, Runnable onContinue) {
        this.activity = activity;
        this.info = info;
        this.type = type;
        this.onContinue = onContinue;
        final boolean forced = info.sftx == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(forced ? "发现新版本，请升级后使用" : "发现新版本")
                .setMessage(TextUtils.isEmpty(info.description) ? "有新的版本可以更新" : info.description)
                .setCancelable(false)
                .setPositiveButton("立即更新", null);
        if (!forced) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    proceed();
                }
            });
        }
        dialog = builder.show();
        // 自己处理“立即更新”，强制升级时框留在原处
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
                if (!forced) {
                    dialog.dismiss();
                    proceed();
                }
            }
        });
    }

    private void proceed() {
        Runnable next = onContinue;
        onContinue = null;
        if (next != null) {
            next.run();
        }
    }

    private void download() {
        if (TextUtils.isEmpty(info.downloadUrl) || activity == null) {
            ToastUtil.showText("下载地址无效");
            return;
        }
        Uri uri = Uri.parse(info.downloadUrl);
        if (type == 1) {
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle("新版本安装包");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.fromFile(new File(DeviceUtils.getNewApkPath())));
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            ToastUtil.showText("开始下载新版本");
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 关闭提示框并放开页面引用（页面销毁时调用）。
     */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        activity = null;
        onContinue = null;
    }
}
