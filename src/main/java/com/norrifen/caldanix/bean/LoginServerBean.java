/*
 * Holds the login result: account and user status codes, the organization id and department
 * number, the user entity, a list of ImageBean entries and an Update pair of ids. All of these are
 * reachable as public fields or through plain getters and setters. Java serialization of the whole
 * bean also needs ProjectUserEntity and ImageBean to be serializable, because they sit in
 * non-transient fields.
 */
package com.norrifen.caldanix.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginServerBean implements Serializable {

    /**
     * A non-static inner class, so an instance made by hand needs an enclosing LoginServerBean,
     * written as bean.new Update().
     */
    public class Update implements  Serializable{
        public String trid;
        public String tid;

        public String getTid() {
            return tid;
        }

        public String getTrid() {
            return trid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTrid(String trid) {
            this.trid = trid;
        }
    }

    /**
     * 账号异常
     * 1是正常，2、账号非正常，3、账号不存在
     * */
    public int accountExamineStatus;


    public String clydId;  //组织ID
    public String clydh;   //信息部门号

    public ProjectUserEntity obj;

    /**
     * Declared as ArrayList rather than List, so setObjs accepts only an ArrayList or a subclass
     * of it.
     */
    public ArrayList<ImageBean> objs;

    public Update update;

    /**
     * 1、待审核， 2、正常待审核， 3、待完善认证
     */
    public int userStatus;


    /**
     * Returns the raw int code. When the field is never set it returns 0, which is outside the
     * listed codes 1 to 3.
     */
    public int getAccountExamineStatus() {
        return accountExamineStatus;
    }

    public String getClydId() {
        return clydId;
    }

    public String getClydh() {
        return clydh;
    }

    public ProjectUserEntity getObj() {
        return obj;
    }

    public ArrayList<ImageBean> getObjs() {
        return objs;
    }

    public Update getUpdate() {
        return update;
    }

    /**
     * Returns the raw int code. It is 0 when never set, which matches none of the listed statuses
     * 1 to 3.
     */
    public int getUserStatus() {
        return userStatus;
    }

    public void setAccountExamineStatus(int accountExamineStatus) {
        this.accountExamineStatus = accountExamineStatus;
    }

    public void setClydId(String clydId) {
        this.clydId = clydId;
    }

    public void setClydh(String clydh) {
        this.clydh = clydh;
    }

    public void setObj(ProjectUserEntity obj) {
        this.obj = obj;
    }

    public void setObjs(ArrayList<ImageBean> objs) {
        this.objs = objs;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
