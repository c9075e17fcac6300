/*
 * Sends one JSON command per call to a fixed server port and, for the scan-to-connect code, waits
 * briefly for a reply. Both send() overloads queue sendData() on one worker thread, so sends run
 * one at a time in call order. Each send opens its own socket bound to PORT_CLIENT, sends the
 * Gson-serialized UdpSendData to service_ip on PORT_SERVER, and closes the socket in finally.
 * isConnect becomes true on a reported success and false on any exception, and disConnect() clears
 * service_ip so later sends return early.
 */
package com.calnevio.device.udp;

import android.text.TextUtils;

import com.calnevio.device.udp.bean.UdpSendData;
import com.google.gson.Gson;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class UDPClient {
    public static final int PORT_CLIENT = 7778;
    public static final int PORT_SERVER = 8889;

    /**
     * Command codes compared with UdpSendData.getCode(); of these, only SCAN_QR_CODE_10 changes
     * what sendData() does.
     */
    public static final int OPTOTYPE_CONTROL_CODE_2 = 2;
    public static final int FINISH_CODE_4 = 4;
    public static final int SCAN_QR_CODE_10 = 10;
    public static final int OPEN_VISUAL_CODE_11 = 11;


    /**
     * Milliseconds the scan-connect path waits for a reply through setSoTimeout.
     */
    private static final int TIMEOUT = 3000;
    private boolean isConnect = false;
    private String service_ip = "192.168.0.147";
    /**
     * A single thread keeps sends serial, so two calls never try to bind PORT_CLIENT at the same
     * time.
     */
    Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static UDPClient getInstance() {
        return UDPClientHolder.INSTANCE;
    }

    private static class UDPClientHolder {
        private static UDPClient INSTANCE = new UDPClient();
    }

    private UDPClient() {

    }

    public void send(final UdpSendData sendData) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                sendData(sendData,null);
            }
        });
    }

    public void send(final UdpSendData sendData,final SendCallback sendCallback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                sendData(sendData,sendCallback);
            }
        });
    }

    private void sendData(UdpSendData sendData,SendCallback sendCallback) {
        // Also true after disConnect() has set the address to null; no callback fires in that
        // case.
        if (TextUtils.isEmpty(service_ip)) {
            return;
        }
        DatagramSocket client = null;
        DatagramPacket packet;
        InetAddress host;
        byte[] bsend = new Gson().toJson(sendData).getBytes();
        try {
            host = InetAddress.getByName(service_ip);
            packet = new DatagramPacket(bsend, bsend.length, host, PORT_SERVER);
            // A fixed local port gives the server a known port to answer on; the socket is closed
            // in finally after every attempt.
            client = new DatagramSocket(PORT_CLIENT);
            //发送
            client.send(packet);

            if (sendData.getCode() == SCAN_QR_CODE_10){ // 扫码点击连接
                // 等待后台返回连接成功消息
                byte[] brevice = new byte[1024];
                DatagramPacket packet2 = new DatagramPacket(brevice, brevice.length);

                // 设置超时等待时间
                client.setSoTimeout(TIMEOUT);
                // 接收此套接字的数据包
                client.receive(packet2);
                String info = new String(brevice, 0, packet2.getLength());
                // Expects a JSON object with an integer code, where 100 means connected. Any other
                // code fires no callback and leaves isConnect unchanged, while a timeout after
                // 3000 ms or an unparsable reply ends up in the catch below.
                int code = new JSONObject(info).getInt("code");

                if (sendCallback != null && code == 100){
                    isConnect = true;
                    sendCallback.onSuccess();
                }
            }else if (sendCallback != null){
                // For other codes, success means only that send() returned; no reply is read.
                isConnect = true;
                sendCallback.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from name lookup to parsing, clears isConnect even when no callback was
            // given.
            isConnect = false;
            if (sendCallback != null){sendCallback.onFail(e.getMessage());}
        } finally {
            if (client != null) {
                try {
                    client.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getService_ip() {
        return service_ip;
    }

    public void setService_IP(String ip) {
        this.service_ip = ip;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    /**
     * Every later sendData() returns before sending until setService_IP() supplies a non-empty
     * address.
     */
    public void disConnect() {
        service_ip = null;
        isConnect = false;
    }

    public interface SendCallback {
        void onSuccess();

        void onFail(String msg);
    }
}
