package com.norrifen.caldanix.bean;

import java.io.Serializable;

/**
 * One stored picture of a record: the file's URL and the table and column it belongs to
 * (columnName tells the slots of a screen apart, e.g. "sfzzm_img").
 */
public class ImageBean implements Serializable {
    public String url;
    public String tableName;
    public String columnName;
}
