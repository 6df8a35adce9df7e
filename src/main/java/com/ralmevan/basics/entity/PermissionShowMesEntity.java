/*
 * Plain holder for a title and a content string, both null until assigned.
 */
package com.ralmevan.basics.entity;

/**
 * 权限申请弹窗提示标题内容
 */
public class PermissionShowMesEntity {

    public String title;
    public String content;
}
