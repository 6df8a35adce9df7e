/*
 * Glide bitmap transformation that rotates each image by an angle fixed at construction.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RotateTransform extends BitmapTransformation {


    /** 旋转角度 */
    private float rotateAngle = 0;

    public RotateTransform(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    /** 进行转换图片 */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        Matrix matrix = new Matrix();
        // 旋转角度
        matrix.postRotate(rotateAngle);

        // The whole source is rotated with filtering, and the pool and target size are not used,
        // so a 200 by 100 image at 90 degrees comes out 100 by 200.
        return Bitmap.createBitmap(toTransform, 0, 0,  toTransform.getWidth(),
                toTransform.getHeight(), matrix, true);
    }

    /**
     * Writes the class name and angle to the digest, so transforms with different angles get different cache keys.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + rotateAngle).getBytes(CHARSET));
    }
}
