package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;
import com.norrifen.caldanix.bean.ocr.DrivingLicenseResponseEntity;

/**
 * Answer of the server's driving licence recognition.
 */
public class ResponseDrivingLicenseEntity extends CommenResponse<DrivingLicenseResponseEntity> {
}
