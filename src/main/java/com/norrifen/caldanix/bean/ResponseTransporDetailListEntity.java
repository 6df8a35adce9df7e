package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.goods.TransporDetailListEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the transport order list: a page of orders in data.
 */
public class ResponseTransporDetailListEntity extends CommenResponse<TransporDetailListEntity> {
}
