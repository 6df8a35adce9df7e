package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.goods.DriverDetailItemEntity;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.List;

/**
 * Answer of the driver's vehicle waybill list: one page of waybills in data.objs.
 */
public class ResponseDriverDetailItemListEntity extends CommenResponse<ResponseDriverDetailItemListEntity.ListData> {

    public static class ListData {
        public List<DriverDetailItemEntity> objs;
        public Page page;
    }
}
