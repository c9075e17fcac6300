// Stand-in for OkSocket's connection manager: a java.net.Socket client; frames are a 4-byte big-endian body length then the body; events go to the receivers on the main thread (the library is not served by any registry here).
package com.xuhao.didi.socket.client.sdk.client.connection;

import android.os.Handler;
import android.os.Looper;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Each connect() starts one Link thread, which connects and then reads frames while its own writer
 * thread drains the send queue. A failed attempt or an ended connection clears link under this
 * lock, so the next connect() builds a fresh Link, and every event is posted to the receivers
 * through the main-looper handler.
 */
public class SocketConnectionManager implements IConnectionManager {

    private static final int CONNECT_TIMEOUT = 3000;
    private static final int MAX_BODY_LENGTH = 5 * 1024 * 1024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SocketActionAdapter> receivers = new CopyOnWriteArrayList<>();
    private final ReconnectionManager reconnectionManager = new ReconnectionManager(this);
    private volatile ConnectionInfo info;
    private volatile OkSocketOptions options = new OkSocketOptions();
    /** The current attempt or connection; guarded by this. */
    private Link link;

    public SocketConnectionManager(ConnectionInfo info) {
        this.info = info;
    }

    @Override
    public synchronized boolean isConnect() {
        return link != null && link.connected;
    }

    @Override
    public synchronized void connect() {
        if (link != null) {
            return;
        }
        reconnectionManager.cancel();
        link = new Link(info);
        link.start();
    }

    @Override
    public void disconnect() {
        disconnect(null);
    }

    @Override
    public void disconnect(Exception e) {
        Link l;
        synchronized (this) {
            l = link;
        }
        if (l != null) {
            l.end(e);
        }
    }

    @Override
    public void switchConnectionInfo(ConnectionInfo info) {
        this.info = info;
    }

    @Override
    public OkSocketOptions getOption() {
        return options;
    }

    /**
     * The options are only stored and nothing here reads them, so pulse frequency and connection
     * holding have no effect. OkSocket, unlike this stub, applies the options it is given to the
     * connection.
     */
    @Override
    public void option(OkSocketOptions options) {
        this.options = options;
    }

    @Override
    public void registerReceiver(SocketActionAdapter adapter) {
        if (!receivers.contains(adapter)) {
            receivers.add(adapter);
        }
    }

    @Override
    public void unRegisterReceiver(SocketActionAdapter adapter) {
        receivers.remove(adapter);
    }

    @Override
    public synchronized void send(ISendable sendable) {
        if (link != null && link.connected) {
            link.outbox.offer(sendable);
        }
    }

    @Override
    public ReconnectionManager getReconnectionManager() {
        return reconnectionManager;
    }

    private interface Event {
        void deliver(SocketActionAdapter receiver);
    }

    private void dispatch(final Event event) {
        handler.post(() -> {
            for (SocketActionAdapter receiver : receivers) {
                event.deliver(receiver);
            }
        });
    }

    /** One connection: this thread connects and then reads; a second thread writes. */
    private class Link extends Thread {
        final ConnectionInfo target;
        final Socket socket = new Socket();
        final LinkedBlockingQueue<ISendable> outbox = new LinkedBlockingQueue<>();
        volatile boolean connected;
        private boolean ended;
        private Thread writer;

        Link(ConnectionInfo target) {
            super("OkSocket-" + target);
            this.target = target;
        }

        @Override
        public void run() {
            try {
                socket.setTcpNoDelay(true);
                socket.connect(new InetSocketAddress(target.getIp(), target.getPort()), CONNECT_TIMEOUT);
            } catch (IOException | RuntimeException e) {
                failed(e);
                return;
            }
            synchronized (SocketConnectionManager.this) {
                if (ended) {
                    closeQuietly();
                    return;
                }
                connected = true;
                writer = new Thread(this::writeLoop, getName() + "-writer");
                writer.start();
            }
            dispatch(r -> r.onSocketConnectionSuccess(target, SocketActionAdapter.ACTION_CONNECTION_SUCCESS));
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[4];
                while (true) {
                    in.readFully(head);
                    int length = ByteBuffer.wrap(head).getInt();
                    if (length < 0 || length > MAX_BODY_LENGTH) {
                        throw new IOException("bad frame length " + length);
                    }
                    byte[] body = new byte[length];
                    in.readFully(body);
                    final OriginalData data = new OriginalData(body);
                    dispatch(r -> r.onSocketReadResponse(target, SocketActionAdapter.ACTION_READ_COMPLETE, data));
                }
            } catch (IOException e) {
                end(e);
            }
        }

        private void writeLoop() {
            try {
                OutputStream out = socket.getOutputStream();
                while (true) {
                    final ISendable sendable = outbox.take();
                    out.write(sendable.parse());
                    out.flush();
                    dispatch(r -> r.onSocketWriteResponse(target, SocketActionAdapter.ACTION_WRITE_COMPLETE, sendable));
                }
            } catch (IOException e) {
                end(e);
            } catch (InterruptedException e) {
                // ended
            }
        }

        private void failed(final Exception e) {
            synchronized (SocketConnectionManager.this) {
                if (ended) {
                    return;
                }
                ended = true;
                if (link == this) {
                    link = null;
                }
            }
            closeQuietly();
            dispatch(r -> r.onSocketConnectionFailed(target, SocketActionAdapter.ACTION_CONNECTION_FAILED, e));
            reconnectionManager.onFailure(e);
        }

        /** Closes the link once; receivers hear of it only if it was connected. */
        void end(final Exception e) {
            boolean wasConnected;
            synchronized (SocketConnectionManager.this) {
                if (ended) {
                    return;
                }
                ended = true;
                wasConnected = connected;
                connected = false;
                if (link == this) {
                    link = null;
                }
                if (writer != null) {
                    writer.interrupt();
                }
            }
            closeQuietly();
            if (wasConnected) {
                dispatch(r -> r.onSocketDisconnection(target, SocketActionAdapter.ACTION_DISCONNECTION, e));
                reconnectionManager.onFailure(e);
            }
        }

        private void closeQuietly() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
