/*
 * Runs the app's main screen: a bottom navigation that swaps two fragments in one container, plus
 * an end-side drawer listing selectable devices whose connected flags are recomputed on resume and
 * whenever the drawer opens. Picking a device records it in DeviceCenter, then either opens a
 * connection screen or sets a device type directly, depending on its connect type. Task and upload
 * work goes through MainViewModel, which reports back as integer codes on the "event_task_status"
 * LiveEventBus channel. The uploadType field, set before each upload call, decides how a success
 * or failure code is handled. Device operations arriving on RxBus are forwarded to a bound
 * ConnectService, and a missing binder triggers a bind instead.
 */
package com.calnevio.visionscreening.module.main;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.frame.app.AppManager;
import com.calnevio.base.net.other.NetWorkStateReceiver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.RxBus;
import com.calnevio.base.util.SPUtils;
import com.calnevio.base.util.ScreenUtil;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.Utils;
import com.calnevio.base.util.ViewUtils;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.device.ble.entitiy.ServiceOperatEntity;
import com.calnevio.device.http.HttpServerCenter;
import com.calnevio.device.http.weilun.WlHttpCenter;
import com.calnevio.device.http.zeiss.ZeissHttpCenter;
import com.calnevio.device.netshare.NetShareZeissCenter;
import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.device.udp.UDPCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.MyApplication;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.adapter.ChooseDeviceAdapter;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.common.dialog.TaskDialog;
import com.calnevio.visionscreening.common.utils.ConnectService;
import com.calnevio.visionscreening.common.utils.GpsUtil;
import com.calnevio.visionscreening.common.utils.RefJarMgr;
import com.calnevio.visionscreening.database.GreenDao;
import com.calnevio.visionscreening.databinding.ActivityMainBinding;
import com.calnevio.visionscreening.module.connect.ConnectBleActivity;
import com.calnevio.visionscreening.module.connect.ConnectIpActivity;
import com.calnevio.visionscreening.module.connect.ConnectWsrmkActivity;
import com.calnevio.visionscreening.module.home.HomeFragment;
import com.calnevio.visionscreening.module.mine.MineFragment;
import com.blankj.utilcode.util.ServiceUtils;
import com.elsania.visualchartcontrol.ConnectActivity;
import com.elsania.visualchartcontrol.client.IClient;
import com.elsania.visualchartcontrol.client.MyBtClient;
import com.elsania.visualchartcontrol.client.MySocketClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements the adapter's item click listener, so every tap on a drawer device row lands in
 * onItemClick below.
 */
