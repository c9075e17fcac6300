/*
 * Logs each exchange in two blocks, the request before it is sent and the response after it
 * arrives, at level BODY. Text bodies are included. NONE passes requests through untouched.
 */
package com.calnevio.base.net.interceptor;

import com.calnevio.base.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs requests and responses through LogUtils: nothing (NONE), or lines, headers and text
 * bodies (BODY).
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BODY
    }

    /**
     * 64 × 1024 = 65,536 bytes at most of a response body go into the log.
     */
    private static final long MAX_BODY_LOG = 64 * 1024;

    /**
     * volatile, so a level set on one thread is seen by requests running on other threads.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE nothing is built or read.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url())
                .append('\n').append(request.headers());
        RequestBody body = request.body();
        // A one-shot body is skipped because writing it into the buffer would use it up before it
        // is sent. Request bodies are not capped.
        if (body != null && !body.isOneShot() && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            log.append(buffer.readUtf8());
        }
        LogUtils.d(log.toString());

        // Timing covers only the call down the chain, not the logging of the request.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtils.d("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)\n").append(response.headers());
        // Bodies with a Content-Encoding, such as gzip, are skipped because their raw bytes are
        // not readable text.
        if (response.body() != null && response.header("Content-Encoding") == null
                && isText(response.body().contentType())) {
            // peekBody copies up to 64 KiB without consuming the body, so the caller still reads
            // it in full. Longer bodies are cut short in the log.
            log.append(response.peekBody(MAX_BODY_LOG).string());
        }
        LogUtils.d(log.toString());
        return response;
    }

    /**
     * Null is never text. Example: "application/json; charset=utf-8" has subtype "json" and counts
     * as text, while "image/png" does not.
     */
    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("xml") || type.subtype().contains("x-www-form-urlencoded"));
    }
}
