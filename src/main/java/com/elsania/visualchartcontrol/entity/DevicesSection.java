package com.elsania.visualchartcontrol.entity;

import android.bluetooth.BluetoothDevice;

/**
 * One row of the bonded-device list. Status: 0 paired (not connected), 1 connecting, 2 connected.
 */
public class DevicesSection {

    private final BluetoothDevice device;
    private int statusConnect;

    public DevicesSection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getStatusConnect() {
        return statusConnect;
    }

    public void setStatusConnect(int statusConnect) {
        this.statusConnect = statusConnect;
    }
}
