package com.caldanix.businessassemblylib.entity.dialog;

/**
 * One row of the server's app configuration: a key and its value.
 */
public class AppConfigGetAllTableEntity {
    public String key;
    public String value;
}
