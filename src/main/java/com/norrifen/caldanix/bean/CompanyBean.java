/*
 * Models one company entry of the kind listed in ChooseCompantBean.objs. Its public fields are
 * named after the keys in the sample comment, each with a plain getter and setter, plus a checked
 * flag that no sample key carries. The accessors read and write the public fields directly, so
 * code may use either path and the results always agree.
 */
package com.norrifen.caldanix.bean;

public class CompanyBean {
    /**
     * extPro0 : 5
     * extPro1 : 10
     * grossNum : 1
     * id : 984e661d-d3e9-4107-8356-0d50d93817c5
     * jj :
     * jjr : 申请人id
     * jjrmc : 申请公司名称
     * jjsj : 1503053313000
     * jjzt : 0
     * ownerCarNums : 1
     * ownerGoodsNums : 1
     * sxr : 1503053313000
     * sxsj : 1503055913000
     */

    public String extPro0;
    public String extPro1;
    /**
     * Held as a double although the sample value is a whole number, so a value such as 1 reads
     * back as 1.0 when turned into text.
     */
    public double grossNum;
    public String id;
    public String jj;
    public String jjr;
    public String jjrmc;
    /**
     * Values such as jjsj, sxr and sxsj are kept as String, so numeric samples like the ones above
     * arrive as text and need parsing before any numeric comparison.
     */
    public String jjsj;
    public String jjzt;
    /**
     * ownerCarNums is an int, while ownerGoodsNums and grossNum are doubles, so a fractional value
     * would not fit this field.
     */
    public int ownerCarNums;
    public double ownerGoodsNums;
    public String sxr;
    public String sxsj;

    /**
     * Starts false on every new instance and is not among the sample keys, so it stays false after
     * reading data that lacks a checked key until setChecked changes it.
     */
    public boolean checked = false; //是否选中

    public String getExtPro0() {
        return extPro0;
    }

    public String getExtPro1() {
        return extPro1;
    }

    public double getGrossNum() {
        return grossNum;
    }

    public String getId() {
        return id;
    }

    public String getJj() {
        return jj;
    }

    public String getJjr() {
        return jjr;
    }

    public String getJjrmc() {
        return jjrmc;
    }

    public String getJjsj() {
        return jjsj;
    }

    public String getJjzt() {
        return jjzt;
    }

    public int getOwnerCarNums() {
        return ownerCarNums;
    }

    public double getOwnerGoodsNums() {
        return ownerGoodsNums;
    }

    public String getSxr() {
        return sxr;
    }

    public String getSxsj() {
        return sxsj;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setExtPro0(String extPro0) {
        this.extPro0 = extPro0;
    }

    public void setExtPro1(String extPro1) {
        this.extPro1 = extPro1;
    }

    public void setGrossNum(double grossNum) {
        this.grossNum = grossNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public void setJjr(String jjr) {
        this.jjr = jjr;
    }

    public void setJjrmc(String jjrmc) {
        this.jjrmc = jjrmc;
    }

    public void setJjsj(String jjsj) {
        this.jjsj = jjsj;
    }

    public void setJjzt(String jjzt) {
        this.jjzt = jjzt;
    }

    public void setOwnerCarNums(int ownerCarNums) {
        this.ownerCarNums = ownerCarNums;
    }

    public void setOwnerGoodsNums(double ownerGoodsNums) {
        this.ownerGoodsNums = ownerGoodsNums;
    }

    public void setSxr(String sxr) {
        this.sxr = sxr;
    }

    public void setSxsj(String sxsj) {
        this.sxsj = sxsj;
    }
}
