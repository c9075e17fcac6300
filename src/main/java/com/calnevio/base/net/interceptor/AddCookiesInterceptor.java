/*
 * Adds each stored cookie string as its own Cookie request header, reading the set that
 * ReceivedCookiesInterceptor saved under KEY_COOKIE.
 */
package com.calnevio.base.net.interceptor;

import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.SPUtils;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description 为request添加cookies
 */
public class AddCookiesInterceptor implements Interceptor {
    public static final String KEY_COOKIE = "cookie";
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();

        // With the empty-set default and no saved cookies, the loop adds no headers.
        HashSet<String> preferences = (HashSet<String>) SPUtils.getInstance().getStringSet(KEY_COOKIE,new HashSet<>());
        LogUtils.d("AddCookiesInterceptor preferences : "+preferences);

        if (preferences != null)
            for (String cookie : preferences) {
                // addHeader appends, so three stored cookies give three Cookie lines, and any
                // Cookie header already on the request stays.
                builder.addHeader("Cookie", cookie);
                LogUtils.d("Adding Header Cookie--->: " + cookie);
            }
        return chain.proceed(builder.build());
    }
}
