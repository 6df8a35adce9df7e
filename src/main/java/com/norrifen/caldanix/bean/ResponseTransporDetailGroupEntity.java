package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.goods.TransporDetailGroupEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the transport order detail: the order in data.obj.
 */
public class ResponseTransporDetailGroupEntity extends CommenResponse<TransporDetailGroupEntity> {
}
