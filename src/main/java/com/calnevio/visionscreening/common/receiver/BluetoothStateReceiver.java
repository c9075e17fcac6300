/*
 * Translates Bluetooth system broadcasts into BleStateEntity events on RxBus. Adapter off gives
 * STATE_OFF. Adapter on, or any ACL link made, gives STATE_ON. A dropped ACL link gives
 * STATE_DISCONNECTED only after a check against the device BleCenter holds. Intermediate adapter
 * states, such as turning on or turning off, send nothing.
 */
package com.calnevio.visionscreening.common.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calnevio.base.util.RxBus;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.visionscreening.common.utils.BleStateEntity;
import com.clj.fastble.data.BleDevice;

/**
 * Turns adapter on/off and ACL link broadcasts into BleStateEntity events. A lost link is
 * reported unless it belongs to another device than the one BleCenter holds.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // With ERROR as the default, a missing extra matches neither branch and is ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {
                RxBus.get().sendEvent(new BleStateEntity(BleStateEntity.STATE_OFF));
            } else if (state == BluetoothAdapter.STATE_ON) {
                RxBus.get().sendEvent(new BleStateEntity(BleStateEntity.STATE_ON));
            }
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            // Sent for a link to any device, not only the one BleCenter holds.
            RxBus.get().sendEvent(new BleStateEntity(BleStateEntity.STATE_ON));
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            BleDevice held = BleCenter.getInstance().getConnectedBleDevice();
            // The loss is reported when nothing is held, when the broadcast names no device, or
            // when the MACs match, so only a different device's link going down is dropped.
            if (held == null || device == null || TextUtils.equals(held.getMac(), device.getAddress())) {
                RxBus.get().sendEvent(new BleStateEntity(BleStateEntity.STATE_DISCONNECTED));
            }
        }
    }
}
