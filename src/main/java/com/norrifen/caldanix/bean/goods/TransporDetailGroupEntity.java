/*
 * Wraps a single TransporDetailItemEntity in obj, which can be reached directly or through its
 * accessors.
 */
package com.norrifen.caldanix.bean.goods;

public class TransporDetailGroupEntity {

    public TransporDetailItemEntity obj;

    public TransporDetailItemEntity getObj() {
        return obj;
    }

    public void setObj(TransporDetailItemEntity obj) {
        this.obj = obj;
    }
}
