/*
 * Holds the outcome of a track service call as an error code, message, detail and raw data string,
 * and parses it from a JSON body. parse returns a new instance on every path: an empty or non-JSON
 * body yields code 3003 with the fixed fallback text. The typed responses in this package take
 * such an instance in their constructor, copy its fields and then read their own values from the
 * data string.
 */
package com.amap.api.track.response;

import android.text.TextUtils;

import org.json.JSONObject;

public class BaseResponse {

    protected int errcode;
    protected String errmsg;
    protected String errdetail;
    protected String data;

    /**
     * A null argument returns early, leaving errcode at 0 and the strings null, so isSuccess is
     * then false.
     */
    public BaseResponse(BaseResponse order) {
        if (order == null) {
            return;
        }
        this.errcode = order.getErrcode();
        this.errmsg = order.getErrmsg();
        this.data = order.getData();
    }

    /**
     * trid is left out unless positive, e.g. (1, 2, 0) gives " sid=1 , tid=2" and (1, 2, 5)
     * appends " , trid=5".
     */
    protected static String formatIds(long sid, long tid, long trid) {
        if (trid <= 0) {
            return " sid=" + sid + " , tid=" + tid;
        }
        return " sid=" + sid + " , tid=" + tid + " , trid=" + trid;
    }

    public static BaseResponse parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return new BaseResponse(
                    3003,
                    "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                    "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                    "");
        }

        try {
            JSONObject result = new JSONObject(value);
            // Each missing key falls back on its own default, so a body holding only errcode still
            // gets the fixed message and detail and empty data.
            int errcode = result.optInt("errcode", 3003);
            String errmsg = result.optString("errmsg", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
            String errdetail = result.optString("errdetail", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
            String data = result.optString("data", "");
            return new BaseResponse(errcode, errmsg, errdetail, data);
        } catch (Throwable e) {
            // unparsable body: reported as a failed network request below
        }

        return new BaseResponse(
                3003,
                "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                "");
    }

    public BaseResponse(int errcode, String errmsg, String data) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.errdetail = errmsg;
        this.data = data;
    }

    public BaseResponse(int errcode, String errmsg, String errdetail, String data) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.errdetail = errdetail;
        this.data = data;
    }
    protected final boolean isAuthFailed() {
        return 20101 == getErrcode();
    }

    public String getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrdetail() {
        return errdetail;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getMessageWithIds(long sid, long tid, long trid) {

        return errmsg + formatIds(sid, tid, trid) + ".";
    }

    /**
     * Only errcode 10000 counts as success, just as isAuthFailed matches only 20101.
     */
    public boolean isSuccess() {
        return 10000 == getErrcode();
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrdetail(String errdetail) {
        this.errdetail = errdetail;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
