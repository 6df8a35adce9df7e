/*
 * Holds one page of CompanyBean entries in objs, with paging counters in page, an int fhzllx and a
 * double serviceFee. Each is a public field that also has a plain getter and setter, so reads
 * through either path always agree.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class ChooseCompantBean {

    public int fhzllx;

    public List<CompanyBean> objs;

    public Page page;

    public double serviceFee;


    public int getFhzllx() {
        return fhzllx;
    }

    public List<CompanyBean> getObjs() {
        return objs;
    }

    public Page getPage() {
        return page;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setFhzllx(int fhzllx) {
        this.fhzllx = fhzllx;
    }

    public void setObjs(List<CompanyBean> objs) {
        this.objs = objs;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

}
