package com.norrifen.caldanix.demo;

import java.util.List;

/**
 * Holds the image list that DemoActivity reads directly through the images field.
 */
public class ImageData {
    List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
