/*
 * Pairs the paging counters with one page of ReconciliationBean entries.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class ReconciliationItemBean {

    public Page page;

    public List<ReconciliationBean> objs;

}
