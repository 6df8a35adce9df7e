/*
 * Carries the paging counters, one ReconciliationBean in obj and a list of them in objs.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class InvoiceDetailItemBean {

    public Page page;

    public ReconciliationBean obj;

    public List<ReconciliationBean> objs;

}
