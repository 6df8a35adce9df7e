package com.caldanix.qrpay.entity.bank;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * isSetPasswordV1 的响应
 */
public class IsSetPasswordResponceEntity extends ResponceJsonEntity<IsSetPasswordEntity> {
}
