/*
 * Runs connection attempts for a chosen Bluetooth device through the BleCenter singleton and
 * reports each outcome to the screen. The constructor registers the presenter as both the GATT and
 * the socket connect listener. toConnectBleDevice starts a socket connection and toConnectByGatt
 * starts a GATT connection. Success, failure and socket-close callbacks show a tip dialog that
 * closes itself after one second, then pass a STATUS_* code to the view. The view and the activity
 * are held weakly, and onDestroy must be called to unregister from BleCenter.
 */
package com.calnevio.visionscreening.module.connect;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.visionscreening.R;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class BleConnectPresenter implements BleCenter.BleGattConnectListener, BleCenter.BleSocketConnectListener {
    private BleDevice mConnectDevice;
    /**
     * Every use checks get() for null, so callbacks that arrive after the screen is gone update
     * nothing.
     */
    private WeakReference<IBleConnect> mRootView = null;
    private WeakReference<ConnectBleActivity> activityReference = null;
    /**
     * Holds only the latest tip dialog; each onConnectCallback dismisses it before building a new
     * one.
     */
    private QMUITipDialog mQmuiTipDialog;
    private QMUITipDialog.Builder mQmuiTipDialogBuilder;

    /**
     * Passed to IBleConnect.onConnectStatusCallback; ConnectBleActivity turns INIT, SUCCESS and
     * FAIL into row states 1, 2 and 0.
     */
    public final static int STATUS_INIT = 0;
    public final static int STATUS_SUCCESS = 1;
    public final static int STATUS_FAIL = 2;

    public BleConnectPresenter(IBleConnect rootView, ConnectBleActivity activity) {
        mRootView = new WeakReference<>(rootView);
        activityReference = new WeakReference<>(activity);
        BleCenter.getInstance().setBleGattConnectListener(this);
        BleCenter.getInstance().setBleSocketConnectListener(this);
    }

    @Override
    public void onStartConnect() {
        LogUtils.d("DevicesBleCanConnectFragment -- onStartConnect");
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        LogUtils.d("DevicesBleCanConnectFragment -- onConnectFail exception : " + exception);
        onConnectCallback(STATUS_FAIL);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_FAIL);
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        LogUtils.d("DevicesBleCanConnectFragment -- onConnectSuccess");
        onConnectCallback(STATUS_SUCCESS);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_SUCCESS);
        }
    }

    /**
     * A disconnect only closes the tip dialog and sends no status code to the view.
     */
    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        LogUtils.d("DevicesBleCanConnectFragment -- onDisConnected");
        if (mQmuiTipDialog != null) {
            mQmuiTipDialog.dismiss();
        }
    }

    /**
     * Returns silently when at least one device is connected and the connected device has the same
     * MAC as the target. STATUS_INIT is sent and the socket connect starts only while the view is
     * still alive.
     */
    public void toConnectBleDevice(BleDevice bleDevice) {
        if (BleCenter.getInstance().getAllConnectDevice() != null && BleCenter.getInstance().getAllConnectDevice().size() >= 1) {
            if (TextUtils.equals(BleCenter.getInstance().getConnectedBleDevice().getMac(), bleDevice.getMac())) {
                return;
            }
        }
        mConnectDevice = bleDevice;
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_INIT);
            BleCenter.getInstance().connectBySocket(bleDevice);
        }
    }

    /**
     * Picks an icon and a text for the status; an unknown status leaves iconType at 0 and tipWord
     * null. Nothing is shown once the activity is gone, finishing or destroyed, because a dialog
     * cannot be attached to it then.
     */
    private void onConnectCallback(int status) {
        if (mQmuiTipDialog != null) {
            mQmuiTipDialog.dismiss();
        }
        int iconType = 0;
        String tipWord = null;
        switch (status) {
            case STATUS_INIT:
                iconType = QMUITipDialog.Builder.ICON_TYPE_LOADING;
                if (activityReference != null && activityReference.get() != null) {
                    tipWord = activityReference.get().getResources().getString(R.string.reminder_connecting);
                }
                break;
            case STATUS_SUCCESS:
                iconType = QMUITipDialog.Builder.ICON_TYPE_SUCCESS;
                if (activityReference != null && activityReference.get() != null) {
                    tipWord = activityReference.get().getResources().getString(R.string.reminder_connect_success);
                }
                break;
            case STATUS_FAIL:
                iconType = QMUITipDialog.Builder.ICON_TYPE_FAIL;
                if (activityReference != null && activityReference.get() != null) {
                    tipWord = activityReference.get().getResources().getString(R.string.reminder_connect_fail);
                }
                break;
            default:
                break;
        }
        if (activityReference == null || activityReference.get() == null) {
            return;
        }
        if (activityReference.get() == null || isCantTouch(activityReference.get())) {
            return;
        }
        // The loading icon set here is replaced by iconType on the next line.
        mQmuiTipDialogBuilder = new QMUITipDialog.Builder(activityReference.get())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        mQmuiTipDialog = mQmuiTipDialogBuilder.setIconType(iconType).setTipWord(tipWord).create();
        mQmuiTipDialog.setCanceledOnTouchOutside(true);
        mQmuiTipDialog.show();
        dismissTipDialog();
    }

    private boolean isCantTouch(Activity activity) {
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The field is read only when the one-second timer fires, so if a newer dialog was shown
     * within that second, the newer one is dismissed.
     */
    private void dismissTipDialog() {
        Observable.just("").delay(1, TimeUnit.SECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                mQmuiTipDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e("throwable : " + throwable);
            }
        });
    }

    /**
     * After clear(), both toConnect methods skip the connect because the view reference is null.
     */
    public void onDestroy() {
        BleCenter.getInstance().removeBleGattConnectListener(this);
        BleCenter.getInstance().removeBleSocketConnectListener(this);
        mRootView.clear();
        activityReference.clear();
    }

    @Override
    public void onBleSocketConnectStart() {
        LogUtils.d("DevicesBleCanConnectFragment -- onBleSocketConnectStart");
    }

    @Override
    public void onBleSocketConnectConnected(BluetoothSocket bluetoothSocket, BleDevice bleDevice) {
        LogUtils.d("DevicesBleCanConnectFragment -- onBleSocketConnectConnected");
        onConnectCallback(STATUS_SUCCESS);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_SUCCESS);
        }
    }

    @Override
    public void onBleSocketConnectFailed(BluetoothSocket bluetoothSocket, BleDevice bleDevice, Throwable e) {
        LogUtils.d("DevicesBleCanConnectFragment -- onBleSocketConnectFailed exception : " + e);
        onConnectCallback(STATUS_FAIL);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_FAIL);
        }
    }

    /**
     * A closed socket is reported to the view as a failed connection.
     */
    @Override
    public void onBleSocketClose(Exception exception) {
        LogUtils.d("DevicesBleCanConnectFragment -- onSocketNotifyClose exception : " + exception);
        onConnectCallback(STATUS_FAIL);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_FAIL);
        }
    }

    /**
     * Same duplicate-MAC check as toConnectBleDevice, but it connects through GATT instead of a
     * socket.
     */
    public void toConnectByGatt(BleDevice bleDevice) {
        if (BleCenter.getInstance().getAllConnectDevice() != null && BleCenter.getInstance().getAllConnectDevice().size() >= 1) {
            if (TextUtils.equals(BleCenter.getInstance().getConnectedBleDevice().getMac(), bleDevice.getMac())) {
                return;
            }
        }
        mConnectDevice = bleDevice;
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_INIT);
            BleCenter.getInstance().connect(bleDevice);
        }
    }
}
