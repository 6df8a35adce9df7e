package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the dispatch info of a transport order: the quantity still to dispatch (dddsl) and
 * the fixed quantity per trip (dczl), both as text.
 */
public class ResponseDispatchEntity extends CommenResponse<ResponseDispatchEntity.DispatchData> {

    public static class DispatchData {
        public String dddsl;
        public String dczl;

        public String getDddsl() {
            return dddsl;
        }

        public String getDczl() {
            return dczl;
        }
    }
}
