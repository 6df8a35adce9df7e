package com.norrifen.caldanix.bean.goods;

import com.norrifen.caldanix.bean.GoodsBean;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer to saving a goods order: {@code data.obj} is the stored order, whose id the contract
 * preview is opened with.
 */
public class GoodsResponceEntity extends CommenResponse<GoodsResponceEntity.Data> {

    public static class Data {
        public GoodsBean obj;
    }
}
