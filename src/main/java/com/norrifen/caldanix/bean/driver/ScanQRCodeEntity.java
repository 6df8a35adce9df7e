package com.norrifen.caldanix.bean.driver;

import android.text.TextUtils;

public class ScanQRCodeEntity {
    public String hwmc = "";
    public String pch = "";
    public String id = "";
    /**
     * Stays 0 when the id holds neither marker, so an unrecognised code reads as 装车.
     */
    public int status; // 0 : 装车

    /**
     * Splits on the two-character separator ",,", so a single comma stays inside a field; the
     * pieces fill id, hwmc and pch in that order.
     */
    public ScanQRCodeEntity(String string) {
        String[] split = string.split(",,");
        // String.split never returns an empty array for a non-empty input, but an empty input
        // gives one empty piece, leaving id empty.
        if (split.length >= 1) {
            this.id = split[0];
        }
        if (split.length >= 2) {
            this.hwmc = split[1];
        }
        if (split.length >= 3) {
            this.pch = split[2];
        }
        // Without an id the status stays at its default 0, the same value as 装车.
        if(!TextUtils.isEmpty(id)){
            // The "CALDANIX56:H" check runs first, so an id containing both markers counts as 卸车 (1).
            if (id.contains("CALDANIX56:H")) {
                status = 1;  // 1:代表卸车
            } else if (id.contains("CALDANIX56:Y")) {
                status = 0;
            }
        }
    }

}
