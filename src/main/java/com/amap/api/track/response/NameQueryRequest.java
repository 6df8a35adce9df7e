/*
 * Holds a name and sid for an i5 subclass; o() builds its Map from the name as given and the sid
 * written as a decimal string, while p() and n() return the fixed values 304 and 0.
 */
package com.amap.api.track.response;

import com.amap.api.col._3trl.h5;
import com.amap.api.col._3trl.i5;

import java.util.Map;

public final class NameQueryRequest extends i5 {

    private String name;
    private long sid;

    public NameQueryRequest(long sid, String name) {
        this.sid = sid;
        this.name = name;
    }

    @Override
    protected final int p() {
        return 304;
    }

    @Override
    public final int n() {
        return 0;
    }

    @Override
    public final Map<String, String> o() {
        h5 factory = h5.a();
        return factory
                .f("name", name)
                .f("sid", sid + "")
                .h();
    }

}
