/*
 * Carries most of CompanyBean's fields: the owner id, applicant id jjr, granter id sxr, a grossNum
 * count and several string fields. It leaves out the name, status, the owner counts and the
 * checked flag. Each field is public and has a plain getter and setter.
 */
package com.norrifen.caldanix.bean;

public class CompanyCommitBean {
    /**
     * extPro0 :
     * extPro1 :
     * grossNum :
     * id : 拥有人id
     * jj :
     * jjr : 申请人id
     * jjsj :
     * sxr : 授予人id
     * sxsj :
     */

    public String extPro0;
    public String extPro1;
    /**
     * Declared as a double, so a driver count such as 3 is held as 3.0 and appears as 3.0 when
     * turned into text by default number formatting.
     */
    public double grossNum; //司机数量
    public String id;
    public String jj;
    public String jjr;
    public String jjsj;
    public String sxr;
    public String sxsj;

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

    public String getJjsj() {
        return jjsj;
    }

    public String getSxr() {
        return sxr;
    }

    public String getSxsj() {
        return sxsj;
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

    public void setJjsj(String jjsj) {
        this.jjsj = jjsj;
    }

    public void setSxr(String sxr) {
        this.sxr = sxr;
    }

    public void setSxsj(String sxsj) {
        this.sxsj = sxsj;
    }
}
