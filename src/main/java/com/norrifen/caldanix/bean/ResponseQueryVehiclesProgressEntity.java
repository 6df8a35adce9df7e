package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;
import com.norrifen.caldanix.bean.vehicle.QueryVehiclesProgressEntity;

/**
 * Answer of the count of a driver's waybills under way (data.num).
 */
public class ResponseQueryVehiclesProgressEntity extends CommenResponse<QueryVehiclesProgressEntity> {
}
