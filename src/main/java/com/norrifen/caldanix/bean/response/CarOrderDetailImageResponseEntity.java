/*
 * Typed JSON response wrapper whose payload is a CarOrderDetailImageBean, adding no members of its
 * own.
 */
package com.norrifen.caldanix.bean.response;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

public class CarOrderDetailImageResponseEntity extends ResponceJsonEntity<CarOrderDetailImageBean> {
}
