/*
 * Copies each request with the platform header set. The stored authorization is added when one
 * exists and the request does not opt out through the NO_TOKEN header.
 */
package com.calnevio.base.net.interceptor;

import android.text.TextUtils;

import com.calnevio.base.net.http.RetrofitManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the platform header, and the stored token unless the request is marked NO_TOKEN.
 */
public class AddHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .header(RetrofitManager.PLATFORM_KEY, RetrofitManager.PLATFORM_VALUE);
        // parseBoolean treats a missing header as false, so only a "true" value (in any case)
        // skips the token.
        boolean noToken = Boolean.parseBoolean(request.header(RetrofitManager.NO_TOKEN_KEY));
        String authorization = RetrofitManager.getAuthorization();
        if (!noToken && !TextUtils.isEmpty(authorization)) {
            // header() replaces any authorization value already on the request.
            builder.header(RetrofitManager.AUTHORIZATION_KEY, authorization);
        }
        return chain.proceed(builder.build());
    }
}
