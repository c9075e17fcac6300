/*
 * Runs up to three phone-side listeners on the default AndroidAsync server and routes what devices
 * send to listeners held by one shared instance. startWeilunServer and startSuoweiSocketServer
 * each bind once and remember the latest accepted socket, which the isConnect checks, the
 * writeToServer heartbeat and the stop methods use. Data from the first server goes raw to
 * SocketResultListener. The second server buffers text per connection until a full record arrives,
 * acknowledges it and passes the parsed bean on. Stop methods clear the fields at once and post
 * the real closing to the AndroidAsync thread, so a new start may follow immediately.
 */
package com.calnevio.device.tcp;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.analyser.entity.EyeResultBean;
import com.calnevio.device.analyser.util.ParseSuoweiBleData;
import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.callback.ListenCallback;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 手机端的 TCP 服务（AndroidAsync，监听所有网卡）：
 * <ul>
 * <li>伟伦（52）9100 端口：每段数据交给 SocketResultListener.onMessageReceive，设备断开时 onSocketEnd；</li>
 * <li>索维（58）9000 端口：文本累积到一条完整记录（格式见 ParseSuoweiBleData）后解析，回复 "SUCC"，
 * 结果交给 SuoweiDataReceiveListener；</li>
 * <li>8888 端口的 HTTP 服务：GET / 回复 "ok"，供设备检查手机是否可达。</li>
 * </ul>
 * 回调都在 AndroidAsync 的线程上执行。
 */
public class TCPCenter {
    /**
     * Written back once per complete record, after the buffer has been cleared.
     */
    private static final byte[] SUOWEI_ACK = "SUCC".getBytes(StandardCharsets.US_ASCII);
    /**
     * These two bytes are the heartbeat, and a failed write of them is what reports the link as
     * lost.
     */
    private static final byte[] HEARTBEAT = "\r\n".getBytes(StandardCharsets.US_ASCII);

    /**
     * Volatile because callbacks run on the AndroidAsync thread while start, stop and the
     * isConnect checks run on other threads. A non-null server field is what turns a second start
     * into a no-op.
     */
    private volatile AsyncServerSocket weilunServer;
    private volatile AsyncServerSocket suoweiServer;
    private volatile AsyncSocket weilunClient;
    private volatile AsyncSocket suoweiClient;
    /**
     * Not volatile, since it is read and written only inside synchronized methods.
     */
    private AsyncHttpServer asyncHttpServer;
    private volatile AsyncServerSocket httpServerSocket;

    private volatile SocketStatusListener socketStatusListener;
    private volatile SocketResultListener socketResultListener;
    private volatile SuoweiDataReceiveListener suoweiDataReceiveListener;
    /**
     * Copy-on-write, so notifyHeartBeatClose can iterate on the network thread while listeners are
     * added or removed. Adding skips null and any listener already present by equals.
     */
    private final List<TcpSocketHeartBeatCloseListener> heartBeatCloseListeners = new CopyOnWriteArrayList<>();

    private TCPCenter() {
    }

    private static class TCPCenterHolder {
        /**
         * Created when getInstance first loads the holder class, which the JVM does once and
         * thread-safely.
         */
        private static TCPCenter tcpCenter = new TCPCenter();
    }

    public static TCPCenter getInstance() {
        return TCPCenterHolder.tcpCenter;
    }

    public void setSocketStatusListener(SocketStatusListener listener) {
        this.socketStatusListener = listener;
    }

    public void setTcpSocketHeartBeatCloseListener(TcpSocketHeartBeatCloseListener listener) {
        if (listener != null && !heartBeatCloseListeners.contains(listener)) {
            heartBeatCloseListeners.add(listener);
        }
    }

    /**
     * 移除最后设置的监听，先设置的（如 Application 的）保留。
     */
    public void removeTcpSocketHeartBeatCloseListener() {
        // Removes by position, not identity. With listeners A then B added, one call drops B; a
        // second call drops A too.
        int size = heartBeatCloseListeners.size();
        if (size > 0) {
            heartBeatCloseListeners.remove(size - 1);
        }
    }

    public void setSocketResultListener(SocketResultListener listener) {
        this.socketResultListener = listener;
    }

    public void removeSocketResultListener(SocketResultListener listener) {
        // Cleared only while the given listener is still the current one, so a screen leaving
        // after another has registered does not wipe the newer listener.
        if (socketResultListener == listener) {
            socketResultListener = null;
        }
    }

    public void setSuoweiDataReceiveListener(SuoweiDataReceiveListener listener) {
        this.suoweiDataReceiveListener = listener;
    }

    /**
     * 服务运行中时不为 null
     */
    public AsyncServerSocket getWeilunServer() {
        return weilunServer;
    }

    public AsyncServerSocket getSuoweiServer() {
        return suoweiServer;
    }

    /**
     * 是否有设备连在伟伦服务上
     */
    public boolean isConnectByWeilunServer() {
        return weilunClient != null;
    }

    public boolean isConnectBySuoweiServer() {
        return suoweiClient != null;
    }

