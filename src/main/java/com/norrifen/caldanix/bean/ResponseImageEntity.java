package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of an image upload: data.img is the stored file's URL.
 */
public class ResponseImageEntity extends CommenResponse<ImageEntity> {
}
