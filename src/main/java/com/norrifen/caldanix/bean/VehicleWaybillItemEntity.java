package com.norrifen.caldanix.bean;

/**
 * One row of the vehicle waybill list (车辆运单): waybill number, state, places, car, driver,
 * goods, batch, quantity and settlement state, all as the server sends them.
 */
public class VehicleWaybillItemEntity {

    private String clydh;//车辆运单号
    private String flag;//运单状态
    private String qyd;//起运地
    private String mdd;//目的地
    private String cph;//车牌号码
    private String sjxm;//司机姓名
    private String hwmc;//货物名称
    private String pch;//船号/批次号
    private String ddsl;//订单数量
    private String jszt;//结算状态

    public String getClydh() {
        return clydh;
    }

    public String getFlag() {
        return flag;
    }

    public String getQyd() {
        return qyd;
    }

    public String getMdd() {
        return mdd;
    }

    public String getCph() {
        return cph;
    }

    public String getSjxm() {
        return sjxm;
    }

    public String getHwmc() {
        return hwmc;
    }

    public String getPch() {
        return pch;
    }

    public String getDdsl() {
        return ddsl;
    }

    public String getJszt() {
        return jszt;
    }
}
