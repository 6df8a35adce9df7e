package com.caldanix.businessassemblylib.entity.pdf;

/**
 * Data of a signing answer; accepting a waybill by its QR code returns the new waybill's id.
 */
public class QrResponseTwoGroupEntity {
    public String clydid;
}
