/*
 * Runs one process-wide UDP receiver. start() hands startUdpSocket() to a single background
 * thread, which binds UDPClient.PORT_CLIENT and loops, decoding each datagram to a String and
 * passing it to the receive listener. send() reuses the socket held in ds for outgoing packets, so
 * it does nothing until a start() has bound that socket. stop() clears isReceive and closes ds,
 * which makes the blocked receive() throw and ends the loop. Listener callbacks run on the
 * background thread, not the caller's.
 */
package com.calnevio.device.udp;

import com.calnevio.base.util.LogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UDPCenter {
    /**
     * True only while the receive loop runs; isConnected() reports it, and startUdpSocket() checks
     * it so a running loop is not bound twice.
     */
    boolean isReceive;
    UdpSocketListener udpSocketListener;
    UdpReceiveListener udpReceiveListener;
    DatagramSocket ds = null;
    /**
     * With one worker thread, a start() queued while the loop runs waits until that loop exits,
     * then finds isReceive false and binds again.
     */
    Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static UDPCenter getInstance() {
        return UDPCenterHolder.INSTANCE;
    }

    private static class UDPCenterHolder {
        private static UDPCenter INSTANCE = new UDPCenter();
    }

    private UDPCenter() {

    }

    public void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                startUdpSocket();
            }
        });
    }

    private void startUdpSocket() {
        if (isReceive){return;}
        byte[] inByte = new byte[1024];
        try {
            // If the port is already held, the message goes to onError and the thread returns
            // without entering the loop.
            ds = new DatagramSocket(UDPClient.PORT_CLIENT);
        } catch (SocketException e) {
            LogUtils.d("[t_t] -> " + e.getMessage());
            if (udpSocketListener != null) {
                udpSocketListener.onError(e.getMessage());
            }
            return;
        }
        LogUtils.d("[t_t] -> 开始接收客户端发来的数据");
        // One packet over a 1024-byte buffer serves every datagram; longer datagrams are truncated
        // to 1024 bytes, and the text is decoded with the platform default charset from only the
        // getLength() bytes.
        DatagramPacket receivePacket = new DatagramPacket(inByte, inByte.length);
        if (udpSocketListener != null) {
            udpSocketListener.onStart();
        }
        isReceive = true;
        while (isReceive) {
            try {
                //监听客户端发出的数据
                ds.receive(receivePacket);
            } catch (IOException e) {
                // Also reached when stop() closes ds from another thread; either way the loop ends
                // and the stop() call after it runs.
                LogUtils.e("[t_t] -> 接收异常:" + e.getMessage());
                isReceive = false;
                break;
            }
            //解析  将二进制文件转换成需要的数据
            String info = new String(receivePacket.getData(), 0, receivePacket.getLength());
            LogUtils.d("[t_t] -> 收到的数据:" + info);
            if (udpReceiveListener != null) {
                // Called on the worker thread once per datagram, before the next receive starts.
                udpReceiveListener.onUdpReceive(info);
            }
            // receive() shrinks the packet length to the datagram just read, so it is reset to
            // 1024: after a 10-byte datagram the length is 10, and a following 50-byte datagram
            // would otherwise be cut to 10 bytes.
            receivePacket.setLength(inByte.length);
        }
        stop();
    }

    /**
     * Sends from the receiving socket, so the source port is PORT_CLIENT; an unresolvable ip is
     * printed and the packet dropped, and send errors are printed rather than passed to a
     * listener.
     */
    public void send(byte[] data, String ip, int port) {
        InetAddress serverAddress = null;
        try {
            serverAddress = InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        if (ds != null && serverAddress != null) {
            // 构建要发送的数据包
            DatagramPacket dp = new DatagramPacket(data, data.length,
                    serverAddress, port);
            // 发送该数据包
            try {
                ds.send(dp);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setUdpListener(UdpSocketListener listener) {
        this.udpSocketListener = listener;
    }

    public void unUdpListener() {
        udpSocketListener = null;
    }

    public void setUdpReceiveListener(UdpReceiveListener listener) {
        this.udpReceiveListener = listener;
    }

    public void unUdpReceiveListener() {
        udpReceiveListener = null;
    }

    /**
     * A second call only clears the flag, because a closed socket is skipped; ds keeps the closed
     * socket, so send() afterwards fails with a printed exception.
     */
    public void stop() {
        isReceive = false;
        if (ds != null && !ds.isClosed()) {
            ds.close();
            LogUtils.d("[t_t] -> UdpSocket关闭");
        }
    }

    public boolean isConnected() {
        return isReceive;
    }

    public interface UdpSocketListener {
        void onStart();

        void onError(String msg);
    }

    public interface UdpReceiveListener {
        void onUdpReceive(String msg);
    }
}
