/*
 * Copies a response and reads the tid of the first entry in its data's results array; any failure
 * while reading, such as a missing or empty array, leaves tid at -1.
 */
package com.amap.api.track.response;

import com.amap.api.col._3trl.g5;

import org.json.JSONArray;
import org.json.JSONObject;

public class TidQueryResponse extends BaseResponse {

    private long tid = -1;

    public TidQueryResponse(BaseResponse order) {
        super(order);
        parseTid();
    }

    private void parseTid() {
        try {
            g5 factory = g5.a().b(getData());

            JSONArray results = factory.c("results");
            JSONObject item = results.getJSONObject(0);

            this.tid = item.optLong("tid");
        } catch (Throwable e) {
            this.tid = -1;
        }
    }

    public long getTid() {
        return tid;
    }

    /**
     * optLong gives 0 when the entry lacks tid, so that case also reports false.
     */
    public boolean hasTid() {
        return 10000 == getErrcode() && tid > 0;
    }
}
