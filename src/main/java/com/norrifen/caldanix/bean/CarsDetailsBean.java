/*
 * Serializable holder of one GoodsBean and an ImageBean list.
 */
package com.norrifen.caldanix.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CarsDetailsBean implements Serializable {

    public GoodsBean obj;
    public ArrayList<ImageBean> objs;

}
