/*
 * Holds one receipt record: image references, review text, quantities and times. Each is a public
 * field with a plain getter and setter. Times are longs, while the quantities zcsl and xcsl are
 * Strings, so comparing or adding quantities needs parsing first.
 */
package com.norrifen.caldanix.bean;

/**
 * 回单查询
 * */
public class ReturnBean {


    /**
     * shbz :
     * xcjs : 0
     * url :
     * zcjssj : 0
     * zcsl : 15
     * ydsj : 1600740930000
     * hdzp :
     * shYj :
     * xcsl : 15
     * zckssj : 1600417560000
     */
    public String sceneImageUrl;
    public String shbz;
    public String url;
    public long xcjs;
    /**
     * Long fields default to 0 when never set, which is the same value the samples show for xcjs
     * and zcjssj, so a 0 alone does not show whether a value was supplied.
     */
    public long zcjssj;
    /**
     * zcsl and xcsl are Strings, so a sample value such as 15 arrives as text and must be parsed
     * before any arithmetic.
     */
    public String zcsl;
    public long ydsj;
    public String hdzp;
    public String shYj;
    public String xcsl;
    public long zckssj;

    /**
     * sceneImageUrl is not among the sample keys, so it stays null unless the data supplies that
     * key or setSceneImageUrl is called.
     */
    public String getSceneImageUrl() {
        return sceneImageUrl;
    }

    public void setSceneImageUrl(String sceneImageUrl) {
        this.sceneImageUrl = sceneImageUrl;
    }

    public String getShbz() {
        return shbz;
    }

    public void setShbz(String shbz) {
        this.shbz = shbz;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getXcjs() {
        return xcjs;
    }

    public void setXcjs(long xcjs) {
        this.xcjs = xcjs;
    }

    public long getZcjssj() {
        return zcjssj;
    }

    public void setZcjssj(long zcjssj) {
        this.zcjssj = zcjssj;
    }

    public String getZcsl() {
        return zcsl;
    }

    public void setZcsl(String zcsl) {
        this.zcsl = zcsl;
    }

    public long getYdsj() {
        return ydsj;
    }

    public void setYdsj(long ydsj) {
        this.ydsj = ydsj;
    }

    public String getHdzp() {
        return hdzp;
    }

    public void setHdzp(String hdzp) {
        this.hdzp = hdzp;
    }

    public String getShYj() {
        return shYj;
    }

    public void setShYj(String shYj) {
        this.shYj = shYj;
    }

    public String getXcsl() {
        return xcsl;
    }

    public void setXcsl(String xcsl) {
        this.xcsl = xcsl;
    }

    public long getZckssj() {
        return zckssj;
    }

    public void setZckssj(long zckssj) {
        this.zckssj = zckssj;
    }


}
