/*
 * Reads state from every response after the call completes. When Set-Cookie headers are present, a
 * set built from this response's values is written under AddCookiesInterceptor.KEY_COOKIE. The
 * Date header, converted to epoch milliseconds, is saved under SP_DATE. The response is returned
 * unchanged.
 */
package com.calnevio.base.net.interceptor;

import android.net.ParseException;

import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * @Description 获取服务器的cookies
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    public static final String SP_DATE = "date";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Charset charset;
    private Gson gson;

    public ReceivedCookiesInterceptor(){
        this.charset = UTF8;
        this.gson = new Gson();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        // A response without Set-Cookie leaves the stored set alone; otherwise the set written
        // contains only this response's cookies.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // The HashSet collapses identical Set-Cookie strings into one.
            HashSet<String> cookies = new HashSet<>();
            for (String header : originalResponse.headers("Set-Cookie")) {
                LogUtils.d("header : "+header);
                cookies.add(header);
            }
            SPUtils.getInstance().put(AddCookiesInterceptor.KEY_COOKIE,cookies);
            LogUtils.d("ReceivedCookiesInterceptor cookies : "+cookies);
        }

        // Missing or empty Date headers are skipped, so the stored timestamp keeps its previous
        // value.
        if (originalResponse.header("Date") != null && !originalResponse.header("Date").isEmpty()) {
            long value = dateToStamp(originalResponse.header("Date"));
            SPUtils.getInstance().put(SP_DATE, value);
        }
        return originalResponse;
    }

    /**
     * 将http请求返回的时间字符串转换成毫秒时间戳
     *
     * @param s 需要转换的时间字符串
     * @return 返回转换后的毫秒时间戳
     */
    public static long dateToStamp(String s) throws ParseException {
        // new Date(String) accepts the RFC 1123 form used by HTTP Date headers; an unparseable
        // value throws IllegalArgumentException, which escapes intercept. The Calendar round trip
        // gives the same value as date.getTime().
        Date date = new Date(s);                   //将字符串添加到date里面
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getTimeInMillis();
    }

}
