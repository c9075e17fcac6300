/*
 * Process-wide singleton that adapts the SocketManager network connection to IClient. init stores
 * the listener and installs a callback on SocketManager; that callback updates connectStatus and
 * forwards connect, disconnect, read and write events to the listener on the UI thread. connect
 * marks the status CONNECTING and hands the address string to SocketManager.init. disconnect sets
 * DISCONNECTED and releases the manager without calling the listener. Calling init before connect
 * ensures the callback is in place when the connection reports.
 */
package com.elsania.visualchartcontrol.client;

import com.elsania.visualchartcontrol.MsgDataBean;
import com.elsania.visualchartcontrol.SocketActionToUICallBack;
import com.elsania.visualchartcontrol.SocketManager;
import com.elsania.visualchartcontrol.VccApp;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;

public class MySocketClient implements IClient {
    private static volatile MySocketClient INSTANCE;
    /**
     * Written by the SocketManager callbacks and by the calling thread; read by getConnectStatus.
     */
    int connectStatus;
    SocketActionListener mSocketActionListener;

    private MySocketClient() {
        this.connectStatus = IClient.DISCONNECTED;
    }

    public static MySocketClient getInstance() {
        if (INSTANCE == null) {
            synchronized (MySocketClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MySocketClient();
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public void init(SocketActionListener socketActionListener) {
        this.mSocketActionListener = socketActionListener;

        SocketManager.getInstance().setCallBack(new SocketActionToUICallBack() {
            @Override
            public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                // The status changes at once on the callback thread, while the listener call is
                // posted to the UI thread.
                MySocketClient.this.connectStatus = IClient.CONNECTED;
                // Uses the listener passed to this init call, not mSocketActionListener; a later
                // init replaces both together.
                if (socketActionListener != null) {
                    VccApp.runUi(socketActionListener::onConnected);
                }
            }

            @Override
            public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
                super.onSocketConnectionFailed(info, action, e);
                MySocketClient.this.connectStatus = IClient.DISCONNECTED;
                if (socketActionListener != null) {
                    VccApp.runUi(socketActionListener::onDisConnect);
                }
            }

            @Override
            public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
                super.onSocketDisconnection(info, action, e);
                MySocketClient.this.connectStatus = IClient.DISCONNECTED;
                if (socketActionListener != null) {
                    VccApp.runUi(socketActionListener::onDisConnect);
                }
            }

            @Override
            public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
                // The body bytes are taken on the callback thread before posting, and the posted
                // lambda delivers that array.
                byte[] bodyBytes = data.getBodyBytes();
                if (socketActionListener != null) {
                    VccApp.runUi(() -> socketActionListener.onSocketRead(bodyBytes));
                }
            }

            @Override
            public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
                super.onSocketWriteResponse(info, action, data);
                if (socketActionListener != null) {
                    VccApp.runUi(socketActionListener::onSocketWrite);
                }
            }
        });
    }

    @Override
    public void connect(String mac) {
        // Set and announced before the address is handed to SocketManager.
        this.connectStatus = IClient.CONNECTING;
        if (mSocketActionListener != null) {
            VccApp.runUi(mSocketActionListener::onConnecting);
        }
        SocketManager.getInstance().init(mac);
    }

    @Override
    public void disconnect() {
        // No listener call is made here; onDisConnect comes only if the manager's disconnection
        // callback fires.
        this.connectStatus = IClient.DISCONNECTED;
        SocketManager.getInstance().release();
    }

    @Override
    public void send(MsgDataBean dataBean) {
        SocketManager.getInstance().send(dataBean);
    }

    @Override
    public int getConnectStatus() {
        return connectStatus;
    }

    @Override
    public String getAddress() {
        // The address comes from SocketManager, not from the value last passed to connect.
        return SocketManager.getInstance().getIp();
    }
}
