package com.brimerio.android.demo.list_fragment

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity

/**
 * Response wrapper whose payload is a list of DemoListEntity, parsed from JSON.
 */
class DemoRequestListEntity: ResponceJsonEntity<InfomationResponceListEntity<DemoListEntity>>() {
}
