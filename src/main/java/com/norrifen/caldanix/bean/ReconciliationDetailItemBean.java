/*
 * Carries the paging counters, one ReconciliationDetailBean in obj and ReconciliationDetilBean
 * rows in objs.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class ReconciliationDetailItemBean {

    public Page page;

    public ReconciliationDetailBean obj;

    public List<ReconciliationDetilBean> objs;

}
