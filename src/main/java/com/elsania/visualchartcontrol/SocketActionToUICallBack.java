/*
 * Base class with empty hooks for socket events that SocketManager's adapter forwards. Subclasses
 * override only the events they need, and any hook left alone does nothing.
 */
package com.elsania.visualchartcontrol;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;

public abstract class SocketActionToUICallBack {
    public void onSocketConnectionSuccess(ConnectionInfo info, String action){

    }
    public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e){

    }
    public void onSocketDisconnection(ConnectionInfo info, String action, Exception e){

    }


    /**
     * SocketManager's adapter does not override the IO-thread or pulse events, so it never calls
     * onSocketIOThreadStart, onSocketIOThreadShutdown or onPulseSend.
     */
    public void onSocketIOThreadStart(String action){
    }


    public void onSocketIOThreadShutdown(String action, Exception e){
    }

    public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data){

    }

    public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data){

    }

    public void onPulseSend(ConnectionInfo info, IPulseSendable pulseData){

    }
}
