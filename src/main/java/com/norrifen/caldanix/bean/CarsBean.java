/*
 * Page data plus a list of CarsItemBean rows.
 */
package com.norrifen.caldanix.bean;

import java.util.List;

public class CarsBean {


    public Page page;
    public List<CarsItemBean> objs;
}
