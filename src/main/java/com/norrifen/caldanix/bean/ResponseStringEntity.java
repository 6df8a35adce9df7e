package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of a bid or price submission: flag, msg and data.result.
 */
public class ResponseStringEntity extends CommenResponse<ResponseResultEntity> {
}
