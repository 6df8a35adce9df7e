/*
 * Serializable record of one user's data held in public fields, with a getter and setter for each
 * that only read or write that field. Because the fields are public, code may bypass the accessors
 * entirely. The accessors add no checks, copies or defaults, so the object holds exactly what was
 * last written.
 */
package com.ralmevan.basics.entity;

import java.io.Serializable;

/**
 * 登录返回的参数
 */
public  class UserEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class's fields and methods.
     * Adding, removing or retyping any member changes it, and objects serialized before the change
     * then fail to deserialize with InvalidClassException. Every field is an int or String, so
     * default serialization covers them all.
     */
    public int id;
    public String xm;
    public String yhm;
    /**
     * Like token below, this field is not transient, so default Java serialization writes it with
     * the rest of the object.
     */
    public String pwd;
    public String lxdh;
    public String zcsj;
    public String szd;
    public String sscys;
    public String cysXm;
    public String cysMc;
    public String cysHmd;
    public String checked;
    public String yx;
    public String bz;
    public String isUsed;
    public String extPro0;
    public String extPro1;
    public String extPro2;
    /**
     * Spelled uesrType, and getUesrType and setUesrType follow that spelling. JavaBeans-style
     * property lookups therefore see the name uesrType, and renaming any of the three changes it.
     */
    public String uesrType;
    public String tx;
    public String flag;
    public String glzc;
    public String token;
    public String columnName;
    public String tableName;
    /**
     * rowId and accountExamineStatus, like id, are ints that read 0 until set, which cannot be
     * told apart from a real 0. Every String field reads null until set.
     */
    public int rowId;
    public int accountExamineStatus;
    public String examineType;
    public String url;

    /**
     * Getters hand back the field itself, with no copy or fallback value.
     */
    public int getId() {
        return id;
    }

    public String getXm() {
        return xm;
    }

    public String getYhm() {
        return yhm;
    }

    public String getPwd() {
        return pwd;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getZcsj() {
        return zcsj;
    }

    public String getSzd() {
        return szd;
    }

    public String getSscys() {
        return sscys;
    }

    public String getCysXm() {
        return cysXm;
    }

    public String getCysMc() {
        return cysMc;
    }

    public String getCysHmd() {
        return cysHmd;
    }

    public String getChecked() {
        return checked;
    }

    public String getYx() {
        return yx;
    }

    public String getBz() {
        return bz;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public String getExtPro0() {
        return extPro0;
    }

    public String getExtPro1() {
        return extPro1;
    }

    public String getExtPro2() {
        return extPro2;
    }

    public String getUesrType() {
        return uesrType;
    }

    public String getTx() {
        return tx;
    }

    public String getFlag() {
        return flag;
    }

    public String getGlzc() {
        return glzc;
    }

    public String getToken() {
        return token;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getTableName() {
        return tableName;
    }

    public int getRowId() {
        return rowId;
    }

    public int getAccountExamineStatus() {
        return accountExamineStatus;
    }

    public String getExamineType() {
        return examineType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters assign unconditionally, accepting null and any int; a later call overwrites the
     * earlier value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYhm(String yhm) {
        this.yhm = yhm;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setZcsj(String zcsj) {
        this.zcsj = zcsj;
    }

    public void setSzd(String szd) {
        this.szd = szd;
    }

    public void setSscys(String sscys) {
        this.sscys = sscys;
    }

    public void setCysXm(String cysXm) {
        this.cysXm = cysXm;
    }

    public void setCysMc(String cysMc) {
        this.cysMc = cysMc;
    }

    public void setCysHmd(String cysHmd) {
        this.cysHmd = cysHmd;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public void setExtPro0(String extPro0) {
        this.extPro0 = extPro0;
    }

    public void setExtPro1(String extPro1) {
        this.extPro1 = extPro1;
    }

    public void setExtPro2(String extPro2) {
        this.extPro2 = extPro2;
    }

    public void setUesrType(String uesrType) {
        this.uesrType = uesrType;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGlzc(String glzc) {
        this.glzc = glzc;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setAccountExamineStatus(int accountExamineStatus) {
        this.accountExamineStatus = accountExamineStatus;
    }

    public void setExamineType(String examineType) {
        this.examineType = examineType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
