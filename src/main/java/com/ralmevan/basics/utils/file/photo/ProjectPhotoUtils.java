/*
 * Turns an image behind a content Uri into a smaller JPEG-encoded file or Base64 string. Each path
 * reads the stream twice: first only the bounds, to pick a whole-number inSampleSize from the
 * longer side, then a subsampled RGB_565 decode. The width-based paths then scale again with a
 * Matrix so the longer side is at most the target width. The bitmap goes through a loop that
 * re-encodes it at falling JPEG quality until it fits a KB limit, and is recycled there. Optional
 * bottom text is drawn by WatermarkSettings before that loop, and files are named by the current
 * millisecond in FileUtil's project pictures directory.
 */
package com.ralmevan.basics.utils.file.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.App;
import com.ralmevan.basics.utils.encryption.Base64Utils;
import com.ralmevan.basics.utils.file.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 */
public class ProjectPhotoUtils {

    /**
     * 压缩照片 1080 * 960
     */
    public static File compressImage(Uri uri) {
        // The int 1080 widens to float, so this resolves to the (Uri, float, int) overload: the
        // longer side ends up at most 1080 px and the size limit is 960 KB, not a 1080 x 960
        // frame.
        return compressImage(uri, 1080, 960);
    }

    /**
     * 压缩照片 1080 * 960
     */
    public static File compressImage(Uri uri, String flagText) {
        // Goes to the watermark overload with destWidth 1080, a 960 KB limit and the default
        // yellow text.
        return compressImage(uri, flagText, 1080, 960);
    }

    /**
     * 订单的图片压缩：1080 * 960，第一张水印文字为黄色，其余为蓝色
     * @param uri
     * @param bottomText
     * @param isFirst
     * @return
     */
    public static File compressCarOrderImage(Uri uri,String bottomText, boolean isFirst) {
        // The first image takes the yellow default of the four-argument overload; every later one
        // passes Color.BLUE explicitly.
        if (isFirst) {
            return compressImage(uri,bottomText, 1080, 960);
        }else{
            return compressImage(uri,bottomText,1080,960,Color.BLUE);
        }

    }

    /**
     * 按指定宽度压缩照片，大小上限同为该值（KB）
     */
    public static File compressImage(Uri uri, int compressSize) {
        // Both ints go to the (Uri, float, int) overload, so compressSize is both the longest side
        // in pixels and the limit in KB; e.g. 800 gives at most 800 px and about 800 KB.
        return compressImage(uri, compressSize, compressSize);
    }

