package com.caldanix.businessassemblylib.entity;

import com.caldanix.businessassemblylib.entity.dialog.AppConfigGetAllTableEntity;
import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;

/**
 * The answer of appConfig_getAllTable: the configuration rows in data.objs.
 */
public class AppConfigGetAllTableResponceEntity extends CommenResponse<InfomationResponceListEntity<AppConfigGetAllTableEntity>> {
}
