package com.norrifen.caldanix.demo;

import com.ralmevan.basics.entity.CommenResponse;

/**
 * Sets ImageData as the payload type of the shared response wrapper.
 */
public class ImageResponse extends CommenResponse<ImageData> {
}
