package com.calnevio.device.http.zeiss;

import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 蔡司生物测量仪（104）：从设备 IP 拉取最近一次测量结果（GET http://&lt;ip&gt;/data.json，格式见 ZeissData）。
 * 回调在网络线程上执行。
 */
public class ZeissHttpCenter {
    /**
     * %s 为设备 IP，可带端口
     */
    private static final String DATA_URL = "http://%s/data.json";
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    private String serverIp;
    private boolean connectedState = false;
    private CallbackUI callback;

    public interface CallbackUI {
        void onResponse();

        void onResponse(ZeissData data);

        void onFailure(Exception e);
    }

    private ZeissHttpCenter() {
    }

    private static class ZeissHttpCenterHolder {
        private static ZeissHttpCenter zeissHttpCenter = new ZeissHttpCenter();
    }

    public static ZeissHttpCenter getInstance() {
        return ZeissHttpCenterHolder.zeissHttpCenter;
    }

    public void setCallback(CallbackUI callback) {
        this.callback = callback;
    }

    public void removeCallback() {
        this.callback = null;
    }

    public void setServerIp(String ip) {
        this.serverIp = ip;
    }

    public boolean isConnected() {
        return connectedState;
    }

    public void setConnectedState(boolean connectedState) {
        this.connectedState = connectedState;
    }

    /**
     * 异步获取数据：成功连接后先回调 onResponse()，再回调 onResponse(data) 或 onFailure。
     */
    public void getZeissData() {
        if (TextUtils.isEmpty(serverIp)) {
            fail("设备Ip不能为空");
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(String.format(DATA_URL, serverIp)).build();
        } catch (IllegalArgumentException e) {
            fail("请求地址错误");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("zeiss : " + e);
                fail("连接设备失败，请检查设备IP");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail("请求数据出错");
                        return;
                    }
                    json = body.string();
                } catch (IOException e) {
                    fail("请求数据出错");
                    return;
                }
                CallbackUI cb = callback;
                if (cb != null) {
                    cb.onResponse();
                }
                LogUtils.d("zeiss : " + json);
                ZeissData data;
                try {
                    data = gson.fromJson(json, ZeissData.class);
                } catch (JsonParseException e) {
                    fail("解析数据出错");
                    return;
                }
                if (data == null) {
                    fail("设备暂无数据");
                    return;
                }
                cb = callback;
                if (cb != null) {
                    cb.onResponse(data);
                }
            }
        });
    }

    private void fail(String message) {
        LogUtils.d(message);
        CallbackUI cb = callback;
        if (cb != null) {
            cb.onFailure(new Exception(message));
        }
    }
}
