/*
 * Pairs the paging counters with one page of DriverItemBean entries in objs.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class DriverBean {

    public Page page;

    public List<DriverItemBean> objs;

}
