/*
 * Unchecked exception that carries the address a connection should move to; SocketManager
 * disconnects with it and then reconnects to redirectInfo.
 */
package com.elsania.visualchartcontrol;

import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;

public class RedirectException extends RuntimeException {
    public ConnectionInfo redirectInfo;

    public RedirectException(ConnectionInfo info) {
        this.redirectInfo = info;
    }
}
