package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.response.DispatchQrCodeClydEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of taking a waybill by a scanned code: the new vehicle waybill id in data.clydid.
 */
public class ResponseDispatchQrCodeClydEntity extends CommenResponse<DispatchQrCodeClydEntity> {
}
