/*
 * A bound service that hands every client the same ConnectBinder, whose methods forward to the
 * BLE, TCP and UDP singletons and start servers or a heartbeat write. Clients bind, then call
 * getService or the binder methods directly. The service itself keeps only the heartbeat handler
 * and an activity reference. The handler is created lazily on the first tcpClientWriteToServer
 * call, reaches the service only through a weak reference, and has its pending messages dropped in
 * onDestroy.
 */
package com.calnevio.visionscreening.common.utils;

import android.app.Service;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.calnevio.base.frame.mvvm.BaseActivity;
import com.calnevio.base.util.LogUtils;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.device.udp.UDPCenter;
import com.clj.fastble.data.BleDevice;
import com.koushikdutta.async.http.server.AsyncHttpServer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class ConnectService extends Service {
    /**
     * A single binder instance is returned to every client that binds, so all clients share the
     * same service state.
     */
    private ConnectBinder mConnectBinder = new ConnectBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mConnectBinder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHeartBeatHandler != null) {
            // Passing null removes every pending heartbeat message, so no delayed write fires
            // after the service is destroyed.
            mHeartBeatHandler.removeCallbacksAndMessages(null);
        }
    }

    public class ConnectBinder extends Binder {
        public ConnectService getService() {
            return ConnectService.this;
        }

        public void connectBle(BleDevice bleDevice) {
            BleCenter.getInstance().connect(bleDevice);
        }

        public void scanBle() {
            BleCenter.getInstance().scan();
        }

        public void setActivity(BaseActivity activity) {
            ConnectService.this.activity = activity;
        }

        /**
         * getLocalIp runs on the calling thread while just() is built; only accept runs on the io
         * scheduler. Operation 5 uses port 9000 and operation 4 uses port 9100; any other
         * operation, or an empty IP, starts nothing.
         */
        public void socketServerStart(final int operation) {
            LogUtils.d("onServiceConnected socketServerStart : ");
            Observable.just(TCPCenter.getInstance().getLocalIp())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String ip) throws Exception {
                            if (!TextUtils.isEmpty(ip)) {
                                if (operation == 5) {
                                    TCPCenter.getInstance().startSuoweiSocketServer(ip, 9000);
                                } else if (operation == 4) {
                                    TCPCenter.getInstance().startWeilunServer(ip, 9100);
                                }
                            }
                        }
                    });
        }

        public void httpServerStart() {
            // getAsyncHttpServer runs on the calling thread while just() is built, with port 8888;
            // subscribeOn only moves delivery of the result to the io scheduler.
            Observable.just(TCPCenter.getInstance().getAsyncHttpServer(8888))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<AsyncHttpServer>() {
                        @Override
                        public void accept(AsyncHttpServer server) throws Exception {

                        }
                    });
        }


        public void tcpClientWriteToServer() {
            long time = System.currentTimeMillis();
            LogUtils.d("writeTo tcpClientWriteToServer mHeartBeatHandler : " + mHeartBeatHandler);
            // Handler's default constructor binds to the calling thread's Looper, so the thread
            // that first calls this must have one, and handleMessage later runs on that thread.
            if (mHeartBeatHandler == null) {
                mHeartBeatHandler = new HeartBeatHandler(ConnectService.this);
            }
            Message message = Message.obtain();
            message.what = HeartBeatHandler.HEARTBEAT_CODE;
            // Each call queues one heartbeat 3000 ms ahead; handleMessage does not requeue, so
            // repeated writes need repeated calls.
            mHeartBeatHandler.sendMessageDelayed(message, 3000);
        }


        public void notifyBle() {
            BluetoothGattCharacteristic mNotifyCharacteristic
                    = BleCenter.getInstance().getNotifyCharacteristic();
            BleCenter.getInstance().notifyBle(mNotifyCharacteristic);
        }

        public void notifyFLABle() {
            // Passes null instead of the characteristic that notifyBle looks up from BleCenter.
            BleCenter.getInstance().notifyBle(null);
        }

        public void notifyBleBySocket() {
            LogUtils.d("notifyBleBySocket notifyBySocket");
            BleCenter.getInstance().notifyBySocket();
        }


        public void startUdpSocket() {
            UDPCenter.getInstance().start();
        }


    }

    protected static class HeartBeatHandler extends Handler {
        /**
         * Weak, so a queued message does not keep a destroyed service reachable; once the
         * reference is cleared, the heartbeat skips the write.
         */
        WeakReference<ConnectService> connectServiceWeakReference;

        private HeartBeatHandler(ConnectService context) {
            connectServiceWeakReference = new WeakReference<>(context);
        }

        /**
         * Marks heartbeat messages; any other what value only reaches the superclass.
         */
        private static final int HEARTBEAT_CODE = -10086;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HEARTBEAT_CODE) {
                ConnectService connectService = connectServiceWeakReference.get();
                LogUtils.d(
                        "connectService != null && connectService.mConnectBinder != null : "
                                + (connectService != null && connectService.mConnectBinder != null)
                );
                // The write happens only while the service is still reachable and its binder
                // exists.
                if (connectService != null && connectService.mConnectBinder != null) {
                    TCPCenter.getInstance().writeToServer();
                }
            }
            super.handleMessage(msg);
        }
    }

    private HeartBeatHandler mHeartBeatHandler;
    private BaseActivity activity;


}
