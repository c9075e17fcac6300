package com.elsania.visualchartcontrol.client;

/**
 * Both clients call these methods on the UI thread through VccApp.runUi.
 */
public interface SocketActionListener {
    // 连接 socket 成功
    void onConnected();

    // 断开连接
    void onDisConnect();

    // 正在连接
    void onConnecting();

    // 接收到数据
    void onSocketRead(byte[] data);

    // 发送数据
    void onSocketWrite();
}
