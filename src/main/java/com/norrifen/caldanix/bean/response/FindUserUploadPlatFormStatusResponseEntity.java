/*
 * Typed common response whose payload is a FindUserUploadPlatFormStatusEntity; it adds no members
 * of its own.
 */
package com.norrifen.caldanix.bean.response;

import com.ralmevan.basics.entity.CommenResponse;
import com.norrifen.caldanix.bean.FindUserUploadPlatFormStatusEntity;

public class FindUserUploadPlatFormStatusResponseEntity extends CommenResponse<FindUserUploadPlatFormStatusEntity> {
}
