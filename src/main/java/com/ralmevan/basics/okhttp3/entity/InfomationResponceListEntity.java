package com.ralmevan.basics.okhttp3.entity;

import com.norrifen.caldanix.bean.Page;

import java.util.List;

/**
 * data of a paged list answer: the rows (objs), the paging (page) and the server time (nowDate).
 */
public class InfomationResponceListEntity<T> {
    public List<T> objs;
    public Page page;
    public long nowDate;

    public List<T> getObjs() {
        return objs;
    }

    public Page getPage() {
        return page;
    }
}
