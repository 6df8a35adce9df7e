package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.goods.DriverDetailItemGroupEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the vehicle waybill detail: the waybill, its transport order and receipts in data.
 */
public class ResponseDriverDetailItemGroupEntity extends CommenResponse<DriverDetailItemGroupEntity> {
}
