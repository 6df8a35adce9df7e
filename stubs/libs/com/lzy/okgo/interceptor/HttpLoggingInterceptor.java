// Stand-in for OkGo 3 (not served here): an OkHttp interceptor that writes each request and
// response to java.util.logging (which Android forwards to logcat), in as much detail as the
// print level asks for.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    /** NONE logs nothing, BASIC the request and status lines, HEADERS adds headers, BODY adds text bodies. */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null");
        }
        printLevel = level;
    }

    /** The java.util.logging level the lines are written at. */
    public void setColorLevel(java.util.logging.Level level) {
        if (level == null) {
            throw new NullPointerException("colorLevel == null");
        }
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logRequest(request, chain.connection(), level);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        logResponse(response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start), level);
        return response;
    }

    private void logRequest(Request request, Connection connection, Level level) throws IOException {
        log("--> " + request.method() + ' ' + request.url() + (connection != null ? " " + connection.protocol() : ""));
        if (level != Level.BASIC) {
            RequestBody body = request.body();
            if (body != null && body.contentType() != null) {
                log("\tContent-Type: " + body.contentType());
            }
            if (body != null && body.contentLength() != -1) {
                log("\tContent-Length: " + body.contentLength());
            }
            logHeaders(request.headers());
            if (level == Level.BODY && body != null) {
                if (isPlaintext(body.contentType())) {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    log("\tbody:" + buffer.readString(charsetOf(body.contentType())));
                } else {
                    log("\tbody: maybe [binary body], omitted!");
                }
            }
        }
        log("--> END " + request.method());
    }

    private void logResponse(Response response, long tookMs, Level level) throws IOException {
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        if (level != Level.BASIC) {
            logHeaders(response.headers());
            ResponseBody body = response.body();
            if (level == Level.BODY && body != null) {
                if (isPlaintext(body.contentType())) {
                    ResponseBody copy = response.peekBody(Long.MAX_VALUE);
                    log("\tbody:" + copy.string());
                } else {
                    log("\tbody: maybe [binary body], omitted!");
                }
            }
        }
        log("<-- END HTTP");
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charsetOf(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return charset != null ? charset : UTF8;
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if ("text".equals(mediaType.type())) {
            return true;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("x-www-form-urlencoded") || subtype.contains("json")
                || subtype.contains("xml") || subtype.contains("html");
    }
}
