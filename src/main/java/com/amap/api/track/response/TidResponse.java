/*
 * Copies a response and reads a tid from its data once, at construction; isTidRejected matches
 * only errcode 20050.
 */
package com.amap.api.track.response;

import com.amap.api.col._3trl.g5;
import com.amap.api.col._3trl.u5;

public class TidResponse extends BaseResponse{

    private long tid;

    public TidResponse(BaseResponse order) {
        super(order);
        parseTid();
    }

    private void parseTid() {
        g5 factory = g5.a().b(getData());

        this.tid = u5.a(factory.d("tid"));
    }

    public long getTid() {
        return tid;
    }

    public boolean isTidRejected() {
        return 20050 == getErrcode();
    }
}
