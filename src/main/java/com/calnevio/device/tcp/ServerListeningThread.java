/*
 * A thread that listens on one TCP port and serves one client at a time. On accept it writes a
 * single 0x01 byte, then reads chunks through HttpRequestHandler, logs them according to byte
 * values at fixed offsets, and answers each chunk with 0xee. A client is closed when a read
 * returns empty or throws, and the loop then accepts the next one. The server socket is closed in
 * finally when binding or accepting fails.
 */
package com.calnevio.device.tcp;

import com.calnevio.base.util.LogUtils;
import com.clj.fastble.utils.HexUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class ServerListeningThread extends Thread {
    private ServerSocket serverSocket;
    private int bindPort;

    public ServerListeningThread(int bindPort) {
        this.bindPort = bindPort;
    }

    @Override
    public void run() {
        try {
            serverSocket = new ServerSocket(bindPort);
            // Clients are handled one after another, so a second client waits in the accept
            // backlog until the first disconnects.
            while (true) {
                Socket socket = serverSocket.accept();
                try {
                    HttpRequestHandler handler = new HttpRequestHandler(socket);
                    OutputStream outputStream = socket.getOutputStream();
                    // connect message
                    outputStream.write(0x01);
                    outputStream.flush();

                    // Each handle call returns whatever one read delivers, so chunk boundaries
                    // need not match the sender's messages.
                    while (true) {
                        byte[] response = handler.handle();
                        if (response.length <= 0) {
                            break;
                        }
                        // The checks run in order, so a leading 0x01 wins over later offsets; the
                        // length guards keep the indexed reads inside the array.
                        if (response[0] == 0x01) {
                            LogUtils.e("connect response");
                        } else if (response.length > 35 && response[35] == 0x02) {
                            // Drains every further read until end of stream without sending 0xee;
                            // after it, one 0xee is written and the next outer read also sees end
                            // of stream, which ends this client.
                            while (true) {
                                byte[] read = handler.handle();
                                if (read.length <= 0) {
                                    break;
                                }
                                LogUtils.e("read img");
                            }
                        } else if (response.length > 20 && response[20] == 0x01) {
                            LogUtils.e("右眼 ： " + HexUtil.formatHexString(response));
                        } else if (response.length > 20 && response[20] == 0x02) {
                            LogUtils.e("左眼 ： " + HexUtil.formatHexString(response));
                        }
                        // Every chunk gets this reply, including chunks that match none of the
                        // branches.
                        outputStream.write(0xee);
                        outputStream.flush();
                    }
                } catch (Exception e) {
                    // Errors from one client are only logged, and the outer loop goes on to accept
                    // the next client.
                    e.printStackTrace();
                } finally {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            // A bind or accept failure ends the thread.
            e.printStackTrace();
        } finally {
            if (serverSocket != null && !serverSocket.isClosed()) {
                try {
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
