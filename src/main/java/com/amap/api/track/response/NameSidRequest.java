/*
 * Holds a name and sid for an i5 subclass; o() builds a new HashMap on each call, writing sid as a
 * decimal string such as "42", and p() returns 101.
 */
package com.amap.api.track.response;

import com.amap.api.col._3trl.i5;

import java.util.HashMap;

public final class NameSidRequest extends i5 {

    private String name;
    private long sid;

    public NameSidRequest(String name, long sid) {
        this.name = name;
        this.sid = sid;
    }

    @Override
    public final HashMap<String, String> o() {
        HashMap<String, String> ds = new HashMap<>();
        ds.put("name", name);
        ds.put("sid", "" + sid);
        return ds;
    }

    @Override
    public final int p() {
        return 101;
    }
}
