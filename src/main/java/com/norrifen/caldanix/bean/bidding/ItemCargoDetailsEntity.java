package com.norrifen.caldanix.bean.bidding;

/**
 * One cargo kind of a multi-cargo goods order: its id, name and the quantity to deliver.
 */
public class ItemCargoDetailsEntity {
    public String id;
    public String goodsTypeName;
    public double goodsDeliverTotal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public double getGoodsDeliverTotal() {
        return goodsDeliverTotal;
    }

    public void setGoodsDeliverTotal(double goodsDeliverTotal) {
        this.goodsDeliverTotal = goodsDeliverTotal;
    }
}
