/*
 * Wraps an outgoing byte payload for the socket library and frames it when sent;
 * SocketManager.send hands it to the connection, which calls parse to get the bytes to write.
 */
package com.elsania.visualchartcontrol;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MsgDataBean implements ISendable {
    private byte[] content;

    public byte[] getContent() {
        return content;
    }

    public MsgDataBean(byte[] content) {
        this.content = content;
    }

    @Override
    public byte[] parse() {
        // 4-byte big-endian length header followed by the payload
        ByteBuffer buffer = ByteBuffer.allocate(4 + content.length);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putInt(content.length);
        buffer.put(content);
        return buffer.array();
    }
}