    /**
     * 本机 IPv4 地址，优先 Wi-Fi（wlan）网卡，没有时为空字符串
     */
    public String getLocalIp() {
        // Keeps the first non-loopback IPv4 found on a non-wlan interface as a fallback. For
        // example, if an active mobile interface is listed before wlan0, its address fills this,
        // but wlan0's address is then returned instead.
        String other = "";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the device has no interfaces, and the empty
            // string is returned then.
            if (interfaces == null) {
                return other;
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        if (networkInterface.getName().startsWith("wlan")) {
                            return address.getHostAddress();
                        }
                        if (other.isEmpty()) {
                            other = address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException thrown partway through still returns whatever was found before it,
            // which may be empty.
            LogUtils.e("getLocalIp : " + e.getMessage());
        }
        return other;
    }

    /**
     * 已在运行时不重复启动。ip 只用于日志，服务监听所有网卡。
     */
    public synchronized void startWeilunServer(String ip, int port) {
        // The synchronized method plus this check makes repeat starts no-ops until
        // stopWeilunServer clears the field.
        if (weilunServer != null) {
            return;
        }
        LogUtils.d("startWeilunServer " + ip + ":" + port);
        weilunServer = AsyncServer.getDefault().listen(null, port, new ServerCallback() {
            @Override
            public void onAccepted(final AsyncSocket socket) {
                // Each new connection overwrites the field, so only the latest device counts for
                // isConnectByWeilunServer and the heartbeat. An earlier socket keeps delivering
                // data but is no longer tracked.
                weilunClient = socket;
                notifyAccepted(socket);
                socket.setDataCallback(new DataCallback() {
                    @Override
                    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                        SocketResultListener listener = socketResultListener;
                        if (listener != null) {
                            listener.onMessageReceive(bb);
                        }
                        // The buffer is recycled right after the listener returns, so
                        // onMessageReceive must read or copy its bytes before it returns.
                        bb.recycle();
                    }
                });
                socket.setEndCallback(new CompletedCallback() {
                    @Override
                    public void onCompleted(Exception ex) {
                        LogUtils.d("weilun socket end : " + ex);
                        // The identity check stops an older socket's end from clearing a newer
                        // client. The listener still hears onSocketEnd for any socket that ends.
                        if (weilunClient == socket) {
                            weilunClient = null;
                        }
                        SocketResultListener listener = socketResultListener;
                        if (listener != null) {
                            listener.onSocketEnd();
                        }
                    }
                });
            }
        });
    }

