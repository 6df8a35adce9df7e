package app.base.core.util.image.encoder;

import android.net.Uri;

import app.image.picker.ImageUtils;

public class ImageEncoder {

    /**
     * Reads the image, scales its longest side down to size pixels and JPEG-compresses it to at
     * most size KB, then returns it as Base64. Returns null when the image cannot be read.
     */
    public static String encodeBase64(Uri uri, int size) {
        return ImageUtils.loadPhotoAsBase64(uri, size, size);
    }
}