public class MainActivity extends VsBaseActivity<ActivityMainBinding, MainViewModel>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate to restore the visible
     * fragment and the selected navigation item.
     */
    private static final String POSITION = "CURRENT_POSITION";
    private static final String SELECT_ITEM = "BOTTOM_NAVIGATION_SELECT_ITEM";
    /**
     * Indices passed to showFragment; they must match its case 0 and case 1 branches.
     */
    private static final int FRAGMENT_HOME = 0;
    private static final int FRAGMENT_MINE = 1;
    /**
     * Index of the fragment shown last; showFragment updates it and onSaveInstanceState saves it.
     */
    private int position;
    /**
     * Time in ms of the last back press that only showed the exit toast; starting at zero makes
     * the first press always warn instead of exit.
     */
    private long exitTime = 0;

    private BottomNavigationView bottom_navigation;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;

    /**
     * Binder from ConnectService; it stays null until onServiceConnected runs, and while it is
     * null each RxBus operation only triggers a bind attempt.
     */
    private ConnectService.ConnectBinder mConnectService;
    private NetWorkStateReceiver netWorkStateReceiver;

    private DrawerLayout mDrawerLayout;
    private ChooseDeviceAdapter chooseDeviceAdapter;
    /**
     * The same list instance is handed to the adapter; changeDeviceState updates its items in
     * place and passes it back through replaceData.
     */
    private ArrayList<DeviceInfo> deviceList;

    /**
     * Shared loading dialog built in initView; task fetch and sync show it, and status codes 8
     * (sync case), 9, 10 and 1000 close it.
     */
    private QMUITipDialog loadingDialog;
    private TaskDialog taskDialog;
    private TaskDialog endDialog;

    /**
     * Records which upload started last so the status 7 and 8 handlers can route the result; it
     * stays 0 until an upload entry point sets it, and codes 7 or 8 then fall through every
     * branch.
     */
    private int uploadType;
    private QMUITipDialog uploadDialog;
    /**
     * Values for uploadType, one per upload entry point: ending a task, the manual upload button
     * and task sync.
     */
    public static final int UPLOAD_END_TASK = 1;
    public static final int UPLOAD_MANUAL = 2;
    public static final int UPLOAD_MY_SYNC_TASK = 3;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在主界面关闭登录界面
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        //处理虚拟导航栏
        if (ScreenUtil.isNavigationBarExist) {
            //设置底部导航栏距离
            int navigationBarHeight = ScreenUtil.getNavigationBarHeight(this);
            // Bar height is 50 dp plus the system navigation bar; for example, a 48 px system bar
            // and 50 dp at density 3 (150 px) give a 198 px view with 48 px bottom padding,
            // keeping the icons above the system bar.
            int navigationHeight = ScreenUtil.getPxByDp(this, 50) + navigationBarHeight;
            LogUtils.d("导航栏高度：" + navigationBarHeight);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.nav.getLayoutParams();
            layoutParams.height = navigationHeight;
            binding.nav.setLayoutParams(layoutParams);
            binding.nav.setPadding(0, 0, 0, navigationBarHeight);
        }

        // initView must run before the restore branch, because it assigns bottom_navigation and
        // loadingDialog, which are used right after.
        initView();

        if (null != savedInstanceState) {  //恢复数据

            // After recreation the FragmentManager has already re-added both fragments under their
            // class-name tags; fetching them here lets showFragment show them instead of adding
            // duplicates.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());

            showFragment(savedInstanceState.getInt(POSITION));
            // Re-selecting the saved item also fires the navigation listener, which calls
            // showFragment again for that tab.
            bottom_navigation.setSelectedItemId(savedInstanceState.getInt(SELECT_ITEM));

        } else {
            // On first launch only the home fragment is created; the other is added lazily on its
            // first selection.
            showFragment(FRAGMENT_HOME);
        }

        //网络监听
        addNetWorkStateReceiver();

        // Only subscribes to RxBus here; the ConnectService is bound lazily when the first
        // operation event arrives.
        connectForBleAndTcp();

        getLiveEvent();

        // Asks for the task status once at start; the same call repeats whenever
        // EVENT_REQUEST_TASK_STATUS is posted.
        viewModel.getTaskStatus();

    }

    /**
     * Registers lifecycle-bound observers, so they stop delivering when this activity is destroyed
     * and need no manual removal.
     */
    private void getLiveEvent() {
        // Dispatches on the integer status code; codes not listed here, such as 2 and 6, are
        // ignored by this observer.
        LiveEventBus.get("event_task_status", Integer.class).observe(this, integer -> {
            switch (integer) {
                case 1:
                    showTaskDialog();
                    break;

                case 3:
                case 4:
                    // Codes 3 and 4 both just close the task-name dialog opened by code 1.
                    ViewUtils.dismissDialog(taskDialog);
                    break;

                case 5:
                    showEndTaskDialog();
                    break;

                case 7:
                    // Code 7 is an upload success; what follows depends on which entry point set
                    // uploadType.
                    if (uploadType == UPLOAD_END_TASK) {
                        if (null != endDialog) {
                            // Clears the per-user task_state flag, then posts 6 so other observers
                            // learn the task ended; all of this only runs while an end dialog
                            // exists.
                            SPUtils.getInstanceWithUser().put("task_state", false);
                            LiveEventBus.get("event_task_status").post(6);
                            endDialog.cancel();
                            ToastUtils.showShort("结束任务成功");
                        }
                    } else if (uploadType == UPLOAD_MANUAL) {
                        cancelUploadDialog();
                        ToastUtils.showShort("数据上传成功");

                    } else if (uploadType == UPLOAD_MY_SYNC_TASK) {
                        //本地数据上传完成后，按保存的任务名重新获取任务
                        viewModel.getTask(SPUtils.getInstanceWithUser().getString("task_name"), true);
                    }
                    break;

                case 8:
                    // Code 8 is an upload failure; each branch closes the dialog its own entry
                    // point opened.
                    if (uploadType == UPLOAD_END_TASK) {
                        if (null != endDialog) {
                            endDialog.cancel();
                        }
                        ToastUtils.showShort("结束任务失败");

                    } else if (uploadType == UPLOAD_MANUAL) {
                        cancelUploadDialog();
                        ToastUtils.showShort("数据上传失败");
                    } else if (uploadType == UPLOAD_MY_SYNC_TASK) {
                        // For sync, a failed upload stops the flow before any task fetch, so the
                        // loading dialog shown in syncTask is closed here.
                        ToastUtils.showShort("同步任务失败：请先上传本地数据");
                        loadingDialog.cancel();
                    }
                    break;

                // Codes 9 and 10 end a task fetch, whether it came from the task dialog or from
                // the sync path.
                case 9:
                    ToastUtils.showShort("同步任务成功");
                    loadingDialog.cancel();
                    break;

                case 10:
                    ToastUtils.showShort("同步任务失败");
                    loadingDialog.cancel();
                    break;
            }
        });

        // Lets any screen trigger a status refresh; the navigation listener posts this when the
        // second tab is picked.
        LiveEventBus.get("EVENT_REQUEST_TASK_STATUS", String.class).observe(this, s -> {
            viewModel.getTaskStatus();
        });

        // A second observer on the same channel; both receive every code, and this one only reacts
        // to 1000.
        LiveEventBus
                .get("event_task_status", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer status) {
                        if (status == 1000)
                            loadingDialog.dismiss();
                    }
                });
    }

    /**
     * The confirm callback sets uploadType before uploading, so the resulting 7 or 8 reaches the
     * end-task branches, which cancel this endDialog.
     */
    private void showEndTaskDialog() {
        endDialog = new TaskDialog(MainActivity.this, () -> {
            uploadType = UPLOAD_END_TASK;
            viewModel.updateVisionDiopter();
        });
        endDialog.show();
    }

    /**
     * The callback gets the entered task name, shows the loading dialog and fetches that task;
     * code 3 or 4 later closes this dialog.
     */
    private void showTaskDialog() {
        taskDialog = new TaskDialog(MainActivity.this, taskName -> {
            loadingDialog.show();
            viewModel.getTask(taskName, false);
        });
        taskDialog.show();

    }

    /**
     * Sets up GreenDao only while the per-user task_state flag is true.
     */
    private void initDataBase() {
        if (SPUtils.getInstanceWithUser().getBoolean("task_state")) {
            GreenDao.get().initGreenDao(Utils.getContext());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore branch in onCreate, which reads both keys back.
        outState.putInt(POSITION, position);
        outState.putInt(SELECT_ITEM, bottom_navigation.getSelectedItemId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Device connections may change while other screens are open, so the flags are recomputed
        // on every return here.
        changeDeviceState();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in addNetWorkStateReceiver, made once from
        // onCreate.
        unregisterReceiver(netWorkStateReceiver);
        super.onDestroy();
    }

    public void initView() {
        loadingDialog = ReminderDialog.getLoadingDialog(
                this,
                QMUITipDialog.Builder.ICON_TYPE_LOADING,
                getResources().getString(R.string.loading),
                false);

        //bottom_navigation
        bottom_navigation = findViewById(R.id.nav);
        // A null tint list makes BottomNavigationView draw the icons in their own colours instead
        // of tinting them.
        bottom_navigation.setItemIconTintList(null);
        bottom_navigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_home:
                    showFragment(FRAGMENT_HOME);
                    break;
                case R.id.action_me:
                    // Picking the second tab first asks for a task status refresh through the bus,
                    // then shows MineFragment.
                    LiveEventBus.get("EVENT_REQUEST_TASK_STATUS").post("EVENT_REQUEST_TASK_STATUS");
                    showFragment(FRAGMENT_MINE);
                    break;
            }
            return true;
        });

        mDrawerLayout = binding.drawer;
        // Locked closed, so a swipe cannot open the drawer; only an event_open_drawer post opens
        // it, from the END side.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        LiveEventBus.get("event_open_drawer", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Refreshes the connected flags each time the drawer opens, so the list reflects
                // current connections.
                changeDeviceState();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Device list comes from DeviceList; changeDeviceState later sets each item's connected
        // flag.
        deviceList = DeviceList.getDeviceList();
        chooseDeviceAdapter = new ChooseDeviceAdapter(R.layout.item_toconnect, deviceList);

        //添加头部信息
        View view = getLayoutInflater().inflate(R.layout.view_device_header, null);
        // The header adds one row above the device rows.
        chooseDeviceAdapter.addHeaderView(view);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecyclerView rv = binding.rlDevList;
        rv.setLayoutManager(manager);
        rv.setAdapter(chooseDeviceAdapter);

        //设置item监听
        chooseDeviceAdapter.setOnItemClickListener(this);
    }

    /**
     * One transaction hides every fragment created so far, then adds or shows the target;
     * fragments are kept once made, so switching tabs never recreates them, and an index other
     * than 0 or 1 just hides all.
     */
    private void showFragment(int p) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        position = p;
        switch (p) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.container, homeFragment, HomeFragment.class.getName());
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.container, mineFragment, MineFragment.class.getName());
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Exits only if the previous warned press was under 2000 ms ago; a press at t and another
        // at t+1500 exits, while one at t+2500 warns again and resets exitTime.
        if ((currentTime - exitTime) < 2000) {
            super.onBackPressed();
        } else {
            ToastUtils.showShort(R.string.double_click_exit);
            exitTime = currentTime;
        }

    }

    @Override
    public void initData() {

        viewModel.initData();

    }

    /**
     * Bound to the activity lifecycle through RxHelper; each event's operation code picks one
     * ConnectService call, and an event that arrives with no binder is not replayed, so it only
     * starts the bind.
     */
    public void connectForBleAndTcp() {

        RxBus.get().getEvent(ServiceOperatEntity.class)
                .compose(RxHelper.bindToLifecycle(this))
                .subscribe(new Consumer<ServiceOperatEntity>() {
                    @Override
                    public void accept(ServiceOperatEntity serviceOperatEntity) throws Exception {

                        LogUtils.d("notifyBySocket serviceOperatEntity : "
                                + mConnectService + " isServiceRunning : " + ServiceUtils.isServiceRunning(ConnectService.class));

                        // Requires both a stored binder and a running service; otherwise the else
                        // branch binds with BIND_AUTO_CREATE.
                        if (mConnectService != null && ServiceUtils.isServiceRunning(ConnectService.class)) {

                            switch (serviceOperatEntity.getOperation()) {

                                case 0://连接BLE设备

                                    BleDevice device = serviceOperatEntity.getBleDevice();
                                    if (device != null) {

                                        mConnectService.connectBle(device);
                                    }
                                    break;
                                case 1:
                                    // Waits getDelay() seconds before notifyBleBySocket; RxJava's
                                    // delay runs this on its computation scheduler, not the main
                                    // thread.
                                    Observable.just("").delay(serviceOperatEntity.getDelay(), TimeUnit.SECONDS).subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String s) throws Exception {
                                            mConnectService.notifyBleBySocket();
                                        }
                                    });
                                    break;
                                case 2://起HTTP服务器

                                    // Starts the HTTP server only when TCPCenter reports it is not
                                    // already connected, so repeated events do not start it twice.
                                    if (!TCPCenter.getInstance().httpServerIsConnect()) {
                                        mConnectService.httpServerStart();
                                    }

                                    break;
                                case 3: //TCP客户端往服务器写消息用的

                                    LogUtils.d("writeTo get TCP_CLIENT_WRITE_TO_SERVER" +
                                            " mConnectService : " + mConnectService);
                                    // Posts the write to the main thread, whatever thread
                                    // delivered the RxBus event.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mConnectService.tcpClientWriteToServer();
                                        }
                                    });

                                    break;
                                case 4:  //启动Server
                                case 5:
                                    // Codes 4 and 5 share one call and pass the code itself, so
                                    // the service can tell which server to start.
                                    mConnectService.socketServerStart(serviceOperatEntity.getOperation());
                                    break;
                                case 6:

                                    // One device code gets notifyFLABle; every other current
                                    // device gets notifyBle.
                                    if (DeviceCenter.getInstance().getCurDeviceCode() == DeviceList.DEV_CODE.D_FKR710) {
                                        mConnectService.notifyFLABle();
                                    } else {
                                        mConnectService.notifyBle();
                                    }


                                    break;
                                case 7:  //启动udp监听

                                    mConnectService.startUdpSocket();

                                    break;
                            }
                        } else {
                            //bind
                            ServiceUtils.bindService(ConnectService.class, conn, Context.BIND_AUTO_CREATE);
                        }
                    }
                });

    }

    /**
     * The receiver is created once and reused; it listens for CONNECTIVITY_ACTION broadcasts.
     */
    private void addNetWorkStateReceiver() {
        if (null == netWorkStateReceiver) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
    }

    //服务连接
    public ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            LogUtils.d("onServiceConnected service : " + service);

            mConnectService = (ConnectService.ConnectBinder) service;
            mConnectService.setActivity(MainActivity.this);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            LogUtils.d("onServiceDisconnected ComponentName : " + name);

        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        DeviceInfo data = (DeviceInfo) adapter.getData().get(position);

        // Selecting a different device first drops the visual chart link; re-selecting the current
        // one, by equals, keeps it.
        if (!data.equals(DeviceCenter.getInstance().getCurDevice())) {
            disconnectVisualChart();
        }

        // The device is stored before routing, so the connection screens and startConnectActivity
        // can read it from DeviceCenter.
        DeviceCenter.getInstance().setCurDevice(data);
        //链接程序控制器
        DeviceCenter.getInstance().connectControl(data);

        // Routes by connect type: BT and BLE go through the permission checks, TCP and HTTP to the
        // IP screen, UDP to its own screen, and USB and AUTO set a device type in place.
        switch (data.getConnectType()) {
            case DeviceList.CONNECT_TYPE.BT:
            case DeviceList.CONNECT_TYPE.BLE:

                requestPermAndToBle();

                break;
            case DeviceList.CONNECT_TYPE.TCP:
            case DeviceList.CONNECT_TYPE.HTTP:
                startActivity(ConnectIpActivity.class);
                break;
            case DeviceList.CONNECT_TYPE.UDP:
                startActivity(ConnectWsrmkActivity.class);
                break;
            case DeviceList.CONNECT_TYPE.BT_TCP:
                // Width per device code: 0 opens the screen without a PAD_WIDTH extra, and an
                // unlisted code maps to -1 and opens nothing.
                int width;
                switch (data.getDevCode()) {
                    case DeviceList.DEV_CODE.V_VISION_BAT:
                        width = 0;
                        break;
                    case DeviceList.DEV_CODE.V_VISION_BAT_156:
                        width = 345;
                        break;
                    case DeviceList.DEV_CODE.V_VISION_BAT_133:
                        width = 294;
                        break;
                    case DeviceList.DEV_CODE.V_VISION_BAT_101:
                        width = 223;
                        break;
                    default:
                        width = -1;
                }
                if (width != -1) {
                    startConnectActivity(width);
                }

                break;


            case DeviceList.CONNECT_TYPE.USB:  //莫普特

                // No connect screen opens for USB, so the flags are refreshed at once after
                // RefJarMgr starts.
                RefJarMgr.getInstance().init(this);
                DeviceCenter.getInstance().setDeviceType("moptim");
                changeDeviceState();

                break;

            case DeviceList.CONNECT_TYPE.AUTO: //手动输入
                // Manual-input devices need no link; setting the type is enough for
                // isConnectMachine's type check.
                DeviceCenter.getInstance().setDeviceType("shoudong");
                changeDeviceState();
                break;
        }


    }

    /**
     * Three gates in order: Bluetooth on, then location services on, then both location
     * permissions granted; only then does the BLE connect screen open, and each failure shows its
     * own toast.
     */
    private void requestPermAndToBle() {

        if (!BleManager.getInstance().isBlueEnable()) {
            ToastUtils.showShort(R.string.reminder_ble_un_enable);
        } else {
            if (!GpsUtil.isOPen(this)) {

                ToastUtils.showLong("需要打开位置权限，才可以搜索到BLE蓝牙设备");

            } else {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivity(ConnectBleActivity.class);

                            } else {
                                ToastUtils.showShort("请先打开蓝牙相关权限");
                            }
                        });
            }
        }
    }


    /**
     * Returns early before initView has built the adapter; otherwise recomputes every item's flag
     * and redraws the whole list.
     */
    public void changeDeviceState() {

        if (null == chooseDeviceAdapter) {

            return;
        }

        for (DeviceInfo item : deviceList) {

            item.setConnected(isConnectMachine(item));
        }

        chooseDeviceAdapter.replaceData(deviceList);
        chooseDeviceAdapter.notifyDataSetChanged();

    }

    /**
     * Only the device matching the current device code can be connected; each code is then checked
     * against the center that owns its link.
     */
    public boolean isConnectMachine(DeviceInfo entity) {

        //连接了仪器

        if (DeviceCenter.getInstance().getCurDeviceCode() != entity.getDevCode()) {
            return false;
        }

        //除这几种设备外，未设置设备类型即视为未连接
        if (entity.getDevCode() != DeviceList.DEV_CODE.V_VISION_HAND
                && entity.getDevCode() != DeviceList.DEV_CODE.D_DIOPTER_HAND
                && entity.getDevCode() != DeviceList.DEV_CODE.A_AXIAL_HAND
                && entity.getDevCode() != DeviceList.DEV_CODE.V_AWS
                && TextUtils.isEmpty(DeviceCenter.getInstance().getDeviceType())) {
            return false;
        }

        switch (entity.getDevCode()) {
            case DeviceList.DEV_CODE.V_AWS:
            case DeviceList.DEV_CODE.V_VISION_HAND:
            case DeviceList.DEV_CODE.D_DIOPTER_HAND:
            case DeviceList.DEV_CODE.A_AXIAL_HAND:

                // Hand-entry codes count as connected as soon as they are the current device.
                return true;

            case DeviceList.DEV_CODE.D_SUOWEI:

                return TCPCenter.getInstance().getSuoweiServer() != null;

            case DeviceList.DEV_CODE.D_WEILUN:

                return TCPCenter.getInstance().getWeilunServer() != null;

            case DeviceList.DEV_CODE.D_WEILUN_NEW:

                return WlHttpCenter.getInstance().isConnected();

            case DeviceList.DEV_CODE.D_WSRMK800:

                return UDPCenter.getInstance().isConnected();

            case DeviceList.DEV_CODE.D_WANLING:
            case DeviceList.DEV_CODE.A_HUOYAN:
            case DeviceList.DEV_CODE.A_SYS:
            case DeviceList.DEV_CODE.A_SUOER:

                return HttpServerCenter.getInstance().isAlive();

            // When RefJarMgr is not initialised this shows a toast each time it is checked,
            // including every drawer open and resume.
            case DeviceList.DEV_CODE.D_MOPTIM:
                if (RefJarMgr.getInstance().isInited()) {
                    return true;
                }
                ToastUtils.showShort("请检查莫廷视力筛查仪是否连接好");
                return false;

            case DeviceList.DEV_CODE.A_ZEISS:

                return ZeissHttpCenter.getInstance().isConnected();

            case DeviceList.DEV_CODE.A_ZEISS_USB:

                return NetShareZeissCenter.getInstance().isConnected();

        }


        // Codes not listed in the switch fall back to their connect type; any other type is not
        // connected.
        if (entity.getConnectType() == DeviceList.CONNECT_TYPE.BT
                || entity.getConnectType() == DeviceList.CONNECT_TYPE.BLE) {

            return BleCenter.getInstance().getConnectedBleDevice() != null;

        } else if (entity.getConnectType() == DeviceList.CONNECT_TYPE.BT_TCP) {

            // IS_WIFI_MODE picks which chart client is checked, the socket client or the Bluetooth
            // one.
            return com.elsania.visualchartcontrol.SPUtils.getInstance().getBoolean("IS_WIFI_MODE") ?
                    MySocketClient.getInstance().getConnectStatus() == IClient.CONNECTED :
                    MyBtClient.getInstance().getConnectStatus() == IClient.CONNECTED;
        }

        return false;
    }

    private void disconnectVisualChart() {
        // Uses the same IS_WIFI_MODE flag as isConnectMachine, so only the client of the current
        // mode is disconnected.
        if (com.elsania.visualchartcontrol.SPUtils.getInstance().getBoolean("IS_WIFI_MODE")) {
            MySocketClient.getInstance().disconnect();
        } else {
            MyBtClient.getInstance().disconnect();
        }
    }


    /**
     * Opens the chart connect screen with request code 201; its result sets the device type in
     * onActivityResult.
     */
    private void startConnectActivity(int width) {

        Intent intent = new Intent(this, ConnectActivity.class);
        if (width != 0) intent.putExtra("PAD_WIDTH", width);
        intent.putExtra("visual_type", com.elsania.visualchartcontrol.ConfigModel.getVisualType(this));
        intent.putExtra("device_type", DeviceCenter.getInstance().getCurDevice().getDevType());
        startActivityForResult(intent, 201);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and request code must match; a missing or null device_type extra
        // leaves the stored type unchanged.
        if (resultCode == ConnectActivity.RESULT_CODE_201 && requestCode == 201) {
            if (data != null && data.getStringExtra("device_type") != null) {
                DeviceCenter.getInstance().setDeviceType(data.getStringExtra("device_type"));
            }

        }
    }

    /**
     * Sets uploadType before uploading, so the 7 or 8 result closes this dialog through
     * cancelUploadDialog.
     */
    public void uploadClick(View view) {
        uploadType = UPLOAD_MANUAL;
        uploadDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getResources().getString(R.string.upload_tip))
                .create(true);
        // Touching outside does not close the dialog; it stays up until a status code arrives.
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.show();
        viewModel.updateVisionDiopter();
    }

    public void cancelUploadDialog() {
        // Guards against a dialog that was never created or is already closed.
        if (null != uploadDialog && uploadDialog.isShowing()) {
            uploadDialog.cancel();
        }
    }

    /**
     * Sync uploads local data first; code 7 then fetches the saved task name again, and code 8
     * stops with an error toast.
     */
    public void syncTask(View v) {
        loadingDialog.show();
        uploadType = UPLOAD_MY_SYNC_TASK;
        viewModel.updateVisionDiopter();
    }

}
