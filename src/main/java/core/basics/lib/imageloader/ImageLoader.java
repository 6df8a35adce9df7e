package core.basics.lib.imageloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into ImageViews through Glide. Requests are bound to the given Activity, so they
 * stop with it.
 */
public class ImageLoader {

    private static volatile ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Shows placeHolder while the url loads and errImage when it fails or is empty.
     */
    public void loadUrl(Activity activity, String url, ImageView viewInto, int placeHolder, int errImage) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeHolder)
                .error(errImage);
        Glide.with(activity)
                .load(url)
                .apply(options)
                .into(viewInto);
    }

    /**
     * Shows a picked or captured image from its content or file Uri.
     */
    public void loadUri(Activity activity, Uri uri, ImageView viewInto) {
        Glide.with(activity)
                .load(uri)
                .apply(new RequestOptions().centerCrop())
                .into(viewInto);
    }
}
