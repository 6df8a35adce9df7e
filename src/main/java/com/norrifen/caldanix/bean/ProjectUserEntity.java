/*
 * Extends UserEntity without adding any members, which gives that entity a type in this package.
 */
package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.UserEntity;

public class ProjectUserEntity extends UserEntity {


}
