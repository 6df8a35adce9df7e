package com.caldanix.qrpay.entity.bank;

import com.caldanix.qrpay.entity.base.QrpayResponceInfoEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * 按手机号查询收款人的响应：data.obj 为收款人
 */
public class TransferQueryByTelResponceEntity extends ResponceJsonEntity<QrpayResponceInfoEntity<TransferUserInfoEntity>> {
}
