/*
 * Shared contract for the Bluetooth and network socket clients, with shared status and message
 * type codes.
 */
package com.elsania.visualchartcontrol.client;

import com.elsania.visualchartcontrol.MsgDataBean;

public interface IClient {
    int DISCONNECTED = 0;
    int CONNECTED = 1;
    int CONNECTING = 2;
    int MSG_READ = 3;
    int MSG_WRITE = 4;

    void init(SocketActionListener socketActionListener);

    void connect(String mac);

    void disconnect();

    void send(MsgDataBean dataBean);

    int getConnectStatus();

    String getAddress();
}
