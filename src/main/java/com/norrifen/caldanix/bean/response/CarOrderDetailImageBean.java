package com.norrifen.caldanix.bean.response;

/**
 * An uploaded receipt or scene photo: the address it is served from.
 */
public class CarOrderDetailImageBean {
    public String fileFullPath;
}
