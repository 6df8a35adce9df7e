package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.response.DispatchQrCodeEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the QR text request: the cipher and its plain fields in data.
 */
public class ResponseDispatchQrCodeEntity extends CommenResponse<DispatchQrCodeEntity> {
}
