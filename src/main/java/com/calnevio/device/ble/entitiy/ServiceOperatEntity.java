/*
 * Describes one requested operation: a code from the CONNECT set, an optional BleDevice and a
 * delay. The three constructors cover a code alone, a code with a device, and a delay placed
 * first. When a value is not given, delay defaults to 0 and bleDevice to null.
 */
package com.calnevio.device.ble.entitiy;

import androidx.annotation.IntDef;

import com.clj.fastble.data.BleDevice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServiceOperatEntity {

    public static final int CONNECT_BLE = 0;
    public static final int NOTIFY_BLE = 1;
    public static final int HTTP_SERVER_START = 2;
    public static final int TCP_CLIENT_WRITE_TO_SERVER = 3;
    public static final int TCP_WEILUN_SERVER_START = 4;
    public static final int TCP_SUOWEI_SERVER_START = 5;

    public static final int NOTIFY_BLE_GATT = 6;
    public static final int UDP_SERVER_START = 7;

    @IntDef({CONNECT_BLE, NOTIFY_BLE, HTTP_SERVER_START, TCP_CLIENT_WRITE_TO_SERVER, TCP_WEILUN_SERVER_START, TCP_SUOWEI_SERVER_START,NOTIFY_BLE_GATT, UDP_SERVER_START})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CONNECT{}

    private int operation;
    private int delay; //延时时间
    private BleDevice bleDevice;

    public ServiceOperatEntity(@CONNECT int operation, BleDevice bleDevice) {
        this.operation = operation;
        this.bleDevice = bleDevice;
    }

    public ServiceOperatEntity(@CONNECT int operation) {
        this.operation = operation;
    }

    /**
     * Parameter order differs from the two-argument constructor: delay comes first, then
     * operation.
     */
    public ServiceOperatEntity(int delay, @CONNECT int operation, BleDevice bleDevice) {
        this.delay = delay;
        this.operation = operation;
        this.bleDevice = bleDevice;
    }

    public int getOperation() {
        return operation;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public int getDelay() {
        return delay;
    }

    /**
     * delay is the only field that can change after construction; operation and bleDevice have no
     * setters.
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }
}
