/*
 * Plain data holder pairing a clydid string with a sysdate long, both public.
 */
package com.norrifen.caldanix.bean.response;

public class DispatchQrCodeClydEntity {

    public String clydid;

    public long sysdate;
}
