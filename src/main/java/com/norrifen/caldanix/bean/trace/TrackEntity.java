package com.norrifen.caldanix.bean.trace;

import java.util.List;

/**
 * 车辆运单轨迹：data.result 是轨迹点列表，经纬度为字符串（1/600000 度）
 */
public class TrackEntity {

    public List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        public String lat;
        public String lon;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
