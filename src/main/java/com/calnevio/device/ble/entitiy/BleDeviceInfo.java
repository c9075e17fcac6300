/*
 * Mutable holder for the current connection: a model string, a FastBle BleDevice and a classic
 * BluetoothSocket. Each setter returns this, so a caller can fill it in one chained expression.
 * toString prints all three fields.
 */
package com.calnevio.device.ble.entitiy;

import android.bluetooth.BluetoothSocket;

import com.clj.fastble.data.BleDevice;

public class BleDeviceInfo {
    private String currentMachine; //当前连接的型号
    private BleDevice bleDevice; //当前连接的蓝牙设备
    /**
     * Any field may stay null, and nothing here requires the device or the socket to be set;
     * readers must check what they need.
     */
    private BluetoothSocket bluetoothSocket; //当前连接的socket

    public String getCurrentMachine() {
        return currentMachine;
    }

    public BleDeviceInfo setCurrentMachine(String currentMachine) {
        this.currentMachine = currentMachine;
        return this;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public BleDeviceInfo setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        return this;
    }

    public BluetoothSocket getBluetoothSocket() {
        return bluetoothSocket;
    }

    public BleDeviceInfo setBluetoothSocket(BluetoothSocket bluetoothSocket) {
        this.bluetoothSocket = bluetoothSocket;
        return this;
    }

    /**
     * Shows currentMachine in quotes, and the device and socket through their own toString.
     */
    @Override
    public String toString() {
        return "BleDeviceInfo{" +
                "currentMachine='" + currentMachine + '\'' +
                ", bleDevice=" + bleDevice +
                ", bluetoothSocket=" + bluetoothSocket +
                '}';
    }
}
