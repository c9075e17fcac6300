/*
 * Performs one asynchronous HTTP GET to a device address built from a format string. It reports
 * either the body text or a user-facing message through a Listener. An empty IP or a malformed URL
 * fails at once on the caller's thread. Connection errors, non-2xx status and body read errors
 * fail later from OkHttp's callback.
 */
package com.calnevio.device.http;

import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 从设备 IP 拉取一个文件（GET），供伟伦（53）与蔡司（104）的拉取共用。回调在网络线程上执行。
 */
public final class DevicePull {
    /**
     * One client is shared by all pulls, so its connection pool and dispatcher are reused. It
     * allows 5 s to connect and 10 s per read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public interface Listener {
        void onBody(String body);

        void onFailure(String message);
    }

    private DevicePull() {
    }

    /**
     * @param urlFormat 地址格式，%s 为设备 IP（可带端口）
     * @param what      出错提示里的名称，如“文件”“数据”
     */
    public static void get(String serverIp, String urlFormat, String what, Listener listener) {
        if (TextUtils.isEmpty(serverIp)) {
            listener.onFailure("设备Ip不能为空");
            return;
        }
        Request request;
        try {
            // String.format puts the IP into %s. OkHttp's builder throws IllegalArgumentException
            // when the result is not a valid http or https URL.
            request = new Request.Builder().url(String.format(urlFormat, serverIp)).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure("请求" + what + "地址错误");
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(request.url() + " : " + e);
                listener.onFailure("连接设备失败，请检查设备IP");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                // try-with-resources closes the body on every path, including both early failure
                // returns.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailure("请求" + what + "出错");
                        return;
                    }
                    text = body.string();
                } catch (IOException e) {
                    listener.onFailure("请求" + what + "出错");
                    return;
                }
                // onBody runs only after the body has been closed, so an exception thrown by the
                // listener cannot leave the response open.
                listener.onBody(text);
            }
        });
    }
}
