package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the car category tree (ApiUrls.CAR_CATEGORY_LIST): data.objs.
 */
public class ResponseCategoryGroupEntity extends CommenResponse<ResponseCategoryBean> {
}
