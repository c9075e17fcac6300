/*
 * Singleton that runs the app's Bluetooth work over two channels. The first is BLE through the
 * FastBle BleManager: scan, GATT connect, characteristic write and notify. The second is classic
 * RFCOMM sockets: connectBySocket, notifyBySocket and send. Library callbacks go out to registered
 * listener lists, while the socket reader and send report to the single mBleSocketNotifyListener.
 * setConfigOnDeviceConnected stores the connected device, its socket and the current machine name
 * in mConnectedBleDeviceInfo, and the getters, write, notifyBle and disconnectOtherDevices read
 * that record back. For socket traffic a connection comes first; then notifyBySocket starts the
 * reader, which also creates the mOut stream that send needs before it can write.
 */
package com.calnevio.device.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.RxBus;
import com.calnevio.base.util.Utils;
import com.calnevio.device.analyser.util.GetEyeResult;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.entitiy.BleDeviceInfo;
import com.calnevio.device.ble.entitiy.ServiceOperatEntity;
import com.blankj.utilcode.util.ServiceUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BleCenter {

    /**
     * Service record UUID for RFCOMM serial port connections; connectBySocket and the reconnect
     * inside notifyBySocket both create their sockets from it.
     */
    public final static UUID SERIAL_PORT_SERVICE_CLASS_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Values for write's cmd argument: DEVICE_FLA picks the fixed FLA service and characteristic
     * UUIDs, and any other value uses the write characteristic found on the connected device's
     * GATT.
     */
    public static final int DEVICE_FLA = 1;
    public static final int DEVICE_OTHER = 0;

    /**
     * Service UUID that write pairs with FLA_WRITE_UUID when cmd equals DEVICE_FLA.
     */
    public static final String FLA_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";

    public static final String FLA_WRITE_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";

    /**
     * Same characteristic string as FLA_WRITE_UUID; notifyBle's default for a null argument uses
     * the same service and characteristic as literal strings.
     */
    public static final String FLA_READ_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * Set by send just before it writes and cleared after either success or failure; a send that
     * arrives while it is true is dropped, not queued.
     */
    private boolean isSending = false;

    /**
     * Holder idiom: the instance is built when getInstance first touches this nested class, and
     * JVM class initialization makes that happen once.
     */
    private static class BleCenterHolder {
        private static BleCenter bleCenter = new BleCenter();
    }

    /**
     * Socket most recently created by connectBySocket or by the reconnect in notifyBySocket; the
     * socket reader and connectBySocket's error handler use this field, not the socket held in
     * mConnectedBleDeviceInfo.
     */
    private BluetoothSocket socket;
    /**
     * Input stream of the socket the reader is consuming; connectBySocket's error handler closes
     * it when it has been set.
     */
    private InputStream inputStream;

    private BleCenter() {

    }

    public static BleCenter getInstance() {
        return BleCenterHolder.bleCenter;
    }


    public static String currentMachine;

    /**
     * Cancels only while the manager reports STATE_SCANNING, so any caller can use it whatever the
     * scan state.
     */
    public void cancelScan() {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING)
            BleManager.getInstance().cancelScan();
    }

    /**
     * Scan
     */
    public void scan() {
        // Stops any running scan first so the new scan can start.
        cancelScan();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Each scan event goes to every registered BleScanListener, in the order they were
                // added.
                for (BleScanListener l : mBleScanListeners) {
                    l.onScanFinished(scanResultList);
                }


            }

            @Override
            public void onScanStarted(boolean success) {
                LogUtils.d("scan -- onScanStarted");
                for (BleScanListener l : mBleScanListeners) {
                    l.onScanStarted(success);
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Logs the MAC when the advertised name is empty.
                LogUtils.d("scan -- onScanning : " + (TextUtils.isEmpty(bleDevice.getName()) ? bleDevice.getMac() : bleDevice.getName()));
                for (BleScanListener l : mBleScanListeners) {
                    l.onScanning(bleDevice);
                }
            }
        });
    }


    /**
     * Connects over GATT and relays each FastBle callback to every non-null
     * BleGattConnectListener.
     */
    public void connect(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                for (BleGattConnectListener l : mBleGattConnectListeners) {
                    if (l != null) {
                        l.onStartConnect();
                    }
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                for (BleGattConnectListener l : mBleGattConnectListeners) {
                    if (l != null) {
                        l.onConnectFail(bleDevice, exception);
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The device is recorded with a null socket before the listeners run, so
                // getConnectedBleDevice already returns it inside onConnectSuccess, and later
                // write, notify and characteristic lookups target it.
                setConfigOnDeviceConnected(null, bleDevice);
                for (BleGattConnectListener l : mBleGattConnectListeners) {
                    if (l != null) {
                        l.onConnectSuccess(bleDevice, gatt, status);
                    }
                }


            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.d("onDisConnected");
                for (BleGattConnectListener l : mBleGattConnectListeners) {
                    if (l != null) {
                        l.onDisConnected(isActiveDisConnected, bleDevice, gatt, status);
                    }
                }
            }
        });
    }

    /**
     * Posts a ServiceOperatEntity with code 0 and the device on RxBus; the work is left to
     * whatever subscriber handles that event.
     */
    public void connectByService(final BleDevice bleDevice) {
        RxBus.get().sendEvent(new ServiceOperatEntity(0, bleDevice));
    }

    /**
     * Starts the service only when ServiceUtils reports it is not already running.
     */
    public void startService(Class serviceClazz) {
        boolean serviceRunning = ServiceUtils.isServiceRunning(serviceClazz);
        if (!serviceRunning) {
            ServiceUtils.startService(serviceClazz);
        }
    }

    /**
     * Returns null until setConfigOnDeviceConnected has recorded a connection; after a BLE connect
     * the recorded socket is null.
     */
    public BluetoothSocket getCurrentBluetoothSocket() {
        return mConnectedBleDeviceInfo != null ? mConnectedBleDeviceInfo.getBluetoothSocket() : null;
    }

    public BleDevice getConnectedBleDevice() {
        return mConnectedBleDeviceInfo != null ? mConnectedBleDeviceInfo.getBleDevice() : null;
    }


    public List<BleDevice> getAllConnectDevice() {
        return BleManager.getInstance().getAllConnectedDevice();
    }


    /**
     * Matches by MAC address against the adapter's bonded devices, skipping null entries;
     * bleDevice's MAC is read for each comparison, so it must be non-null whenever any bonded
     * device exists.
     */
    public boolean isBoundsDevice(BleDevice bleDevice) {

        List<BleDevice> boundsDevices = getBoundsDevices();
        for (BleDevice device : boundsDevices) {
            if (device == null) continue;
            if (TextUtils.equals(device.getMac(), bleDevice.getMac())) {
                return true;
            }

        }
        return false;
    }

    /**
     * True from just before the socket reader is scheduled until its finally block runs;
     * notifyBySocket checks it so that only one reader is started.
     */
    private boolean isNotify = false;

    /**
     * 监听蓝牙客户端发送的数据
     */
    public void notifyBySocket() {
        BleDeviceInfo connectedBleDeviceInfo = getConnectedBleDeviceInfo();
        if (connectedBleDeviceInfo == null) {
            return;
        }

        // Continues only when a socket is recorded and no reader is running; when only a BLE
        // device is recorded (socket null) the call does nothing.
        if (connectedBleDeviceInfo.getBluetoothSocket() != null && !isNotify) {

            BluetoothSocket bluetoothSocket = connectedBleDeviceInfo.getBluetoothSocket();
            LogUtils.d("notifyBySocket bluetoothSocket : " + bluetoothSocket);
            // A recorded socket that is no longer connected is replaced: a new RFCOMM socket to
            // the same MAC is created and connected on the calling thread, and the call blocks
            // until connect returns or throws.
            if (!bluetoothSocket.isConnected()) {

                android.bluetooth.BluetoothDevice remoteDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(getConnectedBleDevice().getMac());
                BluetoothSocket newSocket = null;
                try {
                    newSocket = remoteDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_SERVICE_CLASS_UUID);
                    socket = newSocket;
                    socket.connect();

                    // Records the device again with the new socket; the reader below takes its
                    // socket from the field set just above.
                    setConfigOnDeviceConnected(socket, BleManager.getInstance().convertBleDevice(remoteDevice));
                } catch (IOException e) {
                    LogUtils.e("bt socket onBleSocketClose IOException e : " + e);
                    // On a failed reconnect, every non-null socket listener gets onBleSocketClose,
                    // the half-made socket is closed and no reader is started.
                    for (BleSocketConnectListener l : mBleSocketConnectListeners) {
                        if (l != null) {
                            LogUtils.LOG_TXT.append("/n bt-close").append("/n");
                            l.onBleSocketClose(e);
                        }
                    }
                    if (newSocket != null) {
                        try {
                            newSocket.close();
                        } catch (IOException closeException) {
                            LogUtils.e("bt socket close IOException e : " + closeException);
                        }
                    }
                    return;
                }


            }

            // Set before the subscription so that a second call made while the reader is being
            // scheduled is turned away.
            isNotify = true;

            // The notify listener's onSocketNotifyConnected, and then the blocking read loop, both
            // run on an RxJava io thread, so the caller returns at once.
            Observable.create(new ObservableOnSubscribe<BluetoothSocket>() {
                @Override
                public void subscribe(ObservableEmitter<BluetoothSocket> emitter) throws Exception {
                    if (mBleSocketNotifyListener != null) {
                        mBleSocketNotifyListener.onSocketNotifyConnected(socket);
                    }


                    emitter.onNext(socket);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<BluetoothSocket>() {
                @Override
                public void accept(BluetoothSocket bluetoothSocket) {

                    try {
                        // mOut is created here, so send can only write once a reader has started;
                        // before that, send's write throws and takes its failure path.
                        inputStream = bluetoothSocket.getInputStream();
                        mOut = new DataOutputStream(bluetoothSocket.getOutputStream());
                        // Each read returns at most 1024 bytes, so one device message can arrive
                        // as several chunks, and each chunk goes to the listener on its own.
                        byte[] bs = new byte[1024];
                        int len;
                        boolean is = true;
                        LogUtils.d("notifyBySocket pre while true");
                        // byteSize is a running byte total used only for logging; countNum counts
                        // chunks whose formatted text contains "2a" while one of the two device
                        // codes below is current.
                        int byteSize = 0;
                        int countNum = 0;
                        while (is) {
                            isNotify = true;
                            boolean flag = false;
                            while ((len = inputStream.read(bs)) != -1) {
                                byteSize += len;
                                LogUtils.d("notifyBySocket notifyBySocket len : " + len);
                                // Decoded as UTF-8 for the listener's first argument; the raw
                                // array and len are also passed, and bs is the same array the next
                                // read overwrites.
                                String bodyString = new String(bs, 0, len, "UTF-8");

                                String s = GetEyeResult.formatHexString(bs, len, false);
                                LogUtils.d("notifyBySocket notifyBySocket bodyString : " + bodyString);


                                LogUtils.reset();
                                LogUtils.LOG_TXT.append("\n").append(getNowDate()).append("socket:").append("len").append(len).append("[a]").append(LogUtils.comb(bs, len)).append("[s]").append(bodyString);
                                if (mBleSocketNotifyListener != null) {
                                    mBleSocketNotifyListener.onSocketNotifyDataChange(bodyString, s, bs, len);
                                }
                                // for device codes 54 and 55, the second frame containing 0x2a ends the transfer
                                if (s != null && (DeviceCenter.getInstance().getCurDeviceCode() == DeviceList.DEV_CODE.D_TOPCON || DeviceCenter.getInstance().getCurDeviceCode() == DeviceList.DEV_CODE.D_TOPCON_BOX) && s.contains("2a")) {
                                    LogUtils.LOG_TXT.append("/n bt-tp-count1:").append(countNum).append("/n");
                                    if (mBleSocketNotifyListener != null) {
                                        // Example: the first matching chunk finds countNum 0 and
                                        // only raises it to 1. The second finds 1, calls
                                        // onSocketNotifyEnd, sets it to -1 and breaks. With no
                                        // listener set, countNum still rises, but the end is never
                                        // signalled.
                                        if (countNum > 0) {
                                            LogUtils.d("byteSize : " + byteSize);
                                            mBleSocketNotifyListener.onSocketNotifyEnd();
                                            countNum = -1;
                                            LogUtils.LOG_TXT.append("/n bt-tp-count2:").append(countNum).append("/n");
                                            flag = true;
                                            break;
                                        }
                                    }
                                    countNum++;
                                }
                            }
                            // Only the end case leaves the outer loop; the finally block then
                            // clears isNotify, so a later notifyBySocket call can start a new
                            // reader on the same connected socket.
                            if (flag) {
                                is = false;
                            }
                        }

                    } catch (IOException e) {
                        // A read that throws, for example because the socket was closed, ends the
                        // reader and reports onBleSocketClose to every non-null socket listener.
                        LogUtils.d("bt socket onBleSocketClose");
                        for (BleSocketConnectListener l : mBleSocketConnectListeners) {
                            if (l != null) {
                                LogUtils.LOG_TXT.append("/n bt-close").append("/n");
                                l.onBleSocketClose(e);
                            }
                        }
                    } finally {
                        LogUtils.e("notifyBySocket finally");
                        // Cleared on every exit path, normal or exceptional, so notifyBySocket is
                        // not blocked by a reader that has ended.
                        isNotify = false;
                    }
                }
            });
        }
    }

    private DataOutputStream mOut;

    /**
     * Writes the command's bytes in the platform default charset to mOut and flushes them; a null
     * or empty command is ignored.
     */
    public void send(String cmd) {
        if (TextUtils.isEmpty(cmd)) return;
        if (!isSending) {
            isSending = true;
            try {
                mOut.write(cmd.getBytes());
                mOut.flush();
                isSending = false;
                // WeiQingStatus records the outcome: true after a successful flush, false when any
                // Throwable is caught, which includes mOut not yet being created.
                WeiQingStatus.setStatus(true);
                LogUtils.d("发送指令" + cmd);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                isSending = false;
                WeiQingStatus.setStatus(false);
                // A failed send is reported to the single notify listener as onSocketNotifyClose,
                // not to the socket connect listeners.
                if (mBleSocketNotifyListener != null) {
                    mBleSocketNotifyListener.onSocketNotifyClose(new Exception("发送失败"));
                }
                LogUtils.d("发送失败");
            }

        }
    }

    /**
     * Connects on a background thread, delays a successful result by one second and then records
     * the socket and tells listeners, with threads chosen by RxHelper.io_main(); under RxJava's
     * default delay, an error skips the wait.
     */
    public void connectBySocket(final BleDevice bleDevice) {
        if (bleDevice == null) return;
        Observable
                .create(new ObservableOnSubscribe<BluetoothSocket>() {
                    @Override
                    public void subscribe(ObservableEmitter<BluetoothSocket> emitter) {

                        android.bluetooth.BluetoothDevice remoteDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(bleDevice.getMac());
                        try {

                            // Stored in the field before connect so the error handler below can
                            // close it if connect throws.
                            socket = remoteDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_SERVICE_CLASS_UUID);

                            socket.connect();

                            emitter.onNext(socket);
                        } catch (IOException e) {

                            emitter.onError(e);
                        }
                    }
                })
                .delay(1, TimeUnit.SECONDS)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<BluetoothSocket>() {
                    @Override
                    public void accept(BluetoothSocket bluetoothSocket) throws Exception {

                        // Records the socket with this device so notifyBySocket can find it later;
                        // that call is what starts reading.
                        setConfigOnDeviceConnected(bluetoothSocket, bleDevice);

                        LogUtils.e("bt socket onBleSocketConnectConnected");
                        for (BleSocketConnectListener l : mBleSocketConnectListeners) {
                            if (l != null) {
                                LogUtils.LOG_TXT.append("/n bt-connected").append("/n");
                                l.onBleSocketConnectConnected(bluetoothSocket, bleDevice);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Closes any stream left from an earlier reader and the socket from this
                        // attempt before the failure is reported to the listeners.
                        if (inputStream != null)
                            inputStream.close();
                        if (socket != null) {
                            socket.close();
                        }

                        LogUtils.e("bt socket onBleSocketConnectFailed throwable : " + throwable);
                        for (BleSocketConnectListener l : mBleSocketConnectListeners) {
                            if (l != null) {
                                LogUtils.LOG_TXT.append("/n bt-connect-fail").append("/n");
                                l.onBleSocketConnectFailed(socket, bleDevice, throwable);
                            }
                        }
                    }
                });
    }


    /**
     * Disconnects only when the machine name recorded at connection time differs from
     * DeviceCenter's current device name. A recorded socket is closed; otherwise a recorded BLE
     * device is disconnected through BleManager. The record's device and socket are then cleared;
     * if closing the socket throws, the record is left as it was.
     */
    private void disconnectOtherDevices() {
        if (mConnectedBleDeviceInfo == null) {
            return;
        }
        boolean isOtherMachine = !TextUtils.equals(mConnectedBleDeviceInfo.getCurrentMachine(), DeviceCenter.getInstance().getCurDevice().getDevName());

        if (!isOtherMachine) return;

        BluetoothSocket bluetoothSocket = mConnectedBleDeviceInfo.getBluetoothSocket();

        if (bluetoothSocket != null) {
            try {
                bluetoothSocket.close();

                mConnectedBleDeviceInfo.setBleDevice(null);
                mConnectedBleDeviceInfo.setBluetoothSocket(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            BleDevice mBleDevice = mConnectedBleDeviceInfo.getBleDevice();
            if (mBleDevice != null) {
                BleManager.getInstance().disconnect(mBleDevice);

                mConnectedBleDeviceInfo.setBleDevice(null);
                mConnectedBleDeviceInfo.setBluetoothSocket(null);
            }
        }
    }

    /**
     * Created on first connection and reused afterwards; holds the device, the socket (null for
     * BLE) and the machine name that was current when the connection was made.
     */
    private BleDeviceInfo mConnectedBleDeviceInfo;

    /**
     * Overwrites all three fields on every call, so a BLE connect, whose socket is null, replaces
     * a socket record, and a socket connect replaces a BLE one.
     */
    private void setConfigOnDeviceConnected(BluetoothSocket socket, BleDevice bleDevice) {
        String curMachineName = DeviceCenter.getInstance().getCurDevice().getDevName();

        if (mConnectedBleDeviceInfo == null)
            mConnectedBleDeviceInfo = new BleDeviceInfo();

        mConnectedBleDeviceInfo.setBleDevice(bleDevice)
                .setBluetoothSocket(socket)
                .setCurrentMachine(curMachineName);
    }

    /**
     * get bounds device
     */
    public List<BleDevice> getBoundsDevices() {
        // Converts every bonded device the adapter returns into a BleDevice, whether it is BLE or
        // not; an empty bond set gives an empty list.
        List<BleDevice> list = new ArrayList<>();
        Set<BluetoothDevice> bondedDevices = BleManager.getInstance().getBluetoothAdapter().getBondedDevices();
        if (bondedDevices.size() > 0) {
            Iterator<BluetoothDevice> iterator = bondedDevices.iterator();
            while (iterator.hasNext()) {
                BluetoothDevice bluetoothDevice = iterator.next();
                list.add(BleManager.getInstance().convertBleDevice(bluetoothDevice));
            }
        }
        return list;
    }

    /**
     * Listeners are kept and called in registration order; a listener added twice is called twice,
     * and each remove drops one copy.
     */
    private List<BleScanListener> mBleScanListeners = new ArrayList<>();
    private List<BleGattConnectListener> mBleGattConnectListeners = new ArrayList<>();
    private List<BleNotifyListener> mBleNotifyListeners = new ArrayList<>();

    private List<BleSocketConnectListener> mBleSocketConnectListeners = new ArrayList<>();


    public void setBleScanListener(BleScanListener bleScanListener) {
        mBleScanListeners.add(bleScanListener);
    }

    public void removeBleScanListener(BleScanListener bleScanListener) {
        mBleScanListeners.remove(bleScanListener);
    }

    public void setBleGattConnectListener(BleGattConnectListener bleGattConnectListener) {
        mBleGattConnectListeners.add(bleGattConnectListener);
    }

    public void removeBleGattConnectListener(BleGattConnectListener bleGattConnectListener) {
        mBleGattConnectListeners.remove(bleGattConnectListener);
    }

    /**
     * Compares the given device's MAC with the recorded device. On a match it shows a dialog with
     * one dismiss action on the given context and returns true; a null argument only fails when a
     * device is recorded.
     */
    public boolean isConnectedBle(Context context, BleDevice curMachineBluetoothDevice) {
        boolean flag = getConnectedBleDevice() != null && TextUtils.equals(curMachineBluetoothDevice.getMac(), getConnectedBleDevice().getMac());
        if (flag) {
            QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(context);

            // The message shows the device name, or its MAC when the name is empty.
            messageDialogBuilder.setMessage(String.format("该设备(%1$s)已连接", TextUtils.isEmpty(curMachineBluetoothDevice.getName()) ? curMachineBluetoothDevice.getMac() : curMachineBluetoothDevice.getName()))
                    .addAction(new QMUIDialogAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })).show();
        }

        return flag;
    }

    /**
     * 参考连接模式:
     * BluetoothGattCharacteristic.PROPERTY_WRITE 向Characteristic写数据
     */
    public void write(byte[] data, int cmd, final BleWriteListener listener) {
        String serviceUuid = null;
        String writeUuid = null;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = BleCenter.getInstance().getWriteCharacteristic();

        // Example: cmd 1 writes to the FLA service and characteristic. Cmd 0 uses the first
        // characteristic with the write bit; if there is none, the method returns without calling
        // the listener at all.
        if (cmd == DEVICE_FLA) {
            serviceUuid = FLA_SERVICE_UUID;
            writeUuid = FLA_WRITE_UUID;
        } else {
            if (bluetoothGattCharacteristic != null) {
                serviceUuid = bluetoothGattCharacteristic.getService().getUuid().toString();
                writeUuid = bluetoothGattCharacteristic.getUuid().toString();
            } else {
                return;
            }
        }

        // Writes to the recorded device; results go to the listener only when it is non-null.
        BleManager.getInstance().write(
                getConnectedBleDevice(),
                serviceUuid,
                writeUuid,
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.d("onWriteSuccess ...");
                        if (listener != null)
                            listener.onWriteSuccess(current, total, justWrite);
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.d("onWriteFailure ..." + exception.toString());
                        if (listener != null)
                            listener.onWriteFailure(exception);
                    }
                });
    }

    public interface BleWriteListener {

        void onWriteSuccess(final int current, final int total, final byte[] justWrite);
        void onWriteFailure(final BleException exception);
    }

    /**
     * Searches services, and the characteristics within each, in the order the GATT lists them,
     * and returns the first characteristic whose properties share any bit with property. Returns
     * null when BleManager has no GATT for the recorded device or nothing matches.
     */
    private BluetoothGattCharacteristic getBluetoothGattCharacteristic(int property) {
        LogUtils.d("characteristic getConnectedBleDevice : " + getConnectedBleDevice());
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(getConnectedBleDevice());
        if (gatt == null) {
            return null;
        }
        List<BluetoothGattService> services = gatt.getServices();
        LogUtils.d("characteristic services : " + services);
        for (BluetoothGattService service : services) {

            LogUtils.d("characteristic services: " + service.getUuid());

            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                LogUtils.d("characteristic : " + characteristic.getUuid() + " \n " + "(characteristic.getProperties() & pop) > 0 : " + ((characteristic.getProperties() & property) > 0));
                // Example: properties 0x18 (write and notify) & 8 gives 8, which is above 0, so a
                // write lookup matches; properties 0x02 & 8 gives 0 and the search moves on.
                if ((characteristic.getProperties() & property) > 0) {
                    return characteristic;
                }
            }
        }
        return null;
    }


    /**
     * 监听蓝牙客户端发送的数据
     *
     * @param bluetoothGattCharacteristic characteristic to enable notifications on; when null,
     *                                    "0000ffe0-0000-1000-8000-00805f9b34fb" / "0000ffe1-0000-1000-8000-00805f9b34fb" are used
     */
    public void notifyBle(final BluetoothGattCharacteristic bluetoothGattCharacteristic) {

        String serviceIUid = null;
        String charUuid = null;

        // With a characteristic given, its service UUID and its own UUID are used; the log lines
        // before that read the recorded device, so one must be recorded.
        if (bluetoothGattCharacteristic != null) {
            LogUtils.d("device name : " + getConnectedBleDevice().getName());
            LogUtils.d("device mac : " + getConnectedBleDevice().getMac());
            LogUtils.d("service uuid : " + bluetoothGattCharacteristic.getService().getUuid().toString());
            serviceIUid = bluetoothGattCharacteristic.getService().getUuid().toString();
            charUuid = bluetoothGattCharacteristic.getUuid().toString();
        } else {
            serviceIUid =  "0000ffe0-0000-1000-8000-00805f9b34fb";
            charUuid =  "0000ffe1-0000-1000-8000-00805f9b34fb";
        }


        BleManager.getInstance().notify(
                getConnectedBleDevice(),
                serviceIUid,
                charUuid,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        for (BleNotifyListener l : mBleNotifyListeners) {
                            l.onNotifySuccess();
                        }
                        LogUtils.d("onNotifySuccess 通知打开成功 : ");
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        for (BleNotifyListener l : mBleNotifyListeners) {
                            l.onNotifyFailure(exception);
                        }
                        LogUtils.d("onNotifyFailure 通知打开失败 : ");
                    }

                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        // Null or empty notifications are dropped before they are logged or
                        // relayed.
                        if (data == null || data.length == 0) return;
                        LogUtils.d("onCharacteristicChanged  : " + new String(data));

                        LogUtils.reset();
                        LogUtils.LOG_TXT.append("\n").append(getNowDate()).append("ble:").append("len").append(data.length).append("[a]").append(LogUtils.comb(data, data.length)).append("[s]").append(new String(data));

                        // The same array instance goes to every BleNotifyListener in registration
                        // order.
                        for (BleNotifyListener l : mBleNotifyListeners) {
                            l.onCharacteristicChanged(data);
                        }
                    }


                });
    }

    public void setBleNotifyListener(BleNotifyListener mBleNotifyListener) {
        mBleNotifyListeners.add(mBleNotifyListener);
    }

    public void removeBleNotifyListener(BleNotifyListener mBleNotifyListener) {
        mBleNotifyListeners.remove(mBleNotifyListener);
    }


    /**
     * Single slot, unlike the listener lists: setting a new listener replaces the previous one,
     * and only this slot hears from the socket reader and from send failures.
     */
    private BleSocketNotifyListener mBleSocketNotifyListener;

    public void setBleSocketNotifyListener(BleSocketNotifyListener bleSocketNotifyListener) {
        mBleSocketNotifyListener = bleSocketNotifyListener;
    }


    public void removeBleSocketNotifyListener() {
        mBleSocketNotifyListener = null;
    }

    public void setBleSocketConnectListener(BleSocketConnectListener bleSocketConnectListener) {
        mBleSocketConnectListeners.add(bleSocketConnectListener);
    }

    public void removeBleSocketConnectListener(BleSocketConnectListener bleSocketConnectListener) {
        mBleSocketConnectListeners.remove(bleSocketConnectListener);
    }


    public interface BleScanListener {
        void onScanFinished(List<BleDevice> scanResultList);

        void onScanStarted(boolean success);

        void onScanning(BleDevice bleDevice);
    }

    public interface BleGattConnectListener {
        void onStartConnect();

        void onConnectFail(BleDevice bleDevice, BleException exception);

        void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

        void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
    }

    public interface BleNotifyListener {

        void onNotifySuccess();

        void onNotifyFailure(final BleException exception);

        void onCharacteristicChanged(final byte[] data);

    }

    public interface BleSocketConnectListener {

        void onBleSocketConnectStart();

        void onBleSocketConnectFailed(BluetoothSocket socket, BleDevice bleDevice, Throwable throwable);

        void onBleSocketConnectConnected(BluetoothSocket socket, BleDevice bleDevice);

        void onBleSocketClose(Exception exception);

    }

    public interface BleSocketNotifyListener {

        void onSocketNotifyConnected(BluetoothSocket socket);

        void onSocketNotifyClose(Exception exception);

        void onSocketNotifyDataChange(String message1, String message2, byte[] data, int currentDataLen);

        void onSocketNotifyEnd();

    }


    /**
     * 16 is BluetoothGattCharacteristic.PROPERTY_NOTIFY, so this returns the first characteristic
     * that supports notifications.
     */
    public BluetoothGattCharacteristic getNotifyCharacteristic() {
        return getBluetoothGattCharacteristic(16);
    }

    /**
     * 8 is BluetoothGattCharacteristic.PROPERTY_WRITE, which write uses whenever cmd is not
     * DEVICE_FLA.
     */
    public BluetoothGattCharacteristic getWriteCharacteristic() {
        return getBluetoothGattCharacteristic(8);
    }


    /**
     * Blanking the recorded machine name makes it differ from any non-empty current device name,
     * so disconnectOtherDevices tears the connection down. The device is then cleared either way,
     * while the socket reference is left as disconnectOtherDevices leaves it.
     */
    public void destroy() {

        if (mConnectedBleDeviceInfo != null) {
            mConnectedBleDeviceInfo.setCurrentMachine("");
        }
        disconnectOtherDevices();
        if (mConnectedBleDeviceInfo != null) {
            mConnectedBleDeviceInfo.setBleDevice(null);
        }
    }

    /**
     * Disconnects only when the current device has changed since the connection was recorded.
     */
    public void stop() {
        disconnectOtherDevices();
    }

    public boolean isNotify() {
        return isNotify;
    }

    /**
     * Lets callers clear the flag so the next notifyBySocket call will start a reader again.
     */
    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public BleDeviceInfo getConnectedBleDeviceInfo() {
        return mConnectedBleDeviceInfo;
    }

    /**
     * Time of day with milliseconds, for example 14:03:07.125, used to stamp LOG_TXT entries from
     * both the socket and BLE data paths; a new formatter is made on each call.
     */
    public static String getNowDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SSS");
        return format.format(date);
    }
}
