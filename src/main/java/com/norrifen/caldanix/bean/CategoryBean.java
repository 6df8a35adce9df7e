package com.norrifen.caldanix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A car category of the category tree (name) with its car types (childList: name, code).
 */
public class CategoryBean implements Serializable {

    public String name;
    public String code;
    public List<ChildListBean> childList;

    public String getName() {
        return name;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public static class ChildListBean implements Serializable {
        public String name;
        public String code;

        public String getCode() {
            return code;
        }
    }
}
