/*
 * Pairs one BLE device with a connection status int that starts at STATUS_PAIR. The status values
 * step from -1 (unknown) through 0 (pair) and 1 (connecting) to 2 (connected).
 */
package com.calnevio.visionscreening.bean;

import com.clj.fastble.data.BleDevice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DevicesSection {
    /**
     * 已经连接
     */
    public static final int STATUS_CONNECTED = 2;
    /**
     * 正在连接
     */
    public static final int STATUS_CONNECTING = 1;
    /**
     * 配对
     */
    public static final int STATUS_PAIR = 0;

    public static final int STATUS_UNKNOWN = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS_CONNECT {
    }

    @Override
    public String toString() {
        return "DevicesSection{" +
                "device=" + device +
                ", statusConnect=" + statusConnect +
                '}';
    }

    private BleDevice device;

    private int statusConnect = STATUS_PAIR;

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    /**
     * The device may be null. BleConvertUtils checks getDevice() for null before reading the MAC.
     */
    public DevicesSection(BleDevice device) {
        this.device = device;
    }

    public BleDevice getDevice() {
        return device;
    }

    public int getStatusConnect() {
        return statusConnect;
    }

    /**
     * Stores any int as given; the annotation does not restrict the value at runtime.
     */
    public void setStatusConnect(@STATUS_CONNECT int statusConnect) {
        this.statusConnect = statusConnect;
    }
}
