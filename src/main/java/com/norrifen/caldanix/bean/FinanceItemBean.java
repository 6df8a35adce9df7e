/*
 * Pairs the paging counters with one page of FiBean rows in objs.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class FinanceItemBean {

    public Page page;

    public List<FiBean> objs;

}
