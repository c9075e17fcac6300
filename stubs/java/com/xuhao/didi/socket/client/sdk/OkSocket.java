// Stand-in for OkSocket's entry point: opens a connection manager for a server address (the library is not served by any registry here).
package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.SocketConnectionManager;

public class OkSocket {

    public static IConnectionManager open(ConnectionInfo info) {
        return new SocketConnectionManager(info);
    }
}
