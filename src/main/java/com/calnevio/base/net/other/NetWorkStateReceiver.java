package com.calnevio.base.net.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.ToastUtils;

/**
 * Receives CONNECTIVITY_ACTION and tells the user when the network is lost.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        LogUtils.d("NetWorkStateReceiver connected : " + connected);
        // the sticky broadcast delivered on registration only reports the current state
        if (!connected && !isInitialStickyBroadcast()) {
            ToastUtils.showShort("网络连接已断开");
        }
    }
}
