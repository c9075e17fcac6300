/*
 * Fetches the biometer's latest result over HTTP and hands it to one UI callback, through a single
 * shared instance. setServerIp must run before getZeissData, which passes the address and URL
 * template to DevicePull and gets back either a body or a failure message. The body is parsed with
 * Gson into ZeissData. Parse errors, an empty result and transport failures all end in fail, which
 * wraps the message in an Exception for onFailure. The connected flag is only stored here for
 * callers; nothing in this class changes it.
 */
package com.calnevio.device.http.zeiss;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.http.DevicePull;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 蔡司生物测量仪（104）：从设备 IP 拉取最近一次测量结果（GET http://&lt;ip&gt;/data.json，格式见 ZeissData）。
 * 回调在网络线程上执行。
 */
public class ZeissHttpCenter {
    /**
     * %s 为设备 IP，可带端口
     */
    private static final String DATA_URL = "http://%s/data.json";
    private final Gson gson = new Gson();
    private String serverIp;
    private boolean connectedState = false;
    /**
     * Only one callback is held, and setCallback replaces any earlier one, so only the screen that
     * registered last is told.
     */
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
        DevicePull.get(serverIp, DATA_URL, "数据", new DevicePull.Listener() {
            @Override
            public void onBody(String json) {
                // The field is copied to a local so that a removeCallback between the null check
                // and the call cannot cause a NullPointerException.
                CallbackUI cb = callback;
                if (cb != null) {
                    // This fires as soon as any body arrives, before parsing, so a caller may get
                    // onResponse() followed by onFailure.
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
                // Gson returns null rather than throwing for an empty body, and that case lands
                // here.
                if (data == null) {
                    fail("设备暂无数据");
                    return;
                }
                // Read again, because the callback may have been swapped or removed while parsing.
                cb = callback;
                if (cb != null) {
                    cb.onResponse(data);
                }
            }

            @Override
            public void onFailure(String message) {
                fail(message);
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
