/*
 * Maps a parsed response's flag to a code: 1 for "L", 2 for "A", otherwise -1; a null flag also
 * yields -1.
 */
package com.ralmevan.basics.okhttp3.interceptor.response;

import android.text.TextUtils;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

public class ResponseInterceptor{

    public static int interceptor(ResponceJsonEntity jsonBean){
        int code = -1;
        if(TextUtils.equals("L", jsonBean.flag)){
            code = 1;
        }
        if(TextUtils.equals("A", jsonBean.flag)){
            code = 2;
        }
        return code;
    }

}
