/*
 * Holds one string image value in a public field, with a plain getter and setter.
 */
package com.caldanix.qrpay.entity;

public class ImageSmsEntity {
    public String inputImageValue;

    public String getInputImageValue() {
        return this.inputImageValue;
    }

    public void setInputImageValue(String inputImageValue) {
        this.inputImageValue = inputImageValue;
    }
}
