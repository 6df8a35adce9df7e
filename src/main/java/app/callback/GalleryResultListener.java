/*
 * Base for picture-selector result callbacks whose cancel does nothing, so subclasses supply only
 * the result handling.
 */
package app.callback;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public abstract class  GalleryResultListener implements OnResultCallbackListener<LocalMedia> {
    @Override
    public void onCancel() {
        // 图片选择取消回调
    }
}
