// Stand-in for OkSocket's IConnectionManager: one TCP client connection and its events (the library is not served by any registry here).
package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;

public interface IConnectionManager {

    boolean isConnect();

    /** Starts connecting unless connecting or connected already. */
    void connect();

    /** Manual disconnect: receivers get onSocketDisconnection with a null exception and no reconnect follows. */
    void disconnect();

    /** Disconnect for a reason: receivers get it, and the reconnection manager retries unless it ignores its class. */
    void disconnect(Exception e);

    /** The address the next connect() uses. */
    void switchConnectionInfo(ConnectionInfo info);

    OkSocketOptions getOption();

    void option(OkSocketOptions options);

    void registerReceiver(SocketActionAdapter adapter);

    void unRegisterReceiver(SocketActionAdapter adapter);

    /** Queues data for writing; dropped unless connected. */
    void send(ISendable sendable);

    ReconnectionManager getReconnectionManager();
}
