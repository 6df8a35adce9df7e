/*
 * Turns images referenced by content Uris into size-limited JPEG data, written either to a file in
 * the device pictures directory or to a Base64 string. Loading uses a two-pass decode: the first
 * pass reads only the bounds to pick an inSampleSize from the longest side, and the second decodes
 * RGB_565 pixels. In most paths a Matrix then shrinks the bitmap so neither side exceeds the
 * target. The bitmap may get a watermark through WatermarkUtils. It is then passed to
 * compressToFile or compressToBase64, which lower JPEG quality in steps of 10 until the bytes fit
 * a kilobyte limit, and which recycle the bitmap they are given.
 */
package app.image.picker;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import app.App;
import com.ralmevan.basics.utils.encryption.Base64Utils;
import app.storage.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 压缩图
 */
public class ImageUtils {

    /**
     * Thin delegate to WatermarkUtils.drawWatermark. The result is a new ARGB_8888 bitmap, so the
     * bitmap passed in stays alive and is not recycled here.
     */
    private static Bitmap addWatermark(Bitmap bitmap, String watermarkText, int color) {
        return WatermarkUtils.drawWatermark(bitmap, watermarkText, color);
    }

    /**
     * 将原始bitmap压缩到指定大小字节数并转为Base64
     * @param bitmap 原始bitmap
     * @param maxKbLength 目标字节数,要求为KB单位 kb
     * @return 返回Base64
     */
    public static String compressToBase64(Bitmap bitmap, int maxKbLength) {
        //如果图片还是太大就压缩图片质量
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        //质量压缩方法，把压缩后的数据存放到os中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // per is the quality of the bytes currently in os. Each pass clears the buffer and
        // re-encodes at 10 lower, so there are at most ten re-encodes. The quality 0 output is
        // kept even if it is still over the limit. Sizes are compared in whole KB by integer
        // division: with maxKbLength 200, 205,000 bytes gives 200 and passes, while 206,000 bytes
        // gives 201 and forces another pass.
        int per = 100;
        //计算大小是否是byte[] 大于要求长度
        while (os.toByteArray().length / 1024 > maxKbLength) {
            os.reset();            //重置os即清空os
            per -= 10;           //每次都减少10
            if (per == 0) {
                //压缩到0情况下仍然大于指定大小
                bitmap.compress(Bitmap.CompressFormat.JPEG, per, os);
                break;
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, per, os);
            }
        }
        // Encodes the final buffer as one unwrapped Base64 line. An IOException from flush or
        // close is rethrown unchecked rather than returned as null.
        String encodeContent = null;
        try {
            byte[] bytes = os.toByteArray();
            encodeContent = Base64Utils.encodeToString(bytes, Base64.NO_WRAP);
            os.flush();
            os.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call;
        // System.gc only requests a collection.
        if(!bitmap.isRecycled()){
            bitmap.recycle();
            System.gc();
        }
        return encodeContent;
    }

    /**
     * 将原始bitmap转换为指定大小字节数的文件
     * @param bitmap 原始bitmap
     * @param compressedFile 压缩后的目标文件
     * @param maxKbLength 目标字节数,要求为KB单位 kb
     */
    public static void compressToFile(Bitmap bitmap, File compressedFile, int maxKbLength) {
        //如果图片还是太大就压缩图片质量转为文件
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        //质量压缩方法，把压缩后的数据存放到os中（100表示不压缩）
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // Same quality ladder as compressToBase64: start at 100, drop by 10 per pass, and stop at
        // the first size within the limit or at quality 0.
        int per = 100;
        //计算大小是否是byte[] 大于要求长度
        while (os.toByteArray().length / 1024 > maxKbLength) {
            os.reset();            //重置os即清空os
            per -= 10;           //每次都减少10
            if (per == 0) {
                //压缩到0情况下仍然大于指定大小
                bitmap.compress(Bitmap.CompressFormat.JPEG, per, os);
                break;
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, per, os);
            }
        }
        // The bitmap can be recycled before the write because the encoded bytes already sit in os.
        // Callers lose their bitmap either way.
        if(!bitmap.isRecycled()){
            bitmap.recycle();
            System.gc();
        }
        // Write failures are printed and swallowed, so the caller gets no signal and the target
        // file may be absent or partial.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(compressedFile);
            byte[] bytes = os.toByteArray();
            // 写入到手机目录
            fos.write(bytes);
            // 释放流
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按边长缩放并压缩照片
     */
    public static File saveSquarePhoto(Uri uri, int side) {
        // side is used both as the pixel bound and as the KB limit: saveSquarePhoto(uri, 500)
        // bounds the longest side to 500 px and the output to 500 KB.
        return saveScaledPhoto(uri, side, side);
    }

