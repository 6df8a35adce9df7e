/*
 * Draws wrapped text onto a copy of a bitmap and can save the result as a JPEG. drawWatermark
 * paints the source onto a new ARGB_8888 bitmap of the same size and, for non-empty text, lays it
 * out with StaticLayout near the top-left corner. The text size is scaled by image width over
 * screen width, so it covers the same share of any photo. saveWatermarkedBitmap adds yellow text
 * and writes the result at quality 80, named by the current second.
 */
package app.image.picker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import app.App;
import app.util.display.ScreenUtils;
import app.util.file.ResourceUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WatermarkUtils {
    private static String TAG = "WatermarkSettings";

    public static Bitmap addWatermark(Bitmap src, String watermarkStr) {
        return drawWatermark(src,watermarkStr, Color.YELLOW);
    }
    public static Bitmap drawWatermark(Bitmap src, String watermarkStr, int color) {
        Bitmap watermarkBitmap = null;
        int w = src.getWidth();
        int h = src.getHeight();
        watermarkBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的bitmap
        Canvas cv = new Canvas(watermarkBitmap);// 构建同等大小的画布，并在此画布上绘制，watermarkBitmap 为成果输出
        cv.drawBitmap(src, 0, 0, null);// 先在同等大小的画布上画源图（原图）
        if (!TextUtils.isEmpty(watermarkStr)) {//如果水印不为空
            int scrWidth = getScreenWidth();
            // Scales 8 dp by image width over screen width. Example: with a 1080 px screen where 8
            // dp is 24 px, a 2160 px wide image gets 48 px text.
            float wordSize = dpToPx(8) * w / scrWidth;
            TextPaint paint = new TextPaint();
            // 写入文字
            Rect bounds = new Rect();
            paint.setTextSize(wordSize);
            paint.setColor(color);// 字体颜色
            paint.setShadowLayer(0.5f, 0, 1, color);
            paint.setAntiAlias(true); // 去除锯齿
            paint.getTextBounds(watermarkStr, 0, watermarkStr.length(), bounds);
            // The layout width w - wordSize leaves a right margin as wide as the text size; the
            // 0.5 adds extra line spacing when the text wraps.
            StaticLayout layout = new StaticLayout(watermarkStr, 0, watermarkStr.length(), paint, (int) (w - wordSize),
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);
            // The x offset equals the text size. The y offset divides by screen width, not height:
            // for a 1080x810 image on a 1080 px screen, this gives 24 and 18 px.
            cv.translate(dpToPx(8) * w / scrWidth, dpToPx(8) * h / scrWidth);//绘制文字位置
            layout.draw(cv);
        }
        cv.save();
        cv.restore();
        return watermarkBitmap;
    }
    /**
     * 根据屏幕密度来进行大小的转换
     *
     * @param dpValue
     * @return
     */
    private static int dpToPx(float dpValue) {
        return ResourceUtils.dpToPx(dpValue);
    }
    private static int getScreenWidth() {
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(App.getInstance().displayContext);
        return displayMetrics.widthPixels;
    }
    /**
     * The source bitmap is not recycled. mkdir creates only the last folder level. Names have
     * one-second resolution, so two saves in the same second overwrite one file. The log line
     * comes before the write.
     */
    public static void saveWatermarkedBitmap(Bitmap sourceBitmap, String saveFilePath,String watermarkStr){
        Bitmap watermarkedBitmap = addWatermark(sourceBitmap, watermarkStr);

        // 保存文件
        File fileFolder = new File(saveFilePath);
        if (!fileFolder.exists()) {//如果文件夹不存在，则创建新的的文件夹
            fileFolder.mkdir();
        }
        //将要保存图片的路径
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String format = dateFormat.format(new Date());
        File saveWaterparkFile = new File(fileFolder.getPath() + File.separator + format + ".jpg");
        Log.e(TAG, "savaWaterparkFile: success ");
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(saveWaterparkFile));
            // A null watermark result leaves an empty file, which is still flushed and closed
            // below.
            if (watermarkedBitmap != null) {
                watermarkedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);//将bitmap压缩成JPEG的格式，质量压缩到80，输出到bos中
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (bos != null) {
            try {
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
