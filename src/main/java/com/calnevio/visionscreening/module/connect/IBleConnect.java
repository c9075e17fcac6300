/*
 * Callbacks a view implements to show loading and messages, receive each matched device, get the
 * final scan list and follow connection state changes.
 */
package com.calnevio.visionscreening.module.connect;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public interface IBleConnect {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void equalDeviceAndAddData(BleDevice bleDevice);

    //扫描完毕列表
    void onScanFinished(List<BleDevice> scanResultList);

    // 监听设备连接状态
    void onConnectStatusCallback(int state);
}
