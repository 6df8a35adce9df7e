/*
 * Turns the first item chosen in a picture picker into a Uri and hands it, with the stored
 * openType, to the activity's uploadImage on the main thread.
 */
package com.norrifen.caldanix.activity.driver;

import android.net.Uri;

import app.util.thread.ThreadUtils;
import com.ralmevan.picture.selector.listener.ResultCallbackListener;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

class PhotoPickCallback extends ResultCallbackListener {
    final CarOrderDetailThreeActivity activity;
    final int openType;

    PhotoPickCallback(final CarOrderDetailThreeActivity activity, final int openType) {
        this.activity = activity;
        this.openType = openType;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first selection is used, so the result must hold at least one item.
        String path = result.get(0).getAvailablePath();
        Uri uri;
        // Content strings are parsed as they are; plain paths go through File to get a file Uri.
        if (PictureMimeType.isContent(path)) {
            uri = Uri.parse(path);
        } else {
            File imageFile = new File(path);
            uri = Uri.fromFile(imageFile);
        }
        ThreadUtils.runOnMainThread(new UriShowRunnable(this, uri));
    }
}
