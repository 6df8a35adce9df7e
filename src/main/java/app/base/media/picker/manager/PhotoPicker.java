package app.base.media.picker.manager;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralmevan.picture.selector.listener.ResultCallbackListener;
import com.ralmevan.picture.selector.manager.PictureSelectorManager;

import java.util.ArrayList;
import java.util.List;

import app.base.media.picker.listener.OnPickResultListener;

/**
 * Picks images from the gallery with the app's PictureSelector screen. Not the same as
 * app.image.picker.PhotoPicker, which offers camera or album from a popup and answers through
 * onActivityResult.
 */
public class PhotoPicker {

    private static volatile PhotoPicker instance;

    private PhotoPicker() {
    }

    public static PhotoPicker getInstance() {
        if (instance == null) {
            synchronized (PhotoPicker.class) {
                if (instance == null) {
                    instance = new PhotoPicker();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the gallery for up to maxNum images, with selected (may be null) already ticked; the
     * listener gets the chosen images. Cancelling reports nothing.
     */
    public void pick(Activity activity, int maxNum, List<LocalMedia> selected, final OnPickResultListener listener) {
        PictureSelectorManager.getManager().openImageMethod(activity, maxNum, selected, new ResultCallbackListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                listener.onResult(result);
            }
        });
    }
}