    public synchronized void startSuoweiSocketServer(String ip, int port) {
        if (suoweiServer != null) {
            return;
        }
        LogUtils.d("startSuoweiSocketServer " + ip + ":" + port);
        suoweiServer = AsyncServer.getDefault().listen(null, port, new ServerCallback() {
            @Override
            public void onAccepted(final AsyncSocket socket) {
                // The same replacement rule applies as on the other server. The buffer below
                // belongs to this connection, so a reconnect starts from empty text.
                suoweiClient = socket;
                notifyAccepted(socket);
                final StringBuilder buffer = new StringBuilder();
                socket.setDataCallback(new DataCallback() {
                    @Override
                    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                        // Each chunk is decoded on its own and appended, and the whole accumulated
                        // text is tested. A record split over several packets therefore matches
                        // only once its last piece arrives.
                        buffer.append(new String(bb.getAllByteArray(), StandardCharsets.UTF_8));
                        String text = buffer.toString();
                        if (!ParseSuoweiBleData.isMatchSuowei(text)) {
                            return;
                        }
                        // Cleared before the reply and the parse, so the next record starts empty.
                        // Any text after the record in the same chunk goes to the parser with it
                        // and is not kept.
                        buffer.setLength(0);
                        // The acknowledgement is sent for every matching record, even when parsing
                        // then yields null. A write error is only logged.
                        Util.writeAll(socket, SUOWEI_ACK, new CompletedCallback() {
                            @Override
                            public void onCompleted(Exception ex) {
                                LogUtils.d("suowei ack : " + ex);
                            }
                        });
                        EyeResultBean bean = ParseSuoweiBleData.parseSuowei(text);
                        SuoweiDataReceiveListener listener = suoweiDataReceiveListener;
                        // A null bean or a missing listener drops the result without any notice.
                        if (bean != null && listener != null) {
                            listener.onSuoweiDataReceived(bean);
                        }
                    }
                });
                socket.setEndCallback(new CompletedCallback() {
                    @Override
                    public void onCompleted(Exception ex) {
                        LogUtils.d("suowei socket end : " + ex);
                        // Unlike the other server, an ending connection here notifies no listener.
                        if (suoweiClient == socket) {
                            suoweiClient = null;
                        }
                    }
                });
            }
        });
    }

    public synchronized void stopWeilunServer() {
        // stop receives the current objects before the fields are nulled, so the posted close
        // still reaches them.
        stop(weilunServer, weilunClient);
        weilunServer = null;
        weilunClient = null;
    }

    public synchronized void stopSuoweiServer() {
        stop(suoweiServer, suoweiClient);
        suoweiServer = null;
        suoweiClient = null;
    }

    /**
     * 在 AndroidAsync 线程上关闭，端口随即释放
     */
    private void stop(final AsyncServerSocket server, final AsyncSocket client) {
        // With only a client or only a server present, just that one is closed.
        if (server == null && client == null) {
            return;
        }
        // Runs later on the AndroidAsync thread, so the caller returns before the socket or server
        // is actually closed.
        AsyncServer.getDefault().post(new Runnable() {
            @Override
            public void run() {
                if (client != null) {
                    client.close();
                }
                if (server != null) {
                    server.stop();
                }
            }
        });
    }

    /**
     * 8888 端口的 HTTP 服务，已启动时返回同一个实例
     */
    public synchronized AsyncHttpServer getAsyncHttpServer(int port) {
        // The route is registered once per instance. The port argument matters only while
        // httpServerSocket is null, so a later call with another port still returns the server
        // bound to the first port.
        if (asyncHttpServer == null) {
            asyncHttpServer = new AsyncHttpServer();
            asyncHttpServer.get("/", new HttpServerRequestCallback() {
                @Override
                public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                    response.send("ok");
                }
            });
        }
        if (httpServerSocket == null) {
            httpServerSocket = asyncHttpServer.listen(port);
        }
        return asyncHttpServer;
    }

    public boolean httpServerIsConnect() {
        return httpServerSocket != null;
    }

    /**
     * 心跳：向连着的伟伦设备写一个换行；没有连接或写入失败时通知 TcpSocketHeartBeatCloseListener。
     */
    public void writeToServer() {
        final AsyncSocket client = weilunClient;
        // No client, or a closed one, counts as a lost heartbeat, and the listeners are told at
        // once on the caller's thread.
        if (client == null || !client.isOpen()) {
            notifyHeartBeatClose();
            return;
        }
        // The write is posted to the client's own server thread, so a failure is reported later
        // from that thread.
        client.getServer().post(new Runnable() {
            @Override
            public void run() {
                Util.writeAll(client, HEARTBEAT, new CompletedCallback() {
                    @Override
                    public void onCompleted(Exception ex) {
                        if (ex != null) {
                            notifyHeartBeatClose();
                        }
                    }
                });
            }
        });
    }

    /**
     * 关闭所有服务，监听保留
     */
    public synchronized void destroy() {
        // Both calls re-enter synchronized methods on the same lock, which Java allows.
        stopWeilunServer();
        stopSuoweiServer();
        // Clearing both fields lets the next getAsyncHttpServer build a new server and listen
        // again.
        if (asyncHttpServer != null) {
            asyncHttpServer.stop();
            asyncHttpServer = null;
            httpServerSocket = null;
        }
    }

    private void notifyHeartBeatClose() {
        // Each listener runs on whichever thread noticed the loss: the caller of writeToServer or
        // the AndroidAsync thread.
        for (TcpSocketHeartBeatCloseListener listener : heartBeatCloseListeners) {
            listener.onHeartBeatClose();
        }
    }

    private void notifyAccepted(AsyncSocket socket) {
        LogUtils.d("tcp accepted : " + socket);
        SocketStatusListener listener = socketStatusListener;
        if (listener != null) {
            // Only an AsyncNetworkSocket exposes an underlying object. Anything else, or an object
            // that is not a Socket, gives the listener null, and the error code passed is always
            // 0.
            Object client = socket instanceof AsyncNetworkSocket ? ((AsyncNetworkSocket) socket).getSocket() : null;
            listener.onAccepted(client instanceof Socket ? (Socket) client : null, 0);
        }
    }

    /**
     * 把监听、结束（绑定失败）转给 SocketStatusListener
     */
    private abstract class ServerCallback implements ListenCallback {
        @Override
        public void onListening(AsyncServerSocket socket) {
            LogUtils.d("tcp listening : " + socket.getLocalPort());
            SocketStatusListener listener = socketStatusListener;
            if (listener != null) {
                listener.onListening(socket);
            }
        }

        @Override
        public void onCompleted(Exception ex) {
            LogUtils.d("tcp server completed : " + ex);
            SocketStatusListener listener = socketStatusListener;
            if (listener != null) {
                listener.onCompleted(ex);
            }
        }
    }

    /**
     * The client argument may be null, as described at notifyAccepted.
     */
    public interface SocketStatusListener {
        void onListening(AsyncServerSocket socket);

        void onAccepted(Socket client, int errorCode);

        void onCompleted(Exception ex);
    }

    public interface TcpSocketHeartBeatCloseListener {
        void onHeartBeatClose();
    }

    /**
     * Fed only by the server started with startWeilunServer.
     */
    public interface SocketResultListener {
        void onMessageReceive(ByteBufferList bb);

        void onSocketEnd();
    }

    /**
     * Receives only non-null parsed records, after the acknowledgement has been queued.
     */
    public interface SuoweiDataReceiveListener {
        void onSuoweiDataReceived(EyeResultBean eyeResultBean);
    }
}
