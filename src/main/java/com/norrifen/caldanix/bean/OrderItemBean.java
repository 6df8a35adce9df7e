/*
 * Holds the paging counters and GoodsBean lists under both objs and obj, with plain accessors.
 * Each list stays null unless it is set, so callers must check whichever list they read.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class OrderItemBean {

    public Page page;

    public List<GoodsBean> objs;

    public List<GoodsBean> obj;

    public Page getPage() {
        return page;
    }

    public List<GoodsBean> getObjs() {
        return objs;
    }

    public List<GoodsBean> getObj() {
        return obj;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setObjs(List<GoodsBean> objs) {
        this.objs = objs;
    }

    public void setObj(List<GoodsBean> obj) {
        this.obj = obj;
    }

}
