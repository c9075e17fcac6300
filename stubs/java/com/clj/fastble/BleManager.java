// Stand-in for FastBle's BleManager: BLE scan, GATT connect, notify and split writes over android.bluetooth, every callback on the main thread (the library is not served by any registry here).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final String TAG = "BleManager";
    /**
     * The scan always stops after this fixed 10 s, and this stub has no scan rule for filters or
     * another timeout. FastBle reads the timeout from the BleScanRuleConfig given to initScanRule,
     * where it defaults to 10 s as well.
     */
    private static final long SCAN_TIMEOUT = 10000;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Connections by MAC, connecting or connected; changed on the main thread only. */
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private boolean logEnabled;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private long operateTimeout = 5000;

    private volatile BleScanCallback scanCallback;
    private ScanCallback leScanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager != null ? manager.getAdapter() : null;
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    /** A failed connect is retried count times, interval ms apart. */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(0, count);
        reConnectInterval = Math.max(0, interval);
        return this;
    }

    /** Writes are sent in packets of at most num bytes. */
    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(long timeout) {
        operateTimeout = timeout;
        return this;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public BleDevice convertBleDevice(BluetoothDevice device) {
        return new BleDevice(device);
    }

    public BleScanState getScanSate() {
        return scanCallback != null ? BleScanState.STATE_SCANNING : BleScanState.STATE_IDLE;
    }

    /** Scans for SCAN_TIMEOUT ms or until cancelScan; a scan already running makes onScanStarted(false). */
    public void scan(final BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanCallback != null) {
            onMain(() -> callback.onScanStarted(false));
            return;
        }
        scanResults.clear();
        scanCallback = callback;
        leScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                handler.post(() -> found(callback, result.getDevice()));
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed: " + errorCode);
                onMain(() -> {
                    if (scanCallback == callback) {
                        cancelScan();
                    }
                });
            }
        };
        try {
            // This stub scans with BluetoothLeScanner and unfiltered default settings. FastBle's
            // scanner goes through BluetoothAdapter.startLeScan and applies the service UUIDs,
            // names and MACs from its scan rule.
            scanner.startScan(leScanCallback);
        } catch (SecurityException e) {
            log("scan refused: " + e);
            scanCallback = null;
            leScanCallback = null;
            onMain(() -> callback.onScanStarted(false));
            return;
        }
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
        onMain(() -> callback.onScanStarted(true));
    }

    private void found(BleScanCallback callback, BluetoothDevice device) {
        if (scanCallback != callback || device == null) {
            return;
        }
        for (BleDevice d : scanResults) {
            if (device.getAddress().equals(d.getMac())) {
                return;
            }
        }
        BleDevice bleDevice = new BleDevice(device);
        scanResults.add(bleDevice);
        callback.onScanning(bleDevice);
    }

    /** Stops the scan; its callback gets onScanFinished with the devices found so far. */
    public void cancelScan() {
        final BleScanCallback callback = stopScan();
        if (callback != null) {
            final List<BleDevice> list = new ArrayList<>(scanResults);
            onMain(() -> callback.onScanFinished(list));
        }
    }

    private BleScanCallback stopScan() {
        BleScanCallback callback = scanCallback;
        if (callback == null) {
            return null;
        }
        scanCallback = null;
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null && leScanCallback != null) {
            try {
                scanner.stopScan(leScanCallback);
            } catch (RuntimeException e) {
                log("stopScan: " + e);
            }
        }
        leScanCallback = null;
        return callback;
    }

    /** Connects, discovers the services, then reports onConnectSuccess. */
    public void connect(final BleDevice bleDevice, final BleGattCallback callback) {
        onMain(() -> {
            if (bleDevice == null || bleDevice.getDevice() == null || !isBlueEnable()) {
                callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth off or no device"));
                return;
            }
            Connection connection = new Connection(bleDevice, callback);
            Connection old;
            synchronized (connections) {
                old = connections.put(bleDevice.getMac(), connection);
            }
            if (old != null) {
                old.close(false);
            }
            callback.onStartConnect();
            connection.open();
        });
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        synchronized (connections) {
            for (Connection c : connections.values()) {
                if (c.established) {
                    list.add(c.bleDevice);
                }
            }
        }
        return list;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection c = connected(bleDevice);
        return c != null ? c.gatt : null;
    }

    /** Writes data in packets of setSplitWriteNum bytes; each packet is reported once the device acknowledges it. */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, final BleWriteCallback callback) {
        final UUID service = UUID.fromString(serviceUuid);
        final UUID characteristic = UUID.fromString(writeUuid);
        final List<byte[]> packets = new ArrayList<>();
        for (int i = 0; data != null && i < data.length; i += splitWriteNum) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + splitWriteNum)));
        }
        onMain(() -> {
            Connection c = connected(bleDevice);
            if (c == null || packets.isEmpty()) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, c == null ? "device not connected" : "no data to write"));
                return;
            }
            c.enqueue(c.new WriteOperation(service, characteristic, packets, callback));
        });
    }

    /** Enables notification on the characteristic (and its client configuration descriptor) and then delivers its values. */
    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, final BleNotifyCallback callback) {
        final UUID service = UUID.fromString(serviceUuid);
        final UUID characteristic = UUID.fromString(notifyUuid);
        onMain(() -> {
            Connection c = connected(bleDevice);
            if (c == null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
                return;
            }
            c.enqueue(c.new NotifyOperation(service, characteristic, callback));
        });
    }

    /** Disconnects a connected device; its BleGattCallback gets onDisConnected(true, ...). */
    public void disconnect(final BleDevice bleDevice) {
        onMain(() -> {
            Connection c = connected(bleDevice);
            if (c != null) {
                BluetoothGatt gatt = c.gatt;
                c.close(true);
                c.callback.onDisConnected(true, c.bleDevice, gatt, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    /** Stops scanning and closes every connection without callbacks. */
    public void destroy() {
        onMain(() -> {
            stopScan();
            List<Connection> all;
            synchronized (connections) {
                all = new ArrayList<>(connections.values());
            }
            for (Connection c : all) {
                c.close(false);
            }
        });
    }

    private Connection connected(BleDevice bleDevice) {
        if (bleDevice == null) {
            return null;
        }
        synchronized (connections) {
            Connection c = connections.get(bleDevice.getMac());
            return c != null && c.established ? c : null;
        }
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    private void log(String msg) {
        if (logEnabled) {
            Log.d(TAG, msg);
        }
    }

    /** One device's GATT link; GATT events are moved to the main thread and operations run one at a time. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice bleDevice;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        int retriesLeft = reConnectCount;
        volatile boolean established;
        boolean closed;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final ArrayDeque<Operation> queue = new ArrayDeque<>();
        Operation current;
        final Runnable connectTimeout = () -> failConnect(BleException.ERROR_CODE_TIMEOUT, "connect timeout");
        final Runnable operationTimeout = () -> done(new BleException(BleException.ERROR_CODE_TIMEOUT, "operation timeout"));

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        void open() {
            if (closed) {
                return;
            }
            BluetoothDevice device = bleDevice.getDevice();
            try {
                gatt = Build.VERSION.SDK_INT >= 23
                        ? device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE)
                        : device.connectGatt(context, false, this);
            } catch (SecurityException e) {
                gatt = null;
            }
            if (gatt == null) {
                failConnect(BleException.ERROR_CODE_OTHER, "connectGatt failed");
                return;
            }
            handler.postDelayed(connectTimeout, connectOverTime);
        }

        void failConnect(int code, String msg) {
            handler.removeCallbacks(connectTimeout);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            log("connect " + bleDevice.getMac() + " failed: " + msg);
            if (retriesLeft > 0) {
                retriesLeft--;
                handler.postDelayed(this::open, reConnectInterval);
                return;
            }
            close(false);
            callback.onConnectFail(bleDevice, new BleException(code, msg));
        }

        /** Ends the link; with report, operations still waiting get their failure callback. */
        void close(boolean report) {
            closed = true;
            established = false;
            handler.removeCallbacks(connectTimeout);
            handler.removeCallbacks(operationTimeout);
            synchronized (connections) {
                if (connections.get(bleDevice.getMac()) == this) {
                    connections.remove(bleDevice.getMac());
                }
            }
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            if (current != null) {
                queue.addFirst(current);
                current = null;
            }
            if (report) {
                BleException e = new BleException(BleException.ERROR_CODE_OTHER, "device disconnected");
                for (Operation op : queue) {
                    op.fail(e);
                }
            }
            queue.clear();
        }

        void enqueue(Operation op) {
            queue.add(op);
            if (current == null) {
                next();
            }
        }

        void next() {
            current = queue.poll();
            if (current != null) {
                current.start();
            }
        }

        void await() {
            handler.postDelayed(operationTimeout, operateTimeout);
        }

        /** Ends the current operation; a non-null error is reported to it. */
        void done(BleException error) {
            handler.removeCallbacks(operationTimeout);
            Operation op = current;
            current = null;
            if (op != null && error != null) {
                op.fail(error);
            }
            if (!closed) {
                next();
            }
        }

        BluetoothGattCharacteristic find(UUID service, UUID characteristic, int properties) {
            BluetoothGattService s = gatt.getService(service);
            BluetoothGattCharacteristic c = s != null ? s.getCharacteristic(characteristic) : null;
            return c != null && (c.getProperties() & properties) != 0 ? c : null;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(() -> {
                if (g != gatt || closed) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!established && !gatt.discoverServices()) {
                        failConnect(BleException.ERROR_CODE_GATT, "discoverServices failed");
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (established) {
                        close(true);
                        callback.onDisConnected(false, bleDevice, g, status);
                    } else {
                        failConnect(BleException.ERROR_CODE_GATT, "gatt status " + status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(() -> {
                if (g != gatt || closed || established) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failConnect(BleException.ERROR_CODE_GATT, "service discovery status " + status);
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                established = true;
                callback.onConnectSuccess(bleDevice, g, status);
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            final UUID uuid = characteristic.getUuid();
            handler.post(() -> {
                if (g == gatt && current != null) {
                    current.written(uuid, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            final UUID uuid = descriptor.getCharacteristic().getUuid();
            handler.post(() -> {
                if (g == gatt && current != null) {
                    current.descriptorWritten(uuid, status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            changed(g, characteristic.getUuid(), characteristic.getValue());
        }

        /** API 33+ delivers here only (the two-argument form is reached through super, which is not called). */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(g, characteristic.getUuid(), value);
        }

        private void changed(final BluetoothGatt g, final UUID uuid, byte[] value) {
            final byte[] data = value != null ? value.clone() : new byte[0];
            handler.post(() -> {
                BleNotifyCallback cb = g == gatt ? notifyCallbacks.get(uuid) : null;
                if (cb != null) {
                    cb.onCharacteristicChanged(data);
                }
            });
        }

        abstract class Operation {
            abstract void start();

            abstract void fail(BleException e);

            void written(UUID uuid, int status) {
            }

            void descriptorWritten(UUID uuid, int status) {
            }
        }

        class WriteOperation extends Operation {
            final UUID service;
            final UUID characteristic;
            final List<byte[]> packets;
            final BleWriteCallback writeCallback;
            BluetoothGattCharacteristic target;
            int index;

            WriteOperation(UUID service, UUID characteristic, List<byte[]> packets, BleWriteCallback writeCallback) {
                this.service = service;
                this.characteristic = characteristic;
                this.packets = packets;
                this.writeCallback = writeCallback;
            }

            @Override
            void start() {
                target = find(service, characteristic,
                        BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
                if (target == null) {
                    done(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
                    return;
                }
                target.setWriteType((target.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                        ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                sendPacket();
            }

            void sendPacket() {
                target.setValue(packets.get(index));
                if (!gatt.writeCharacteristic(target)) {
                    done(new BleException(BleException.ERROR_CODE_GATT, "gatt writeCharacteristic fail"));
                    return;
                }
                await();
            }

            @Override
            void written(UUID uuid, int status) {
                if (!uuid.equals(characteristic)) {
                    return;
                }
                handler.removeCallbacks(operationTimeout);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    done(new BleException(BleException.ERROR_CODE_GATT, "write status " + status));
                    return;
                }
                index++;
                writeCallback.onWriteSuccess(index, packets.size(), packets.get(index - 1));
                if (closed) {
                    return;
                }
                if (index < packets.size()) {
                    sendPacket();
                } else {
                    done(null);
                }
            }

            @Override
            void fail(BleException e) {
                writeCallback.onWriteFailure(e);
            }
        }

        class NotifyOperation extends Operation {
            final UUID service;
            final UUID characteristic;
            final BleNotifyCallback notifyCallback;

            NotifyOperation(UUID service, UUID characteristic, BleNotifyCallback notifyCallback) {
                this.service = service;
                this.characteristic = characteristic;
                this.notifyCallback = notifyCallback;
            }

            @Override
            void start() {
                BluetoothGattCharacteristic target = find(service, characteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
                if (target == null || !gatt.setCharacteristicNotification(target, true)) {
                    done(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
                    return;
                }
                BluetoothGattDescriptor descriptor = target.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                if (descriptor == null) {
                    enabled();
                    return;
                }
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (!gatt.writeDescriptor(descriptor)) {
                    done(new BleException(BleException.ERROR_CODE_GATT, "gatt writeDescriptor fail"));
                    return;
                }
                await();
            }

            @Override
            void descriptorWritten(UUID uuid, int status) {
                if (!uuid.equals(characteristic)) {
                    return;
                }
                handler.removeCallbacks(operationTimeout);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    done(new BleException(BleException.ERROR_CODE_GATT, "descriptor write status " + status));
                    return;
                }
                enabled();
            }

            void enabled() {
                notifyCallbacks.put(characteristic, notifyCallback);
                notifyCallback.onNotifySuccess();
                done(null);
            }

            @Override
            void fail(BleException e) {
                notifyCallback.onNotifyFailure(e);
            }
        }
    }
}
