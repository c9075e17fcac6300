/*
 * Keeps one process-wide OkSocket connection to port 8080 of a configurable IP and relays its
 * events to a single UI callback. init opens the connection on first use, reconnects when the same
 * IP is given again, and switches address when a new IP arrives. When a live link switches
 * address, it goes through a RedirectException disconnect that the adapter turns into a reconnect.
 * send writes frames only while a manager exists. release unhooks and drops the manager, and the
 * next init then builds a new one.
 */
package com.elsania.visualchartcontrol;

import android.text.TextUtils;
import android.util.Log;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

public class SocketManager {

    private static final String TAG = "SocketManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static SocketManager INSTANCE;

    /**
     * Holds one UI listener at a time. setCallBack replaces the previous one, and null stops
     * forwarding while logging goes on.
     */
    private SocketActionToUICallBack callBack;

    public void setCallBack(SocketActionToUICallBack callBack) {
        this.callBack = callBack;
    }

    public static SocketManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SocketManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SocketManager();
                }
            }
        }
        return INSTANCE;
    }

    private SocketManager() {
    }

    private IConnectionManager manager = null;

    private String ip;

    /**
     * Has three paths. With the same IP and an existing manager, it only connects if not
     * connected. With a new IP and an existing manager, it switches address. Otherwise, on the
     * first call or after release, it records the IP and builds a new manager below.
     */
    public void init(String ip) {
        if (!TextUtils.equals(ip,this.ip)) {
            // Both a previous IP and a manager are needed to switch. After release the manager is
            // null, so a new IP falls through to creation.
            if (this.ip != null && manager != null) {
                this.ip = ip;
                if (manager.isConnect()) {
                    // disconnect with a redirect marker; the adapter reconnects to the new address
                    manager.getReconnectionManager().addIgnoreException(RedirectException.class);
                    manager.disconnect(new RedirectException(new ConnectionInfo(ip, 8080)));
                } else {
                    // When not connected, the address can be swapped directly without a disconnect
                    // round trip.
                    manager.switchConnectionInfo(new ConnectionInfo(ip, 8080));
                    manager.connect();
                }
                // Returning here reuses the existing manager instead of replacing it with a second
                // one.
                return;
            } else {
                this.ip = ip;
            }
        } else {
            if (manager != null) {
                if (manager.isConnect()) {
                    return;
                } else {
                    manager.connect();
                    return;
                }
            }
        }

        ConnectionInfo info = new ConnectionInfo(ip, 8080);
        manager = OkSocket.open(info);
        // Starts from the manager's current options, sets a 20-second pulse and connection
        // holding, and applies them back before connecting.
        OkSocketOptions options = manager.getOption();
        OkSocketOptions.Builder builder = new OkSocketOptions.Builder(options);
        builder.setPulseFrequency(20 * 1000L);
        builder.setConnectionHolden(true);
        options = builder.build();
        manager.option(options);
        // The adapter is registered before connect so that the connection-success event reaches
        // it.
        manager.registerReceiver(socketActionAdapter);
        manager.connect();
    }

    /**
     * Logs each library event and forwards it to callBack when one is set. Disconnects caused by a
     * redirect are handled here instead of being forwarded.
     */
    private SocketActionAdapter socketActionAdapter = new SocketActionAdapter() {

        @Override
        public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
            Log.i(TAG, "tt_bt onSocketConnectionSuccess-> ");
            if (callBack != null) {
                callBack.onSocketConnectionSuccess(info, action);
            }
        }

        @Override
        public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
            super.onSocketConnectionFailed(info, action, e);
            Log.i(TAG, "tt_bt onSocketConnectionFailed-> ");
            if (callBack != null) {
                callBack.onSocketConnectionFailed(info, action, e);
            }
        }

        @Override
        public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
            super.onSocketDisconnection(info, action, e);
            Log.i(TAG, "tt_bt onSocketDisconnection-> ");
            // A RedirectException points the manager at the address it carries and reconnects, and
            // the UI is never told. Any other exception, or a null one for a disconnect without
            // error, is forwarded.
            if (e != null) {
                if (e instanceof RedirectException) {
                    Log.d("socket", "正在重定向连接(Redirect Connecting)...");
                    manager.switchConnectionInfo(((RedirectException) e).redirectInfo);
                    manager.connect();
                } else {
                    Log.d("socket", "异常断开(Disconnected with exception):" + e.getMessage());
                    if (callBack != null) {
                        callBack.onSocketDisconnection(info, action, e);
                    }
                }
            } else {
                Log.d("socket", "正常断开(Disconnect Manually)");
                if (callBack != null) {
                    callBack.onSocketDisconnection(info, action, e);
                }
            }
        }

        @Override
        public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
            Log.i(TAG, "tt_bt onSocketReadResponse-> ");
            if (callBack != null) {
                callBack.onSocketReadResponse(info, action, data);
            }
        }

        @Override
        public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
            Log.i(TAG, "tt_bt onSocketWriteResponse-> ");
            if (callBack != null) {
                callBack.onSocketWriteResponse(info, action, data);
            }
        }
    };

    /**
     * Before init or after release the manager is null, so the message is dropped without error.
     */
    public void send(MsgDataBean sendable) {
        if (manager != null) {
            manager.send(sendable);
        }
    }

    public String getIp() {
        return ip;
    }

    /**
     * The reconnection manager is detached and the adapter unregistered first, so the disconnect
     * below reaches no adapter callback. ip is kept, so a later init with the same IP builds a
     * fresh manager.
     */
    public void release() {
        if (manager != null) {
            manager.getReconnectionManager().detach();
            manager.unRegisterReceiver(socketActionAdapter);
            manager.getReconnectionManager().removeAll();
        }
        if (manager != null && manager.isConnect()) {
            manager.disconnect();
        }
        if (manager != null) {
            manager = null;
        }
    }
}
