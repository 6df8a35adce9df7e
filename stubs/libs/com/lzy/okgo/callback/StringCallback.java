// Stand-in for OkGo 3 (not served here): a Callback whose body is the response text; subclasses
// implement onSuccess and may override the other steps.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback implements Callback<String> {

    private final StringConvert convert = new StringConvert();

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    /** By default only prints the failure. */
    @Override
    public void onError(Response<String> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        String body = convert.convertResponse(response);
        response.close();
        return body;
    }
}
