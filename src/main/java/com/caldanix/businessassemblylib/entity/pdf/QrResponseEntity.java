package com.caldanix.businessassemblylib.entity.pdf;

import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer to signing a contract: flag and msg, and for a QR acceptance the waybill id in data.
 */
public class QrResponseEntity extends CommenResponse<QrResponseTwoGroupEntity> {
}
