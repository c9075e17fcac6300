/*
 * Runs a client Bluetooth RFCOMM link to one device, chosen by MAC address, and exchanges framed
 * messages over it. connect opens an insecure socket and hands a blocking read loop to a shared
 * executor. That loop connects, then reads frames of an int flag, an int length and that many
 * payload bytes. sendMsg writes the same frame layout on the stream the loop opened, and notifyUI
 * carries every status change and payload to the listener on the UI thread, updating curStatus
 * there. A read failure closes the socket and, unless a manual action cleared isNeedReconnect,
 * starts a loop thread whose passes wait four seconds and retry connect to the last address.
 */
package com.elsania.visualchartcontrol.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.elsania.visualchartcontrol.MsgDataBean;
import com.elsania.visualchartcontrol.Utils;
import com.elsania.visualchartcontrol.VccApp;
import com.elsania.visualchartcontrol.client.IClient;
import com.elsania.visualchartcontrol.client.SocketActionListener;
import com.xuhao.didi.socket.common.interfaces.basic.AbsLoopThread;
import com.xuhao.didi.socket.common.interfaces.utils.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.UUID;

public class BtBase {
    private static final String TAG = "BtBase";
    /**
     * Socket created by the latest connect; the read task receives it as an argument and keeps its
     * own reference in mSocket.
     */
    private BluetoothSocket socket = null;
    static final UUID SPP_UUID = UUID.fromString("00001234-0000-1000-8000-00805F9B34FB");
    // 蓝牙通信中的标记
    private static final int FLAG_MSG = 0;

    private SocketActionListener socketActionListener;

    /**
     * Socket the read loop is using; closing it here makes a blocked read in loopRead throw, which
     * ends the loop.
     */
    private BluetoothSocket mSocket;
    /**
     * sendMsg writes frames here; it is set only after loopRead has connected.
     */
    private DataOutputStream mOut;
    /**
     * Keeps the read loop running; close() clears it so the loop stops after its current pass.
     */
    private boolean isRead;
    // 连接状态 0:未连接 1:已连接 2:连接中
    private int curStatus = IClient.DISCONNECTED;
    private String connectAddress;
    /**
     * Set while sendMsg writes, so an overlapping call is dropped by checkSend instead of mixing
     * bytes of two frames.
     */
    private boolean isSending;
    /**
     * Whether a read failure starts the reconnect thread; manual actions clear it, and each
     * successful connect sets it again.
     */
    private boolean isNeedReconnect = true;


    /**
     * Call before connecting: notifyUI returns early while the listener is null, and curStatus
     * only changes inside notifyUI.
     */
    public void init(SocketActionListener socketActionListener) {
        this.socketActionListener = socketActionListener;
    }

    // 手动连接蓝牙
    public void connectManually(String mac) {
        // 如果已连接时主动点击重连，则不触发自动重连，以主动点击为主
        if (curStatus == IClient.CONNECTED) {
            // Closing the current link below makes the old read loop fail, and with this flag
            // cleared that failure does not start a reconnect; it is set again when the new link
            // reports CONNECTED.
            isNeedReconnect = false;
        }
        reconnectThread.shutdown();
        connect(mac);
    }


