package com.ralmevan.basics.utils.file.photo;

import android.graphics.Bitmap;

import app.image.picker.WatermarkUtils;

/**
 * 图片水印。
 */
public class WatermarkSettings {

    /**
     * 在图片底部加上文字水印，返回新图片
     */
    public static Bitmap createWatermark(Bitmap bitmap, String text, int textColor) {
        return WatermarkUtils.drawWatermark(bitmap, text, textColor);
    }
}
