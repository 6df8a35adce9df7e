package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;

import java.util.List;

/**
 * Answer of the vehicle waybills of one transport order; this list comes in data.obj, not objs.
 */
public class ResponseCarOrderItemBean extends CommenResponse<ResponseCarOrderItemBean.ListData> {

    public static class ListData {
        public List<CarOrderBean> obj;
        public Page page;
    }
}
