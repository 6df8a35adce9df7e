/*
 * Pairs the paging counters in page with a list of CarriersBean results in objs.
 */
package com.norrifen.caldanix.bean;

import java.io.Serializable;
import java.util.List;

public class CreditQueryBean implements Serializable {
    public Page page;

    public List<CarriersBean> objs;

}
