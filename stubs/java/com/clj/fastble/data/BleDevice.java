// Stand-in for FastBle's BleDevice: a BluetoothDevice seen by a scan, bonded list or connection (the library is not served by any registry here).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device != null ? device.getName() : null;
    }

    public String getMac() {
        return device != null ? device.getAddress() : null;
    }

    @Override
    public String toString() {
        return "BleDevice{" + getName() + ", " + getMac() + "}";
    }
}
