package com.norrifen.caldanix.bean.bidding;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * data of the goods-type lookup of the bidding history search: the goods this account has bid
 * on (obj), each with its transport types.
 */
public class BiddingCompetitiveGoodsTypeByUserAccountEntity {
    public List<CompetitiveGoodsTypeByUserAccount> obj;

    public List<CompetitiveGoodsTypeByUserAccount> getObj() {
        return obj;
    }

    public static class CompetitiveGoodsTypeByUserAccount implements IPickerViewData {
        public String goodsName;
        public List<ItemCompetitiveGoodsTypeByUserAccount> types;

        public String getGoodsName() {
            return goodsName;
        }

        @Override
        public String getPickerViewText() {
            return goodsName;
        }
    }

    public static class ItemCompetitiveGoodsTypeByUserAccount implements IPickerViewData {
        public String typeName;

        public String getTypeName() {
            return typeName;
        }

        @Override
        public String getPickerViewText() {
            return typeName;
        }
    }
}
