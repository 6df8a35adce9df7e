package com.norrifen.caldanix.bean;

import java.util.ArrayList;

/**
 * data of the car category tree: objs, the categories in order.
 */
public class ResponseCategoryBean {

    private ArrayList<CategoryBean> objs;

    public ArrayList<CategoryBean> getObjs() {
        return objs;
    }
}
