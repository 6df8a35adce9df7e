package com.caldanix.qrpay.entity.bank;

import com.caldanix.qrpay.entity.base.QrpayResponceInfoEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

import java.util.List;

/**
 * 最近转账账户列表的响应：data.obj 为收款人列表
 */
public class TransferUserInfoListResponceEntity extends ResponceJsonEntity<QrpayResponceInfoEntity<List<TransferUserInfoEntity>>> {
}
