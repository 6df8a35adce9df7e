package com.ralmevan.basics.utils.net;

import android.content.Context;

import app.base.core.util.network.NetworkUtils;

/**
 * The kind of network the device is on, as the upload records name it.
 */
public class NetWorkUtils {

    /**
     * "WIFI", the mobile network kind (e.g. "LTE"), another connection's type name, or "NONE"
     * when there is no connection.
     */
    public String getNetworkName(Context context) {
        return new NetworkUtils().getNetType(context);
    }
}