    // 连接蓝牙
    public void connect(String mac) {
        Log.i(TAG, "tt_bt-> 先close再去连接" + mac + "  state = "+curStatus);
        setConnectAddress(mac);
        // curStatus is changed on the UI thread by notifyUI, so this check sees CONNECTING only
        // after that posted update has run.
        if (curStatus == IClient.CONNECTING) {
            Log.i(TAG, "tt_bt connect-> 当前正在连接");
            return;
        }
        // Closes any earlier socket without notifying, so the listener next sees CONNECTING rather
        // than a disconnect.
        close(false);
        // 1.获取蓝牙适配器
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, nothing is attempted and no status is reported.
        if (!bluetoothAdapter.isEnabled()) return;

        notifyUI(IClient.CONNECTING, null);
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(mac);
        try {
            // 创建与设备通信的socket
            socket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
        } catch (IOException e) {
            close(true);
            Log.e(TAG, "tt_bt connect-> createRfcommSocket异常=" + e.toString());
            return;
        }

        // mSocket.connect() blocks until it succeeds or fails, so the connect and the read loop
        // after it run off the caller's thread.
        Utils.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                loopRead(socket);
            }
        });
    }

    // 数据接收的子线程
    void loopRead(BluetoothSocket socket) {
        this.mSocket = socket;
        // 主动连接蓝牙服务端
        Log.i(TAG, "tt_bt-> 开始连接");
        DataInputStream input = null;
        if (!mSocket.isConnected()) {
            try {
                // 客户端发起连接
                mSocket.connect();
                // 输出流
                mOut = new DataOutputStream(mSocket.getOutputStream());
                // 获取设备输入数据
                input = new DataInputStream(mSocket.getInputStream());
            } catch (IOException e) {
                // A failed connect reports DISCONNECTED but does not start the reconnect thread;
                // only a failure while reading does.
                close(true);
                e.printStackTrace();
                Log.e(TAG, "tt_bt loopRead-> 连接异常= " + e.toString());
                return;
            }
        }
        Log.i(TAG, "tt_bt-> 连接成功");
        notifyUI(IClient.CONNECTED, mSocket.getRemoteDevice());
        isRead = true;
        // 接收数据
        int len;
        while (isRead) {
            try {
                // DataInputStream reads big-endian ints. For example, flag 0, then length 3, then
                // three bytes yields a 3-byte payload.
                int firstFlag = input.readInt();
                if (firstFlag == FLAG_MSG) {
                    len = input.readInt(); // 读取的数据长度
                    byte[] buffer = readPayload(input, len);
                    notifyUI(IClient.MSG_READ, buffer);
                }
            } catch (IOException e) {
                // Any read error, including the end of the stream or the exception from closing
                // this socket, ends the loop, because close clears isRead.
                close(true);
                e.printStackTrace();
                Log.e(TAG, "tt_bt loopRead-> socket读取数据异常= " + e.toString());
                if (isNeedReconnect) {
                    Log.i(TAG, "tt_bt loopRead-> 开启重连线程");
                    reconnectThread.start();
                }
            }
        }
    }

    // 按长度读取数据，内存随实际收到的数据增长
    private static byte[] readPayload(DataInputStream input, int len) throws IOException {
        // A negative length is treated as a broken frame, and the IOException takes the same
        // close-and-reconnect path as a lost link.
        if (len < 0) {
            throw new IOException("invalid length: " + len);
        }
        // Capacity starts at no more than 8192 bytes and grows only as bytes arrive; a claimed
        // length of 1,000,000 still starts at 8192.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 8192));
        byte[] chunk = new byte[8192];
        int remaining = len;
        while (remaining > 0) {
            // read may return fewer bytes than asked for. A 20000-byte payload needs at least
            // three reads: 8192, 8192 and 3616.
            int n = input.read(chunk, 0, Math.min(chunk.length, remaining));
            // The stream ended before the promised length arrived.
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    // 发送指令
    public void sendMsg(MsgDataBean dataBean) {
        // A call made while another send is in progress is dropped, not queued.
        if (checkSend()) return;
        isSending = true;
        try {
            mOut.writeInt(FLAG_MSG);
            // Uses the same layout the read loop expects: flag, then content length in bytes, then
            // the content.
            mOut.writeInt(dataBean.getContent().length);
            mOut.write(dataBean.getContent());
            mOut.flush();
            notifyUI(IClient.MSG_WRITE, "发送短消息：" + dataBean);
        } catch (Throwable e) {
            // Any failure drops the link and reports DISCONNECTED.
            close(true);
            Log.e(TAG, "tt_bt-> 发送消息异常,断开蓝牙" + e.toString());
        }
        // Cleared after the catch, so a failed send does not block later sends.
        isSending = false;
    }

    /**
     * Stops the read loop and closes the socket; curStatus changes only when notify is true,
     * through notifyUI.
     */
    public void close(boolean notify) {
        try {
            isRead = false;
            if (mSocket != null)
                mSocket.close();
            if (notify) {
                notifyUI(IClient.DISCONNECTED, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 手动断开连接
    public void closeManually(boolean notify) {
        // Cleared before closing, so the read failure that the close causes does not start the
        // reconnect thread.
        isNeedReconnect = false;
        reconnectThread.shutdown();
        close(notify);
    }

    public String getConnectAddress() {
        return connectAddress;
    }

    public void setConnectAddress(String connectAddress) {
        this.connectAddress = connectAddress;
    }

    public int getConnectStatus() {
        return curStatus;
    }

    private boolean checkSend() {
        if (isSending) {
            Log.i(TAG, "tt_bt checkSend-> 正在发送其它数据,请稍后再发...");
            return true;
        }
        return false;
    }

    ReconnectThread reconnectThread = new ReconnectThread();

    /**
     * Each pass waits four seconds, then retries connect to the last address unless shutdown has
     * been called.
     */
    class ReconnectThread extends AbsLoopThread {
        private boolean isClose;

        @Override
        protected void runInLoopThread() {
            ThreadUtils.sleep(4000);
            // Checked after the sleep, so a shutdown during the wait prevents the retry.
            if (!isClose) {
                Log.i(TAG, "tt_bt runInLoopThread-> 开始重连=" + curStatus);
                connect(connectAddress);
            }
        }

        @Override
        protected void loopFinish(Exception e) {
            Log.i(TAG, "tt_bt loopFinish-> 重连结束");
        }

        @Override
        public void shutdown() {
            // Set before the base loop stops, so a pass that is already sleeping skips its
            // connect.
            isClose = true;
            super.shutdown();
        }

        @Override
        public void start() {
            super.start();
            // Cleared after starting; shutdown sets it again.
            isClose = false;
        }
    }

    /**
     * Posts to the UI thread, so curStatus and the listener calls change there in posting order;
     * MSG_READ and MSG_WRITE leave curStatus unchanged.
     */
    public void notifyUI(int type, Object data) {
        if (socketActionListener == null) return;
        Log.i(TAG, "tt_bt notifyUI-> 连接状态改变 = " + type);
        VccApp.runUi(() -> {
            if (type == IClient.CONNECTING) {
                this.curStatus = type;
                socketActionListener.onConnecting();
            } else if (type == IClient.CONNECTED) {
                Log.i(TAG, "tt_bt notifyUI-> 收到通知断开重连线程");
                // A successful connect turns automatic reconnect back on and stops any retry loop.
                isNeedReconnect = true;
                reconnectThread.shutdown();
                this.curStatus = type;
                socketActionListener.onConnected();
            } else if (type == IClient.DISCONNECTED) {
                this.curStatus = type;
                socketActionListener.onDisConnect();
            } else if (type == IClient.MSG_READ) {
                socketActionListener.onSocketRead((byte[]) data);
            } else if (type == IClient.MSG_WRITE) {
                socketActionListener.onSocketWrite();
            }
        });
    }

}
