package com.norrifen.caldanix.bean.goods;

import com.norrifen.caldanix.bean.Page;

import java.util.List;

/**
 * One page of transport orders: the rows in objs and the paging info in page.
 */
public class TransporDetailListEntity {

    public List<TransporDetailItemEntity> objs;
    public Page page;

    public List<TransporDetailItemEntity> getObjs() {
        return objs;
    }

    public Page getPage() {
        return page;
    }
}