    /**
     * 压缩完成后返回Base64照片
     *
     * @param uri          uri
     * @param compressSize
     * @return
     */
    public static String compressImageToBase64(Uri uri, int compressSize, int maxSize) {
        // Stays null if either step throws, including when compressImgWidth returns null and
        // compressBmpToBase64 then fails on it.
        String base64 = null;
        try {
            Bitmap bitmap = compressImgWidth(uri, compressSize);
            base64 = compressBmpToBase64(bitmap, maxSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64;
    }

    public static Bitmap uriToBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            // Decodes the full image with no subsampling; an IOException leaves the result null.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static File uri2File(Activity context, Uri uri) {
        Cursor actualimagecursor = null;
        try {
            // A failed query is only logged; the null cursor then sends control to the raw Uri
            // path below.
            actualimagecursor = context.getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String img_path;
        if (actualimagecursor == null) {
            // Without a cursor the Uri's own path is used as is.
            img_path = uri.getPath();
        } else {
            // getColumnIndex gives -1 when the result has no DATA column, which the check below
            // turns into a null path.
            int actual_image_column_index = actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
            img_path = null;
            try {
                if (actual_image_column_index >= 0 && actualimagecursor.moveToFirst()) {
                    img_path = actualimagecursor.getString(actual_image_column_index);
                }
            } finally {
                // Closed in finally so the cursor is released even if reading the row throws.
                actualimagecursor.close();
            }
        }
        // A null or empty path, e.g. no row or no DATA value, yields null instead of a File;
        // whether the file exists is not checked.
        if (TextUtils.isEmpty(img_path)) {
            return null;
        }

        return new File(img_path);
    }

    /**
     * 压缩照片
     */
    public static File compressImage(Uri uri, int reqWidth, int reqHeight, int maxSize) {
        File outFile = null;

        InputStream inputStream = null;
        try {

            ContentResolver resolver = App.getInstance().application.getContentResolver();
            inputStream = resolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: no pixels are allocated, only outWidth and outHeight are filled.
            // The stream is consumed by it, so a second one is opened for the real decode.
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int oldWidth = options.outWidth;
            int oldHeight = options.outHeight;
            // The decoder leaves -1 when it cannot read the header, so an unreadable image returns
            // null.
            if (oldWidth == -1 || oldHeight == -1) {
                return null;
            }

            int insampleSize = 1;
            // Only the longer side is compared, each against its own limit; a square image keeps
            // sample size 1. Example: 4000 x 3000 with reqWidth 1080 gives (int)(4000 / 1080) = 3.
            if (oldWidth > oldHeight && oldWidth > reqWidth) {
                // 压宽
                insampleSize = (int) ((float) oldWidth / (float) reqWidth);
            } else if (oldWidth < oldHeight && oldHeight > reqHeight) {
                // 压长
                insampleSize = (int) ((float) oldHeight / (float) reqHeight);
            }

            // Keeps inSampleSize at least 1, e.g. when a negative limit makes the ratio negative.
            if (insampleSize <= 0) {
                insampleSize = 1;
            }

            options = new BitmapFactory.Options();
            options.inSampleSize = insampleSize;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            inputStream = App.getInstance().application.getContentResolver().openInputStream(uri);
            // Unlike the width-based paths, no Matrix pass follows, so the result is only as small
            // as the whole-number sample size makes it.
            Bitmap compressImage = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            String tempPath = FileUtil.getProjectPicturesPath();
            // Named by the current millisecond, so two calls in the same millisecond get the same
            // path.
            outFile = new File(tempPath + File.separator + System.currentTimeMillis() + ".png");
            // compressBmpToFile also recycles compressImage.
            compressBmpToFile(compressImage, outFile, maxSize);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return outFile;
    }

    /**
     * 压缩图片文件
     *
     * @param uri
     * @return
     */
    public static File compressImage(Uri uri, float destWidth, int maxSize) {
        Bitmap compressImage = null;
        File outFile = null;
        String tempPath = null;
        try {
            // compressImgWidth swallows its own exceptions and returns null on failure, which the
            // check below turns into a null result.
            compressImage = compressImgWidth(uri, destWidth);
            if (compressImage == null) {
                return null;
            }
            tempPath = FileUtil.getProjectPicturesPath();
            outFile = new File(tempPath + File.separator + System.currentTimeMillis() + ".png");

            // 大于maxSize（KB）时继续压缩
            compressBmpToFile(compressImage, outFile, maxSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outFile;
    }

    private static Bitmap compressImgWidth(Uri uri, float destWidth) {
        Bitmap mMidBitmap = null;
        try {
            // 先计算大小
            ContentResolver resolver = App.getInstance().application.getContentResolver();
            InputStream inputStream = resolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int oldWidth = options.outWidth;
            int oldHeight = options.outHeight;
            if (oldWidth == -1 || oldHeight == -1) {
                return null;
            }
            int insampleSize = 1;
            // The longer side sets the sample size; e.g. a 3000 x 4000 portrait with destWidth
            // 1080 gives (int)(4000 / 1080) = 3.
            if (oldHeight >= oldWidth) {
                insampleSize = (int) (oldHeight / destWidth);
            } else {
                insampleSize = (int) (oldWidth / destWidth);
            }
            // A longer side below destWidth truncates to 0, so small images are decoded at full
            // size.
            if (insampleSize <= 0) {
                insampleSize = 1;
            }
            // 压缩图片
            options = new BitmapFactory.Options();
            options.inSampleSize = insampleSize;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            inputStream = App.getInstance().application.getContentResolver().openInputStream(uri);
            // A null decode makes getWidth below throw; the empty catch then returns null.
            mMidBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // 取宽、高两个缩放比例中较小的一个
            float scale = (float) 1.0;
            // Scales so the longer side becomes destWidth and the aspect ratio holds; e.g. a
            // decoded 1333 x 1000 bitmap with destWidth 1080 gets 1080 / 1333 = 0.81 (height 1000
            // is not over 1080, so the second check is skipped), giving about 1080 x 810.
            if (mMidBitmap.getWidth() > destWidth) {
                scale = (float) (destWidth / mMidBitmap.getWidth());
            }
            if (mMidBitmap.getHeight() > destWidth) {
                scale = Math.min(scale, destWidth / mMidBitmap.getHeight());
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The filter flag true smooths the downscale.
            mMidBitmap = Bitmap.createBitmap(mMidBitmap, 0, 0, mMidBitmap.getWidth(), mMidBitmap.getHeight(), matrix, true);
            inputStream.close();
        } catch (Exception e) {
        }
        return mMidBitmap;
    }

    /**
     * 将Bitmap转换成File格式的文件
     *
     * @param bmp
     * @param outFile
     * @param maxSize 文件大小上限（KB）
     */
    public static void compressBmpToFile(Bitmap bmp, File outFile, int maxSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;

        // Starts at full quality; the loop then drops 10 points per try, so there are at most ten
        // re-encodes.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

        // KB is bytes / 1024 rounded down, so with maxSize 960 anything under 961 * 1024 bytes
        // passes; at quality 0 the loop stops whatever the size.
        while (outputStream.toByteArray().length / 1024 > maxSize) { // 循环判断压缩后图片是否大于maxSize KB,大于继续压缩
            outputStream.reset(); // 重置baos即清空baos
            quality -= 10;// 每次都减少10
            if (quality==0){
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                break;
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);// 这里压缩quality%，把压缩后的数据存放到baos中
        }
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            System.gc();
        }

        try {
            // Write errors are only logged; callers still return the File they passed in, which
            // may then be missing or incomplete.
            FileOutputStream out = new FileOutputStream(outFile);
            out.write(outputStream.toByteArray());
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将Bitmap转换为base64格式的图片
     *
     * @param bmp
     * @param maxSize
     * @return
     */
    public static String compressBmpToBase64(Bitmap bmp, int maxSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        int quality = 100;
        // Same quality loop as compressBmpToFile, but the bytes end up Base64-encoded in memory
        // rather than written to disk.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

        while (outputStream.toByteArray().length / 1024 > maxSize) { // 循环判断压缩后图片是否大于maxSize KB,大于继续压缩
            outputStream.reset(); // 重置baos即清空baos
            quality -= 10;// 每次都减少10
            if (quality==0){
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                break;
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);// 这里压缩quality%，把压缩后的数据存放到baos中
        }
        String finalPic = null;

        try {
            // The 2 is passed straight through to Base64Utils.encodeToString. The flag's meaning is
            // defined there.
            finalPic = Base64Utils.encodeToString(outputStream.toByteArray(), 2);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            // A failure here reaches the caller as an unchecked exception rather than a null
            // result.
            throw new RuntimeException(e);
        }
        // Recycled only after encoding, since compress needs live pixels; the caller's bitmap is
        // unusable afterwards.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            System.gc();
        }
        return finalPic;
    }

    /**
     * 压缩图片添加底部文字
     * @param uri
     * @param flagText
     * @return
     */
    public static File compressImage(Uri uri, String flagText, float destWidth, int maxSize) {
        // Yellow is the watermark colour for every caller that does not pass one.
        return compressImage(uri, flagText, destWidth, maxSize,Color.YELLOW);
    }

    public static File compressImage(Uri uri, String flagText, float destWidth, int maxSize,int textColor) {
        File outFile = null;

        try {
            // 先计算大小
            InputStream inputStream = App.getInstance().application.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int oldWidth = options.outWidth;
            int oldHeight = options.outHeight;
            // Only IOException is caught in this method, so an unreadable header returns null
            // here, but a null bitmap further down throws a NullPointerException to the caller.
            if (oldWidth == -1 || oldHeight == -1) {
                return null;
            }
            int insampleSize = 1;
            if (oldHeight >= oldWidth) {
                insampleSize = (int) (oldHeight / destWidth);
            } else {
                insampleSize = (int) (oldWidth / destWidth);
            }
            if (insampleSize <= 0) {
                insampleSize = 1;
            }

            // 压缩图片
            options = new BitmapFactory.Options();
            options.inSampleSize = insampleSize;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            inputStream = App.getInstance().application.getContentResolver().openInputStream(uri);
            Bitmap mMidBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // 取宽、高两个缩放比例中较小的一个
            float scale = (float) 1.0;
            if (mMidBitmap.getWidth() > destWidth) {
                scale = (float) (destWidth / mMidBitmap.getWidth());
            }
            if (mMidBitmap.getHeight() > destWidth) {
                scale = Math.min(scale, destWidth / mMidBitmap.getHeight());
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            mMidBitmap = Bitmap.createBitmap(mMidBitmap, 0, 0, mMidBitmap.getWidth(), mMidBitmap.getHeight(), matrix, true);
            inputStream.close();
            String tempPath = FileUtil.getProjectPicturesPath();
            outFile = new File(tempPath + File.separator + System.currentTimeMillis() + ".png");

            // Drawn on the scaled bitmap, before quality reduction; null or empty text skips the
            // watermark.
            if (!TextUtils.isEmpty(flagText)){
                mMidBitmap =addBitmapFlagText(mMidBitmap,flagText,textColor );
            }
            compressBmpToFile(mMidBitmap, outFile, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outFile;
    }

    /**
     * 添加图片底部水印文字
     *
     * @param bitmap
     * @return
     */
    private static Bitmap addBitmapFlagText(Bitmap bitmap, String text,int textColor) {
        // Passes the colour through unchanged; yellow or blue comes from the callers above.
        return WatermarkSettings.createWatermark(bitmap, text,textColor);
    }


}
