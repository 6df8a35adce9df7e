package com.obrovio.voluntarily.loacation.hdgq_location.entity;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

/**
 * A waybill as the app hands it to the freight-platform SDK, plus what the app needs to make the
 * call: which platform (platformType), whether the chiping package name is used (isChiPing) and the
 * remark sent with the call.
 */
public class ProjectShippingNoteInfo extends ShippingNoteInfo {

    private int platformType;   // 平台类型
    private boolean isChiPing;  // 是否茌平
    private String remark;      // 备注

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public boolean isChiPing() {
        return isChiPing;
    }

    public void setChiPing(boolean chiPing) {
        isChiPing = chiPing;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
