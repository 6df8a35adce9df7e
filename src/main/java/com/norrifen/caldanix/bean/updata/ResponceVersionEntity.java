/*
 * JSON response wrapper typed to VersionBean that also declares its own status, message and sign
 * fields.
 */
package com.norrifen.caldanix.bean.updata;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * @describe 查询最新版本
 */
public class ResponceVersionEntity extends ResponceJsonEntity<VersionBean> {

    public int status;

    public String message;

    public String sign;

}
