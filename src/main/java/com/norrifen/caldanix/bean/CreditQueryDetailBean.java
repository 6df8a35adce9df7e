/*
 * Holds detail results as a CarriersBean list under the singular name obj.
 */
package com.norrifen.caldanix.bean;

import java.io.Serializable;
import java.util.List;

public class CreditQueryDetailBean implements Serializable {
    public List<CarriersBean> obj;
}
