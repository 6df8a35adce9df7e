/*
 * Holds one vehicle row: id, plate, driver id and name, load, tolerance, factory code name and
 * vehicle type name. All are Strings, including load and tolerance, so callers parse them for
 * arithmetic. Getters and setters read and write the public fields directly with no checks, and
 * unset fields return null.
 */
package com.norrifen.caldanix.bean;

public class CarsItemBean {
    public String id;
    public String zz;//载重
    public String jsy;//驾驶员
    public String jsyXm;//驾驶员姓名
    public String cph;//车牌
    public String glgc;//公里公差数
    public String changMc;//厂码名称
    public String cllxmc;//车辆类型名称


    /**
     * All getters come first, then all setters, each mapping to exactly one field.
     */
    public String getId() {
        return id;
    }

    public String getZz() {
        return zz;
    }

    public String getJsy() {
        return jsy;
    }

    public String getJsyXm() {
        return jsyXm;
    }

    public String getCph() {
        return cph;
    }

    public String getGlgc() {
        return glgc;
    }

    public String getChangMc() {
        return changMc;
    }

    public String getCllxmc() {
        return cllxmc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public void setJsy(String jsy) {
        this.jsy = jsy;
    }

    public void setJsyXm(String jsyXm) {
        this.jsyXm = jsyXm;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public void setGlgc(String glgc) {
        this.glgc = glgc;
    }

    public void setChangMc(String changMc) {
        this.changMc = changMc;
    }

    public void setCllxmc(String cllxmc) {
        this.cllxmc = cllxmc;
    }
}
