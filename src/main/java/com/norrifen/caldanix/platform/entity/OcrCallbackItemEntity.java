/*
 * Pairs a words string with a LocationEntity; both public fields start null.
 */
package com.norrifen.caldanix.platform.entity;

public class OcrCallbackItemEntity {
    public LocationEntity location;
    public String words;

}
