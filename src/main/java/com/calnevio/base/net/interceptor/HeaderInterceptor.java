/*
 * Adds every entry of a caller-supplied map as a request header; RetrofitManager.setHeaders
 * creates one instance per call.
 */
package com.calnevio.base.net.interceptor;

import com.calnevio.base.util.LogUtils;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description :  为request添加header
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * The constructor replaces this TreeMap with the caller's map, stored by reference, so later
     * changes to that map show up on later requests; a null map adds nothing.
     */
    private Map<String, Object> headerMaps = new TreeMap<>();

    public HeaderInterceptor(Map<String, Object> headers) {

        this.headerMaps = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        LogUtils.d("HeaderInterceptor : "+headerMaps);
        Request.Builder builder = chain.request().newBuilder();
        if (headerMaps != null && headerMaps.size() > 0) {
            for (Map.Entry<String, Object> entry : headerMaps.entrySet()) {

                // Values must be Strings or the cast throws ClassCastException; addHeader appends
                // rather than replacing an existing header of the same name.
                builder.addHeader(entry.getKey(), (String) entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }

}
