package com.brimerio.android.demo.list_fragment

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.caldanix.qrpay.entity.AccountDataEntity as PayInfoEntity

/**
 * Response wrapper whose payload is a list of PayInfoEntity, for parsing a pay info list reply.
 */
class PayInfoResponcetListEntity: ResponceJsonEntity<InfomationResponceListEntity<PayInfoEntity>>() {
}
