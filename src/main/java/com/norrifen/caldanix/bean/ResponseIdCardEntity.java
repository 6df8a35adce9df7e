package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;
import com.norrifen.caldanix.bean.ocr.IdCardResponseEntity;

/**
 * Answer of the server's identity card recognition.
 */
public class ResponseIdCardEntity extends CommenResponse<IdCardResponseEntity> {
}
