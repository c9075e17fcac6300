package com.calnevio.visionscreening.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calnevio.base.util.RxBus;
import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.common.utils.BleStateEntity;

/**
 * On connectivity or Wi-Fi changes, reports state 3 when the phone's address is no longer the one
 * the TCP servers listen on.
 */
public class NetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String serverIp = DataCenter.getInstance().getCurrentLocalIp();
        if (TextUtils.isEmpty(serverIp)) {
            return;
        }
        if (!TextUtils.equals(serverIp, TCPCenter.getInstance().getLocalIp())) {
            RxBus.get().sendEvent(new BleStateEntity(BleStateEntity.STATE_IP_CHANGE));
        }
    }
}
