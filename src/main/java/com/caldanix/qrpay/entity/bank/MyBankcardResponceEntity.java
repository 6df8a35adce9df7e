package com.caldanix.qrpay.entity.bank;

import com.caldanix.qrpay.entity.base.QrpayResponceInfoEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

import java.util.List;

/**
 * 银行卡包列表的响应：data.obj 为银行卡列表
 */
public class MyBankcardResponceEntity extends ResponceJsonEntity<QrpayResponceInfoEntity<List<BankcardEntity>>> {
}
