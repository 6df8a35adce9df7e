package com.norrifen.caldanix.bean.ocr.item;

/**
 * Where a recognised field lies in the picture, in pixels.
 */
public class LocationEntity {
    public int left;
    public int top;
    public int width;
    public int height;
}
