package com.calnevio.visionscreening.common.utils;

/**
 * Bluetooth/network state sent over RxBus: 0 Bluetooth off, 1 link to the device lost,
 * 2 Bluetooth on or a link made, 3 the phone's IP address changed.
 */
public class BleStateEntity {
    public static final int STATE_OFF = 0;
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_ON = 2;
    public static final int STATE_IP_CHANGE = 3;

    private final int state;

    public BleStateEntity(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
