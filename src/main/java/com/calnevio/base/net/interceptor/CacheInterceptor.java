/*
 * Reads the connectivity state once per request. That state picks both the request's cache mode
 * and the Cache-Control header written onto the response.
 */
package com.calnevio.base.net.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calnevio.base.util.Utils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offline: requests are served from the cache only. Online: responses may be cached for a minute;
 * offline they stay usable for up to four weeks.
 */
public class CacheInterceptor implements Interceptor {

    private static final int ONLINE_MAX_AGE = 60;
    /**
     * 60 × 60 × 24 × 28 = 2,419,200 seconds, which is 28 days.
     */
    private static final int OFFLINE_MAX_STALE = 60 * 60 * 24 * 28;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean online = isNetworkConnected();
        if (!online) {
            // FORCE_CACHE keeps the request off the network. With no usable cached copy, OkHttp
            // answers with a 504 response.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        // Online this gives "public, max-age=60", and offline "public, only-if-cached,
        // max-stale=2419200". The value replaces whatever Cache-Control the server sent.
        String cacheControl = online ? "public, max-age=" + ONLINE_MAX_AGE
                : "public, only-if-cached, max-stale=" + OFFLINE_MAX_STALE;
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build();
    }

    private static boolean isNetworkConnected() {
        // Relies on Utils having been given a context first. A missing ConnectivityManager or
        // active network counts as offline.
        ConnectivityManager manager = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
