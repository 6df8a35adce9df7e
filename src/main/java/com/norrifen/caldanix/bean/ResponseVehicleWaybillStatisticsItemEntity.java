package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.goods.VehicleWaybillStatisticsItemEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the vehicle waybill counts of a transport order.
 */
public class ResponseVehicleWaybillStatisticsItemEntity extends CommenResponse<VehicleWaybillStatisticsItemEntity> {
}
