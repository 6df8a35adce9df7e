package app.base.media.picker.listener;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Gets the images chosen in the gallery opened by PhotoPicker.pick.
 */
public interface OnPickResultListener {
    void onResult(ArrayList<LocalMedia> result);
}
