/*
 * Data holder for a dispatch QR code: a cipher string plus a nested group of seven public string
 * fields, none of which carries behaviour.
 */
package com.norrifen.caldanix.bean.response;

/**
 * 调度 二维码相关bean
 */
public class DispatchQrCodeEntity {

    /**
     * 加密串
     */
    public String cipher;

    public DispatchQrCodeOther other;

    public static class DispatchQrCodeOther {
        public String frxm;
        public String gsmc;
        public String hwmc;
        public String lxfs;
        public String pch;
        public String shdz;
        public String zhdz;
    }

}
