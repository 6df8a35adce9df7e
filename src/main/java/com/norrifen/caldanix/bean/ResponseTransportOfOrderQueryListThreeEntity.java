package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.goods.TransportOfOrderQueryListThreeEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the transport orders under one goods order: data.objs, data.page, data.sysdate.
 */
public class ResponseTransportOfOrderQueryListThreeEntity extends CommenResponse<TransportOfOrderQueryListThreeEntity> {
}
