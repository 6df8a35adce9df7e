package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;
import com.norrifen.caldanix.bean.ocr.BusinessLicenseResponseEntity;

/**
 * Answer of the server's business licence recognition.
 */
public class ResponseBusinessLicenseEntity extends CommenResponse<BusinessLicenseResponseEntity> {
}
