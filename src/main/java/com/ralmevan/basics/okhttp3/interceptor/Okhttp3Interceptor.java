/*
 * Passes each request down the OkHttp chain unchanged and returns whatever response the next stage
 * produces.
 */
package com.ralmevan.basics.okhttp3.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class Okhttp3Interceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
