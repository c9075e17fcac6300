/*
 * Process-wide singleton that exposes one BtBase through IClient. connect and disconnect go to its
 * manual variants, so user actions switch automatic reconnect off, and disconnect does not notify
 * the listener.
 */
package com.elsania.visualchartcontrol.client;

import com.elsania.visualchartcontrol.MsgDataBean;
import com.elsania.visualchartcontrol.bt.BtBase;

public class MyBtClient implements IClient {
    private static volatile MyBtClient INSTANCE;
    private BtBase btClient;

    private MyBtClient() {
        btClient = new BtBase();
    }

    public static MyBtClient getInstance() {
        // Double-checked locking; INSTANCE is volatile, so other threads see a fully built object.
        if (INSTANCE == null) {
            synchronized (MyBtClient.class) {
                if (INSTANCE == null)
                    INSTANCE = new MyBtClient();
            }
        }
        return INSTANCE;
    }

    @Override
    public void init(SocketActionListener socketActionListener) {
        btClient.init(socketActionListener);
    }

    @Override
    public void connect(String mac) {
        btClient.connectManually(mac);
    }

    @Override
    public void disconnect() {
        btClient.closeManually(false);
    }

    @Override
    public void send(MsgDataBean dataBean) {
        btClient.sendMsg(dataBean);
    }

    @Override
    public int getConnectStatus() {
        return btClient.getConnectStatus();
    }

    @Override
    public String getAddress() {
        String connectAddress = btClient.getConnectAddress();
        // Returns an empty string before any connect has set an address.
        return connectAddress != null ? connectAddress : "";
    }
}
