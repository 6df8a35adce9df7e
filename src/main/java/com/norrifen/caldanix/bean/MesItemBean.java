/*
 * Pairs the paging counters with one page of MessageBean entries.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class MesItemBean {

    public Page page;

    public List<MessageBean> objs;

}
