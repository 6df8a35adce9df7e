package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the OCR configuration query.
 */
public class ResponseOcrConfigEntity extends CommenResponse<OcrConfigEntity> {
}
