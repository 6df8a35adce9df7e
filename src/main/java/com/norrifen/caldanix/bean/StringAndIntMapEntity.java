package com.norrifen.caldanix.bean;

/**
 * 名称与整数类型码的一对（证件类型、准驾车型等选项）。
 */
public class StringAndIntMapEntity {
    private String name;
    private int type;

    public StringAndIntMapEntity(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
