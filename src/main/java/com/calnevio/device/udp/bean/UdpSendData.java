package com.calnevio.device.udp.bean;

/**
 * UDPClient 发出的消息，Gson 输出 {"code":…}；code 见 UDPClient 中的常量
 */
public class UdpSendData {
    private int code;

    public int getCode() {
        return code;
    }
}
