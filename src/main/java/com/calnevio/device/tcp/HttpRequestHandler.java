/*
 * Returns the bytes delivered by one socket read, trimmed to their count, or an empty array at end
 * of stream.
 */
package com.calnevio.device.tcp;

import java.io.IOException;
import java.net.Socket;

/**
 * 从socket读取一次数据，最多2048字节
 */
class HttpRequestHandler {
    Socket socket;

    public HttpRequestHandler(Socket socket) {
        this.socket = socket;
    }

    public byte[] handle() throws IOException {
        byte[] bytes = new byte[2048];
        int read = socket.getInputStream().read(bytes);

        // A return of -1 at end of stream becomes an empty array, which callers treat as
        // disconnection.
        if (read <= 0) {
            return new byte[0];
        }
        byte[] bytes1 = new byte[read];
        System.arraycopy(bytes, 0, bytes1, 0, read);
        return bytes1;
    }
}
