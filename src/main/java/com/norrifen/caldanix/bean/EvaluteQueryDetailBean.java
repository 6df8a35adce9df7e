/*
 * Holds CarriersBean results both as a list in objs and as a single record in obj.
 */
package com.norrifen.caldanix.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluteQueryDetailBean implements Serializable {

    public List<CarriersBean> objs;

    public CarriersBean obj;

}
