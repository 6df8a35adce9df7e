/*
 * Carries a picked image Uri to the main thread and there calls the activity's uploadImage with
 * the picker's openType.
 */
package com.norrifen.caldanix.activity.driver;

import android.net.Uri;

class UriShowRunnable implements Runnable {
    final PhotoPickCallback photoPickCallback;
    final Uri uri;

    UriShowRunnable(final PhotoPickCallback photoPickCallback, final Uri uri) {
        this.photoPickCallback = photoPickCallback;
        this.uri = uri;
    }

    @Override
    public void run() {
        photoPickCallback.activity.uploadImage(photoPickCallback.openType, uri);
    }
}
