/*
 * Carries the texts of a permission tips dialog as public fields; any field left unset stays null.
 */
package com.ralmevan.picture.selector.entity;

public class PermissionDefDialogMesEntity {
    /**
     * 标题
     */
    public String title;

    /**
     * 文本内容
     */
    public String textContext;

    /**
     * 放弃按钮名称
     */
    public String abolish;


    /**
     * 设置按钮名称
     */
    public String setting;
}
