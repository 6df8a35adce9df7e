package com.norrifen.caldanix.bean;

import com.ralmevan.basics.entity.CommenResponse;

/**
 * The sign-in answer: the user with its token, the track-service ids, and the vehicle waybill
 * (clydId, clydh) still open for this account, if any.
 */
public class ResponseLoginServerEntity extends CommenResponse<ResponseLoginServerEntity.Data> {

    public static class Data {
        public ProjectUserEntity obj;
        public Update update;
        public String clydId;
        public String clydh;
        public int userStatus;
        public int accountExamineStatus;
    }

    public static class Update {
        public String tid;
        public String trid;
    }
}
