package com.caldanix.businessassemblylib.entity;

import com.caldanix.businessassemblylib.entity.dialog.AppConfigGetAllTableEntity;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.List;

/**
 * The answer of appConfig_getAllTable: the configuration rows in data.objs.
 */
public class AppConfigGetAllTableResponceEntity extends CommenResponse<AppConfigGetAllTableResponceEntity.Data> {

    public static class Data {
        public List<AppConfigGetAllTableEntity> objs;
    }
}
