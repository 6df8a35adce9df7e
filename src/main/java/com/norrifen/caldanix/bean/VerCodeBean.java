/*
 * Holds a single String msgId, which is null until it is set.
 */
package com.norrifen.caldanix.bean;

public class VerCodeBean {

    /**
     * msgId : e7b68a260f544b86949c96b0bd2aa6c8
     */

    public String msgId;

}
