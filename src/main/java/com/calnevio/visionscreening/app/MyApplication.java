/*
 * Sets up app-wide services at launch (logging, crash handling, analytics, the BLE manager) and
 * registers itself as the listener for BleCenter socket events and for TCPCenter server and
 * heartbeat events. Activity lifecycle callbacks keep a weak reference to the last resumed
 * activity, and every reminder dialog and state refresh is shown on that activity. Creating
 * MainActivity binds ConnectService, subscribes to BleStateEntity bus events and registers the
 * Bluetooth receiver, and destroying it tears these down along with the device centers. Bus
 * events, BLE socket closes and TCP server events all end up as a dialog or a
 * MainActivity.changeDeviceState call. initService must be called with a domain before Api can be
 * used.
 */
package com.calnevio.visionscreening.app;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.calnevio.base.frame.app.AppManager;
import com.calnevio.base.frame.app.AppProfile;
import com.calnevio.base.frame.app.BaseApplication;
import com.calnevio.base.net.http.RetrofitManager;
import com.calnevio.base.util.CrashHandler;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.RxBus;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.common.receiver.BluetoothStateReceiver;
import com.calnevio.visionscreening.common.receiver.NetStateReceiver;
import com.calnevio.visionscreening.common.utils.BleStateEntity;
import com.calnevio.visionscreening.common.utils.ConnectService;
import com.calnevio.visionscreening.module.connect.ConnectIpActivity;
import com.calnevio.visionscreening.module.diopter.DiopterActivity;
import com.calnevio.visionscreening.module.main.LoginActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.net.Api;
import com.blankj.utilcode.util.ServiceUtils;
import com.elsania.visualchartcontrol.VccApp;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.koushikdutta.async.AsyncServerSocket;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.net.Socket;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class MyApplication extends BaseApplication implements BleCenter.BleSocketConnectListener, TCPCenter.SocketStatusListener,
        TCPCenter.TcpSocketHeartBeatCloseListener {

    /**
     * Process-wide flag reached through static access; nothing in this class reads or changes it.
     */
    public static boolean isConnected = false;

    public static int visual_type = 0;

    /**
     * Holds the most recently resumed activity, weakly, so a finished activity can still be
     * collected; it stays null until the first resume, so each reader must handle both a null
     * reference and a cleared one.
     */
    private WeakReference<Activity> activityWeakReference = null;

    /**
     * Kept so onActivityDestroyed can unregister the same instances that were registered; a null
     * mNetStateReceiver means the network receiver is not currently registered.
     */
    private BluetoothStateReceiver mBluetoothStateReceiver;
    private NetStateReceiver mNetStateReceiver;

    /**
     * Checked before subscribing, so a second MainActivity creation while the previous
     * subscription is still live does not add a duplicate consumer.
     */
    private Disposable bleDispose;

    @Override
    public void onCreate() {
        super.onCreate();

        AppManager.getAppManager().setSplashCls(LoginActivity.class);
        LogUtils.init(AppProfile.IS_LOG);
        CrashHandler.getInstance().init(getApplicationContext());

        //友盟
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                "hubei_local", 1, "");
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        MultiDex.install(this);

        VccApp.init(this);

        // init must come before the builder calls: at most one reconnect after 5000 ms, writes
        // split into 20-byte packets, a 10 s connect timeout and a 5 s operation timeout.
        BleManager.getInstance().init(this);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);

        // The listener methods further down in this class receive these callbacks; destroying the
        // centers when MainActivity goes away ends them.
        BleCenter.getInstance().setBleSocketConnectListener(this);

        TCPCenter.getInstance().setSocketStatusListener(this);
        TCPCenter.getInstance().setTcpSocketHeartBeatCloseListener(this);

        // Subscribed when MainActivity is created (the senders, BluetoothStateReceiver and
        // NetStateReceiver, are registered only from then on) and disposed when it is destroyed.
        final Consumer<BleStateEntity> bleStateConsumer = new Consumer<BleStateEntity>() {
                    @Override
                    public void accept(BleStateEntity bleStateEntity) throws Exception {
                        // activity is null if nothing has resumed yet or it has been collected;
                        // mainChangeConnectState accepts null because instanceof is false for
                        // null.
                        Activity activity = null;
                        if (activityWeakReference != null) {
                            activity = activityWeakReference.get();
                        }
                        switch (bleStateEntity.getState()) {
                            case BleStateEntity.STATE_OFF:
                                // The reminder depends on isBleConnect as read after bleStop has
                                // already run.
                                DataCenter.getInstance().bleStop();
                                if (DataCenter.getInstance().isBleConnect()) {
                                    // State 0 lets the reminder show on any activity; the state 1
                                    // used for disconnects restricts it to DiopterActivity.
                                    bleDisconnectReminder(R.string.reminder_ble_un_enable, 0);
                                }
                                mainChangeConnectState(activity);
                                break;
                            case BleStateEntity.STATE_DISCONNECTED:
                                DataCenter.getInstance().bleStop();
                                if (DataCenter.getInstance().isBleConnect()) {
                                    bleDisconnectReminder(R.string.reminder_disconnect, 1);
                                }
                                mainChangeConnectState(activity);
                                break;
                            case BleStateEntity.STATE_IP_CHANGE:
                                LogUtils.d("STATE_IP_CHANGE");
                                // An IP change matters only for the D_WEILUN device with a running
                                // server; otherwise the event is only logged.
                                if (DeviceCenter.getInstance().getCurDeviceCode() == DeviceList.DEV_CODE.D_WEILUN) {
                                    if (TCPCenter.getInstance().getWeilunServer() != null) {
                                        DataCenter.getInstance().tcpStop();
                                        if (activity != null && !activity.isFinishing()) {
                                            showDialog(activity, 3, R.string.reminder_server_complete);
                                        }
                                        mainChangeConnectState(activity);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MainActivity) {
                    // Bound with MainActivity's conn field, and onActivityDestroyed unbinds with
                    // the same object.
                    ServiceUtils.bindService(ConnectService.class, ((MainActivity) activity).conn, BIND_AUTO_CREATE);
                    if (bleDispose == null || bleDispose.isDisposed()) {
                        bleDispose = RxBus.get().getEvent(BleStateEntity.class).subscribe(bleStateConsumer);
                    }
                    // A fresh receiver is created and registered on every MainActivity creation,
                    // and the field keeps only the latest one.
                    mBluetoothStateReceiver = new BluetoothStateReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                    filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                    filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
                    registerReceiver(mBluetoothStateReceiver, filter);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The null check keeps the network receiver from being registered again each time
                // ConnectIpActivity restarts; the reset on MainActivity destruction allows it to
                // be registered again later.
                if (activity instanceof ConnectIpActivity && mNetStateReceiver == null) {
                    mNetStateReceiver = new NetStateReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                    registerReceiver(mNetStateReceiver, filter);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Never cleared on pause, so it can still point at an activity that is no longer
                // in front; the isFinishing checks elsewhere guard only against finished ones.
                activityWeakReference = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof MainActivity) {
                    ServiceUtils.unbindService(((MainActivity) activity).conn);
                    // Tears down the TCP, BLE and data centers before the receivers, so no
                    // listener callback continues after the screen that owns the connection has
                    // gone.
                    TCPCenter.getInstance().destroy();
                    BleManager.getInstance().destroy();
                    BleCenter.getInstance().destroy();
                    DataCenter.getInstance().destroy();
                    if (mBluetoothStateReceiver != null) {
                        unregisterReceiver(mBluetoothStateReceiver);
                    }
                    if (mNetStateReceiver != null) {
                        unregisterReceiver(mNetStateReceiver);
                        // Reset so the next ConnectIpActivity start registers the receiver again.
                        mNetStateReceiver = null;
                    }

                    if (bleDispose != null && !bleDispose.isDisposed()) {
                        bleDispose.dispose();
                    }
                }
            }
        });
    }

    /**
     * Refreshes the device state only when the given activity is a MainActivity that is not
     * finishing; any other activity, or null, is ignored.
     */
    private void mainChangeConnectState(Activity activity) {
        if (activity instanceof MainActivity) {
            if (!activity.isFinishing()) {
                ((MainActivity) activity).changeDeviceState();
            }
        }
    }

    /**
     * id is the string resource for the message, and state 1 suppresses the dialog unless the
     * current activity is DiopterActivity. Callers can be on background threads, so the dialog is
     * posted to the UI thread whenever the caller is not on the main looper. For example,
     * onBleSocketClose on a MainActivity screen returns without showing anything.
     */
    private void bleDisconnectReminder(int id, int state) {
        LogUtils.d("bleDisconnectReminder activityWeakReference");
        final Activity activity = activityWeakReference != null ? activityWeakReference.get() : null;
        if (activityWeakReference != null && activity != null) {
            if (!activity.isFinishing()) {
                if (state == 1) {
                    if (!(activity instanceof DiopterActivity)) {
                        return;
                    }
                }
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    activity.runOnUiThread(() -> showDialog(activity, 3, id));
                } else {
                    showDialog(activity, 3, id);
                }
            }
        }
    }

    /**
     * iconType is passed straight to ReminderDialog; this class uses 2 for listening, 3 for
     * disconnect and IP-change reminders, and 4 for server completion.
     */
    private void showDialog(Activity activity, int iconType, int id) {
        ReminderDialog.getTipRemindDialog(activity,
                iconType, activity.getResources().getString(id)).show();
    }

    /**
     * The BLE connect start, success and failure callbacks need no app-level handling; only socket
     * close is acted on.
     */
    @Override
    public void onBleSocketConnectStart() {
    }

    @Override
    public void onBleSocketConnectConnected(BluetoothSocket bluetoothSocket, BleDevice bleDevice) {
    }

    @Override
    public void onBleSocketConnectFailed(BluetoothSocket bluetoothSocket, BleDevice bleDevice, Throwable throwable) {
    }

    @Override
    public void onBleSocketClose(Exception ex) {
        // A BLE socket close follows the same path as a bus disconnect, so it is shown only on
        // DiopterActivity.
        bleDisconnectReminder(R.string.reminder_disconnect, 1);
    }

    @Override
    public void onListening(final AsyncServerSocket socket) {
        LogUtils.d("SgApp onListening");
        // Records the local IP before the dialog, so it is stored even when no activity can show
        // the dialog.
        DataCenter.getInstance().setCurrentLocalIp(TCPCenter.getInstance().getLocalIp());
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    activity.runOnUiThread(() -> showDialog(activity, 2, R.string.reminder_server_accept));
                } else {
                    showDialog(activity, 2, R.string.reminder_server_accept);
                }
            }
        }
    }

    @Override
    public void onAccepted(Socket client, int errorCode) {
    }

    @Override
    public void onCompleted(Exception ex) {
        // Server completion is reported only for the D_WEILUN device; for other devices this
        // callback does nothing.
        if (DeviceCenter.getInstance().getCurDeviceCode() == DeviceList.DEV_CODE.D_WEILUN) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        activity.runOnUiThread(() -> showDialog(activity, 4, R.string.reminder_server_complete));
                    } else {
                        showDialog(activity, 4, R.string.reminder_server_complete);
                    }
                }
            }
        }
    }

    @Override
    public void onHeartBeatClose() {
        // A heartbeat timeout is reported exactly like server completion; onCompleted never reads
        // the null exception.
        onCompleted(null);
    }


    /**
     * Configures both Retrofit managers with the same domain before Api.initService runs, and
     * sends expired sessions to LoginActivity.
     */
    public void initService(String sdkDomain) {
        RetrofitManager.getInstance().init(sdkDomain);
        RetrofitManager.getInstance().setReLoginCls(LoginActivity.class);
        RetrofitUrlManager.getInstance().setGlobalDomain(sdkDomain);
        RetrofitUrlManager.getInstance().setDebug(AppProfile.IS_DEBUG);
        Api.initService();
    }

}
