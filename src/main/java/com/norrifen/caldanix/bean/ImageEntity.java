package com.norrifen.caldanix.bean;

/**
 * An uploaded image: img is the URL the server keeps it under.
 */
public class ImageEntity {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
