/*
 * Pairs a words string with a LocationEntity; both stay null until assigned.
 */
package com.norrifen.caldanix.bean.ocr.item;

public class OcrCallbackItemEntity {
    public LocationEntity location;
    public String words;
}