    /**
     * 保存压缩照片
     */
    public static File saveScaledPhoto(Uri uri,  float side, int zip) {
        // If loadScaledBitmap yields null, compressToFile throws, the exception is printed here,
        // and the File object is still returned without being written. Callers should check that
        // it exists.
        Bitmap bmp = null;
        File mDestinationFile = null;
        try {
            bmp = loadScaledBitmap(uri, side);
            // The name comes from the current millisecond, so two saves in the same millisecond
            // share a path.
            mDestinationFile = new File(DeviceUtils.getPicturesDir()+ File.separator + System.currentTimeMillis() + ".png");
            compressToFile(bmp, mDestinationFile, zip);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return mDestinationFile;
    }

    /**
     * isFirst picks yellow text (through saveWatermarkedPhotoSized) or blue text. Both bound the
     * longest side to 1080 px and the output to 960 KB.
     */
    public static File loadWatermarkedPhoto(Uri uri, String watermarkText, boolean isFirst) {
        if (isFirst) {
            return saveWatermarkedPhotoSized(uri, watermarkText,1080, 960);
        } else {
            return saveWatermarkedPhotoColored(uri, watermarkText,1080, 960,Color.BLUE);
        }
    }
    public static File loadPhoto(Uri uri) {
        // Bounds the longest side to 1080 px and the output to 960 KB, with no watermark.
        return saveScaledPhoto(uri, 1080, 960);
    }

    /**
     * 按宽高采样并压缩保存照片
     */
    public static File saveSampledPhoto(Uri uri, int width, int height, int Kb) {
        File mDestinationFile = null;
        try {
            // The first decode only fills options.outWidth/outHeight. The stream is consumed by
            // it, so it is reopened below for the pixel decode.
            InputStream inputStream = App.getInstance().appContext.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只解码尺寸，不加载像素
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            // A dimension of -1 means the data could not be decoded as an image, so no file is
            // created.
            if (outWidth == -1 || outHeight == -1) {
                return null;
            }
            // scale
            int initialScale = 1;
            // Landscape sources are compared only with width and portrait only with height; square
            // sources match neither branch and keep scale 1. Example: 3000x2000 with width 1000
            // gives 3, which the decoder applies as the power of two 2, yielding 1500x1000. No
            // Matrix pass follows, so the output can exceed the requested size.
            if (outWidth > outHeight && outWidth > width) {
                initialScale = (int) ((float) outWidth / (float) width);
            } else if (outWidth < outHeight && outHeight > height) {
                initialScale = (int) ((float) outHeight / (float) height);
            }
            if (initialScale <= 0) {
                initialScale = 1;
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = initialScale;
            options2.inDither = true;
            options2.inPreferredConfig = Bitmap.Config.RGB_565;
            inputStream = App.getInstance().appContext.getContentResolver().openInputStream(uri);
            Bitmap bmp = BitmapFactory.decodeStream(inputStream, null, options2);
            inputStream.close();
            // A failed pixel decode returns null before any file name is made.
            if (bmp == null) {
                return null;
            }
            mDestinationFile = new File(DeviceUtils.getPicturesDir()+ File.separator + System.currentTimeMillis() + ".png");
            compressToFile(bmp, mDestinationFile, Kb);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mDestinationFile;
    }

    /**
     * 保存带水印照片
     */
    public static File saveWatermarkedPhoto(Uri selectedUri,String public_watermark) {
        // Defaults to yellow text, a 1080 px longest side and a 960 KB limit.
        return saveWatermarkedPhotoSized(selectedUri,public_watermark, 1080, 960);
    }
    /**
     * 保存带水印照片
     */
    public static File saveWatermarkedPhotoSized(Uri selectedUri,String public_watermark, float sizedWH, int Kb) {
        // Fixes the watermark colour to yellow.
        return saveWatermarkedPhotoColored(selectedUri,public_watermark, sizedWH, Kb,Color.YELLOW);
    }
    /**
     * 保存带水印照片
     */
    public static File saveWatermarkedPhotoColored(Uri selectedUri, String public_watermark,float sizedWH, int Kb, int color) {
        Bitmap compressedBitmap = null;
        File mDestinationFile = null;
        try {
            InputStream inputStream = App.getInstance().appContext.getContentResolver().openInputStream(selectedUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只解码尺寸，不加载像素
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            // When the bounds are unreadable the method skips everything and returns null.
            if (outWidth != -1 && outHeight != -1) {
                // 按最长边计算采样率
                int initialScale = (int) ((outHeight >= outWidth ? (float) outHeight : outWidth) / sizedWH);
                if (initialScale <= 0) {
                    initialScale = 1;
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = initialScale;
                options2.inDither = true;
                options2.inPreferredConfig = Bitmap.Config.RGB_565;
                inputStream = App.getInstance().appContext.getContentResolver().openInputStream(selectedUri);
                Bitmap bmp = BitmapFactory.decodeStream(inputStream, null, options2);
                if (bmp == null) {
                    inputStream.close();
                    return null;
                }
                // 设置WH
                float scaleWidth = 1F;
                float scaleHeight = 1F;
                if (bmp.getWidth() > sizedWH) {
                    scaleWidth = (float)sizedWH / (float) bmp.getWidth();
                }
                if (bmp.getHeight() > sizedWH) {
                    scaleHeight = (float) sizedWH / (float) bmp.getHeight();
                }
                // Taking the smaller factor keeps both sides within sizedWH and preserves the
                // aspect ratio. When both sides already fit, the factor stays 1.
                float scaleTemp = scaleWidth <= scaleHeight ? scaleWidth : scaleHeight ;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleTemp, scaleTemp);
                Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                inputStream.close();
                // save 文件
                mDestinationFile = new File(DeviceUtils.getPicturesDir()+ File.separator + System.currentTimeMillis() + ".png");
                // 文件生成水印
                if (!TextUtils.isEmpty(public_watermark)) {
                    // The watermark is drawn after resizing, so its text size follows the output
                    // width rather than the source width.
                    compressedBitmap = addWatermark(resizeBmp,public_watermark, color);
                    compressToFile(compressedBitmap, mDestinationFile, Kb);
                }else {
                    compressToFile(resizeBmp, mDestinationFile, Kb);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mDestinationFile;
    }

    /**
     * reqW bounds the longest side, not only the width. The loaded bitmap is recycled by
     * compressToBase64, and any failure, including a null bitmap, yields null.
     */
    public static String loadPhotoAsBase64(Uri uri, int reqW, int Kb) {
        String base64 = null;
        Bitmap bmp = null;
        try {
            bmp = loadScaledBitmap(uri, reqW);
            base64 = compressToBase64(bmp, Kb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64;
    }

    /**
     * 按最长边缩放加载照片
     */
    @Nullable
    private static Bitmap loadScaledBitmap( Uri uri, float sizedWH) {
        // Same two-pass decode and Matrix shrink as saveWatermarkedPhotoColored, but it returns
        // the bitmap. Any exception is swallowed and yields null, including the one from a null
        // decode at bmp.getWidth().
        Bitmap result = null;
        try {
            InputStream inputStream = App.getInstance().appContext.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只解码尺寸，不加载像素
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            if (outWidth != -1 && outHeight != -1) {
                // 按最长边计算采样率
                int initialScale = (int) ((outHeight >= outWidth ? (float) outHeight : outWidth) / sizedWH);
                if (initialScale <= 0) {
                    initialScale = 1;
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = initialScale;
                options2.inDither = true;
                options2.inPreferredConfig = Bitmap.Config.RGB_565;
                inputStream = App.getInstance().appContext.getContentResolver().openInputStream(uri);
                Bitmap bmp = BitmapFactory.decodeStream(inputStream, null, options2);
                // 设置WH
                float scaleWidth = 1F;
                float scaleHeight = 1F;
                if (bmp.getWidth() > sizedWH) {
                    scaleWidth = (float)sizedWH / (float) bmp.getWidth();
                }
                if (bmp.getHeight() > sizedWH) {
                    scaleHeight = (float) sizedWH / (float) bmp.getHeight();
                }
                float scaleTemp = scaleWidth <= scaleHeight ? scaleWidth : scaleHeight ;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleTemp, scaleTemp);
                 // The intermediate bmp is not recycled here; only result leaves the method.
                 result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                inputStream.close();
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * 根据ContentProvider地址查询得到实际地址，真实地址类似这种 /sdcard/DCIM/Camera/somephoto.jpg
     *
     * @param selectedUri the Uri of selected image
     * @return 获取失败，返回null */
    public  static File getFileFromUri(Activity activity,Uri selectedUri) {
        // Query failures are printed and leave cursor null, which falls back to the Uri's own
        // path, as for a file: Uri.
        Cursor cursor = null;
        try {
             cursor = activity.getContentResolver().query(selectedUri, null, null, null, null);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        String imageAbsolutePath;
        if (null == cursor) {
            imageAbsolutePath = selectedUri.getPath();
        } else {
            // The DATA column is read from the first row; an empty cursor or a provider without
            // that column gives null.
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            imageAbsolutePath = cursor.moveToFirst() && dataIndex >= 0 ? cursor.getString(dataIndex) : null;
            cursor.close();
        }
        // An empty or null path, from the cursor or the fallback, gives null instead of a File.
        if (TextUtils.isEmpty(imageAbsolutePath)) {
            return null;
        } else {
            return new File(imageAbsolutePath);
        }
    }
    /**
     * 将uri地址转化成bitmap
     * */
    public  static Bitmap getBitmapFromUri(Context mContext,Uri selectedUri) {
        Bitmap bitmap = null;
        try {
            // Decodes at full resolution with no sampling; an IOException is printed and gives
            // null.
            bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), selectedUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
