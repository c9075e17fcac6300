/*
 * Shows the Bluetooth devices that can be used by the measuring device selected in DeviceCenter,
 * and connects the one the user taps. For three device codes it asks for location permission and
 * fills the list from live scan callbacks; for all other codes it lists the devices already bonded
 * with the system. A tap stores the row index and asks BleConnectPresenter for a socket or a GATT
 * connection, and the presenter's status callbacks update that row's connect state. Bluetooth
 * state events from RxBus clear, rebuild or reconnect the list. Leaving the screen while a device
 * is connected requires confirming a device type, which is saved to DeviceCenter.
 */
package com.calnevio.visionscreening.module.connect;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.RxBus;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.Utils;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.bean.BleConvertUtils;
import com.calnevio.visionscreening.bean.DevicesSection;
import com.calnevio.visionscreening.common.adapter.DevicesBleCanConnectAdapter;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.common.utils.BleStateEntity;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityConnectBleBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ConnectBleActivity extends VsBaseActivity<ActivityConnectBleBinding, ConnectBleViewModel> implements BaseQuickAdapter.OnItemClickListener,
        IBleConnect, ReminderDialog.DialogConfirmCallback, View.OnClickListener {
    RecyclerView rlDevices;
    TextView btnScan;
    TextView tvDeviceConnectDesc;
    EditText etDeviceType;
    private BleDevice mConnectDevice;

    private DevicesBleCanConnectAdapter mDevicesBleCanConnectAdapter;
    private BleCenter.BleScanListener bleScanListener;
    private BleConnectPresenter mBleConnectPresenter;
    private boolean isDoScan = false;
    private Disposable mBleStateDisposable;

    /**
     * Adapter row indices, with -1 meaning none. clickPosition is the row of the latest tap and
     * pre_clickPosition the row tapped before it. The STATE_DISCONNECTED handler uses
     * pre_clickPosition to reset the old row.
     */
    private int pre_clickPosition = -1;
    private int clickPosition = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_connect_ble;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        onInit();
    }

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void leftClick() {
        // The title bar's back button follows the same connected-device check as the hardware back
        // key; the event is passed as null.
        onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    public void onInit() {
        if (!BleManager.getInstance().isBlueEnable()) {
            ToastUtils.showShort(R.string.reminder_ble_un_enable);
        }
        binding.tvCurDevV.setText(DeviceCenter.getInstance().getCurDevice().getDevName());
        rlDevices = findViewById(R.id.rl_devices);
        btnScan = findViewById(R.id.btn_scan_device);
        tvDeviceConnectDesc = binding.tvExpValue;
        etDeviceType = binding.etDeviceType;

        mDevicesBleCanConnectAdapter = new DevicesBleCanConnectAdapter(R.layout.item_device_can_connect, new ArrayList<DevicesSection>());
        rlDevices.setLayoutManager(new LinearLayoutManager(this));
        rlDevices.setAdapter(mDevicesBleCanConnectAdapter);
        mDevicesBleCanConnectAdapter.setOnItemClickListener(this);

        // The presenter registers with BleCenter as soon as it is built, so onDestroy must release
        // it.
        mBleConnectPresenter = new BleConnectPresenter(this, this);

        DeviceInfo deviceInfo = DeviceCenter.getInstance().getCurDevice();
        // Only these three device codes scan live; every other code lists bonded devices and hides
        // no scan button.
        isDoScan = (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_SUOWEI_BLE || deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_MEIWO_BLE || deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_FKR710) ? true : false;
        if (isDoScan) {
            btnScan.setVisibility(View.VISIBLE);
            setScanListener();
            requestPermAndDoScan();
        } else {
            refreshPairDevices();
        }
        LogUtils.d("BleConnectActivity machine : " + deviceInfo);
        // The generic Bluetooth text is the default; each listed device code replaces it, and
        // JIALEPU_BOX and HUVICZ_BOX share one text.
        String connectType = Utils.getStringRes(R.string.txt_ble);
        if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_NIDEK) {
            connectType = getResources().getString(R.string.txt_ble_nidek);
        } else if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_SUOWEI_BLE) {
            connectType = getResources().getString(R.string.txt_ble_suowei);
        } else if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_MEIWO_BLE) {
            connectType = getResources().getString(R.string.txt_ble_meiwo);
        } else if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_FKR710) {
            connectType = getResources().getString(R.string.txt_ble_fkr_ble);
        } else if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.V_VISION_YSY) {
            connectType = getResources().getString(R.string.txt_ble_daan);
        } else if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_TOPCON) {
            connectType = getResources().getString(R.string.txt_ble_topcon);
        } else if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_FKR8900_BOX) {
            connectType = getResources().getString(R.string.txt_ble_fkr);
        } else if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_JIALEPU_BOX || deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_HUVICZ_BOX) {
            connectType = getResources().getString(R.string.txt_ble_jialepu);
        } else if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_WEIQING) {
            connectType = getResources().getString(R.string.txt_ble_weiqing);
        } else if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.D_TIANLE_BOX) {
            connectType = getResources().getString(R.string.txt_ble_tianle);
        }
        tvDeviceConnectDesc.setText(connectType);

        // Prefilled from DeviceCenter; onConfirm writes the edited text back.
        etDeviceType.setText(DeviceCenter.getInstance().getDeviceType());
    }

    private void requestPermAndDoScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when both location permissions are granted; otherwise a
        // toast asks the user to grant them and no scan starts.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                doScan();
            } else {
                ToastUtils.showShort("需要使用蓝牙功能，请同意授权");
            }
        });
    }

    private void startRotate() {
    }

    private void refreshPairDevices() {
        startRotate();
        //获取系统已经配对的蓝牙设备
        List<BleDevice> boundsDevices = BleCenter.getInstance().getBoundsDevices();
        List<BleDevice> bleDeviceList = new ArrayList<>();
        DeviceInfo deviceInfo = DeviceCenter.getInstance().getCurDevice();
        // When the current device code is NO_DEV nothing is added, so the list stays empty;
        // otherwise every bonded device is listed.
        for (BleDevice bleDevice : boundsDevices) {
            if (deviceInfo.getDevCode() == DeviceList.DEV_CODE.NO_DEV) {

            } else {
                bleDeviceList.add(bleDevice);
            }
        }
        List<BleDevice> allConnectDevice = BleCenter.getInstance().getAllConnectDevice();
        LogUtils.d("allConnectDevice : " + allConnectDevice);
        //拼装数据
        List<DevicesSection> devicesSections = BleConvertUtils.convertSection(bleDeviceList);

        // Sections are marked first against every connected device and then against the single
        // device BleCenter reports as connected.
        if (allConnectDevice != null && allConnectDevice.size() > 0) {
            devicesSections = BleConvertUtils.compareListSections(devicesSections, allConnectDevice);
        }
        if (BleCenter.getInstance().getConnectedBleDevice() != null) {
            devicesSections = BleConvertUtils.compareSections(devicesSections, BleCenter.getInstance().getConnectedBleDevice());
        }
        mDevicesBleCanConnectAdapter.replaceData(devicesSections);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes on each resume, replacing the earlier subscription. State 0 clears the list.
        // State 1 resets the earlier row and connects mConnectDevice over GATT, or refreshes the
        // bonded list. State 2 scans again or refreshes.
        if (mBleStateDisposable != null) {
            mBleStateDisposable.dispose();
        }
        mBleStateDisposable = RxBus.get().getEvent(BleStateEntity.class).subscribe(new Consumer<BleStateEntity>() {
            @Override
            public void accept(BleStateEntity bleStateEntity) throws Exception {
                switch (bleStateEntity.getState()) {
                    case BleStateEntity.STATE_OFF:
                        mDevicesBleCanConnectAdapter.replaceData(new ArrayList<DevicesSection>());
                        break;
                    case BleStateEntity.STATE_DISCONNECTED:
                        // This branch completes a switch that onItemClick starts when another
                        // device is already connected. That tap disconnects the old device and
                        // stores the new one in mConnectDevice; when the disconnect event arrives,
                        // the old row is reset to -1 and the new device is connected over GATT.
                        if (isDoScan) {
                            try {
                                LogUtils.d("断开： " + pre_clickPosition);
                                List<DevicesSection> data = mDevicesBleCanConnectAdapter.getData();
                                // The bounds check is needed because a scan may have replaced the
                                // list since the tap.
                                if (pre_clickPosition >= 0 && pre_clickPosition < data.size()) {
                                    DevicesSection sectionBean = data.get(pre_clickPosition);
                                    sectionBean.setStatusConnect(-1);
                                    mDevicesBleCanConnectAdapter.notifyDataSetChanged();
                                }
                                mBleConnectPresenter.toConnectByGatt(mConnectDevice);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            refreshPairDevices();
                        }
                        break;
                    case BleStateEntity.STATE_ON:
                        // In scan mode the break skips the bonded-device refresh below.
                        if (isDoScan) {
                            requestPermAndDoScan();
                            break;
                        }
                        refreshPairDevices();
                        break;
                }
            }
        });
    }

    public void doScan() {
        BleCenter.getInstance().scan();
    }

    private void setScanListener() {
        bleScanListener = new BleCenter.BleScanListener() {
            @Override
            public void onScanFinished(List<BleDevice> scanList) {
                btnScan.setText(getResources().getString(R.string.scan_ble));
            }

            @Override
            public void onScanStarted(boolean success) {
                btnScan.setText(getResources().getString(R.string.scan_ble_ing));
                mDevicesBleCanConnectAdapter.setNewData(new ArrayList<DevicesSection>());
                if (BleCenter.getInstance().getConnectedBleDevice() != null) {
                    DevicesSection sectionBean = new DevicesSection(BleCenter.getInstance().getConnectedBleDevice());
                    sectionBean.setStatusConnect(2);
                    mDevicesBleCanConnectAdapter.addData(sectionBean);
                    pre_clickPosition = 0;
                }
                clickPosition = -1;
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Each reported device is appended as it comes in with state -1, without checking
                // whether it is already listed.
                DevicesSection sectionBean = new DevicesSection(bleDevice);
                sectionBean.setStatusConnect(-1);
                mDevicesBleCanConnectAdapter.addData(sectionBean);
                mDevicesBleCanConnectAdapter.notifyDataSetChanged();
            }
        };
        BleCenter.getInstance().setBleScanListener(bleScanListener);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_scan_device) {
            // The button text is used as the scanning flag: taps are ignored while it shows the
            // scanning text.
            if (TextUtils.equals(btnScan.getText(), getResources().getString(R.string.scan_ble_ing))) {
                return;
            }
            requestPermAndDoScan();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("onItemClick position : " + position);
        // pre_clickPosition changes only once an earlier tap exists. Example: after a scan, pre=0
        // and click=-1; tapping row 3 gives pre=0, click=3; tapping row 5 then gives pre=3,
        // click=5.
        if (clickPosition != -1) {
            pre_clickPosition = clickPosition;
        }
        clickPosition = position;

        DevicesSection sectionBean = mDevicesBleCanConnectAdapter.getData().get(position);
        // A row already in state 2 only shows a tip, although clickPosition has already moved to
        // it.
        if (sectionBean.getStatusConnect() == 2) {
            ReminderDialog.getTipRemindDialog(this, 4, getResources().getString(R.string.text_ble_connected));
            return;
        }
        mConnectDevice = sectionBean.getDevice();
        // Socket-type devices connect through toConnectBleDevice. In scan mode with a device
        // already connected, this branch only disconnects and marks the row as connecting (1); the
        // GATT connect follows in the STATE_DISCONNECTED handler.
        if (DeviceCenter.getInstance().getCurDevice().getConnectType() == DeviceList.CONNECT_TYPE.BT) {
            mBleConnectPresenter.toConnectBleDevice(mConnectDevice);
        } else {
            if (isDoScan) {
                BleDevice bleDevice = BleCenter.getInstance().getConnectedBleDevice();
                if (bleDevice != null) {
                    BleManager.getInstance().disconnect(bleDevice);
                    sectionBean.setStatusConnect(1);
                    mDevicesBleCanConnectAdapter.notifyDataSetChanged();
                } else {
                    mBleConnectPresenter.toConnectByGatt(mConnectDevice);
                }
            } else {
                mBleConnectPresenter.toConnectByGatt(mConnectDevice);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter stops listening and the bus subscription is disposed before scanning is
        // cancelled and the scan listener is removed.
        mBleConnectPresenter.onDestroy();
        if (mBleStateDisposable != null) {
            mBleStateDisposable.dispose();
        }
        BleCenter.getInstance().cancelScan();
        BleCenter.getInstance().removeBleScanListener(bleScanListener);
    }

    private void suppleDeviceData(List<BleDevice> scanList) {
        // An empty scan result removes the last row instead of adding anything.
        if (scanList.size() == 0) {
            mDevicesBleCanConnectAdapter.remove(mDevicesBleCanConnectAdapter.getData().size() - 1);
            return;
        }
        for (BleDevice device : scanList) {
            equalDeviceAndAddData(device);
        }
    }

    @Override
    public void onScanFinished(List<BleDevice> scanList) {
        suppleDeviceData(scanList);
    }

    @Override
    public void equalDeviceAndAddData(BleDevice bleDevice) {
        List<DevicesSection> data = mDevicesBleCanConnectAdapter.getData();
        boolean contains = BleConvertUtils.contains(data, bleDevice);
        // A device is added only when it is not already listed and the list has at least one row,
        // so nothing is added to an empty list.
        if (!contains && data.size() > 0) {
            LogUtils.d("DevicesBleCanConnectFragment -- onScanning contains : " + (TextUtils.isEmpty(bleDevice.getName()) ? bleDevice.getMac() : bleDevice.getName()));
            mDevicesBleCanConnectAdapter.addData(new DevicesSection(bleDevice));
        }
    }

    @Override
    public void onConnectStatusCallback(int status) {
        LogUtils.d("连接状态回调：" + status);
        // Also appends a line to LogUtils.LOG_TXT; any code other than 0 or 1 is labelled as a
        // failure there.
        LogUtils.LOG_TXT.append("\n" + DeviceCenter.getInstance().getCurDevice().getDevName() + ":连接状态码回调:" + status + ":" + (status == BleConnectPresenter.STATUS_INIT ? "初始化" : (status == BleConnectPresenter.STATUS_SUCCESS ? "连接成功" : "连接失败")));
        // This returns only when both conditions hold; if clickPosition is out of range, no row
        // changes but the adapter is still refreshed.
        if (mDevicesBleCanConnectAdapter == null && clickPosition == -1) {
            return;
        }
        List<DevicesSection> data = mDevicesBleCanConnectAdapter.getData();
        if (clickPosition >= 0 && clickPosition < data.size()) {
            DevicesSection sectionBean = data.get(clickPosition);
            if (status == BleConnectPresenter.STATUS_INIT) {
                sectionBean.setStatusConnect(1);
            } else if (status == BleConnectPresenter.STATUS_SUCCESS) {
                sectionBean.setStatusConnect(2);
            } else if (status == BleConnectPresenter.STATUS_FAIL) {
                sectionBean.setStatusConnect(0);
            }
        }
        mDevicesBleCanConnectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        startRotate();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a device connected, leaving is blocked: an empty device type shows a reminder,
        // otherwise a confirm dialog calls onConfirm. Both cases consume the key; with no
        // connected device the screen just finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按返回键执行事件
            if (etDeviceType != null && BleCenter.getInstance().getConnectedBleDevice() != null) {
                if (TextUtils.isEmpty(etDeviceType.getText().toString())) {
                    ReminderDialog.getTipRemindDialog(this, 4, getResources().getString(R.string.text_remind_device_type));
                    return true;
                }
                ReminderDialog.getConfirmCancelDialog(this, getResources().getString(R.string.txt_ts), getResources().getString(R.string.text_remind_check_device_type), this);
                return true;
            }
            finish();
        }
        return false;
    }

    @Override
    public void onConfirm(QMUIDialog dialog, int index) {
        // The dialog index is not read: confirming always saves the current text and closes the
        // screen.
        String deviceType = etDeviceType.getText().toString();
        LogUtils.d("onConfirm deviceType : " + deviceType);
        DeviceCenter.getInstance().setDeviceType(deviceType);
        finish();
    }
}
