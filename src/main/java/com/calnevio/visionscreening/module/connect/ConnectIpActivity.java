/*
 * Screen where the current device is linked over Wi-Fi, in one of two ways. For most device codes
 * the phone acts as the server: onInit starts a local HTTP server, or asks over RxBus for a TCP
 * server, and shows the phone's own Wi-Fi address read-only. For D_WEILUN_NEW, A_ZEISS and
 * A_ZEISS_USB the user types the device's address instead; saveIp checks that it shares the
 * phone's subnet, stores it under MACHINE_IP, points the matching center at it and starts a fetch.
 * The center's callback then reports success or failure on the UI thread. Leaving the screen asks
 * for confirmation, and onConfirm stores the typed device type before finishing.
 */
package com.calnevio.visionscreening.module.connect;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.RxBus;
import com.calnevio.base.util.SPUtils;
import com.calnevio.device.analyser.entity.EyeResultBean;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.entitiy.ServiceOperatEntity;
import com.calnevio.device.http.HttpServerCenter;
import com.calnevio.device.http.weilun.WlHttpCenter;
import com.calnevio.device.http.zeiss.ZeissData;
import com.calnevio.device.http.zeiss.ZeissHttpCenter;
import com.calnevio.device.netshare.NetShareZeissCenter;
import com.calnevio.device.netshare.ZeissExportEntity;
import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.common.utils.GetIpAddressUtil;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityConnectIpBinding;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ConnectIpActivity extends VsBaseActivity<ActivityConnectIpBinding, BaseViewModel> implements ReminderDialog.DialogConfirmCallback, View.OnClickListener {

    TextView tvIpNotes;
    /**
     * Holds one of two things: the phone's address, read-only, for server-mode devices, or the
     * device address the user types for the three client-mode codes.
     */
    EditText tvPhoneIp;
    /**
     * Replaced in onInit by DeviceCenter's current device. leftClick, saveIp and onDestroy all
     * branch on its dev code.
     */
    private DeviceInfo machine = new DeviceInfo();
    /**
     * Last address read and trimmed by saveIp.
     */
    private String machineIp;
    TextView btnIsDone,tvIpTitle;
    EditText etDeviceType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_connect_ip;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        // The views must be assigned before onInit, because onInit writes to every one of them.
        tvPhoneIp = findViewById(R.id.tv_eqip);
        tvIpTitle = findViewById(R.id.tvIp);
        tvIpNotes = findViewById(R.id.tv_notes_ip);
        btnIsDone = findViewById(R.id.btn_isdone);
        etDeviceType = findViewById(R.id.et_device_type);
        btnIsDone.setOnClickListener(this);

        onInit();
    }



    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    /**
     * This overload runs only for activities declared with a persistable mode, and it only
     * forwards to super.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public void onInit() {
        // The device code read here picks the notes, the server to start and the mode of the IP
        // field below.
        machine = DeviceCenter.getInstance().getCurDevice();
        binding.tvCurDevV.setText(machine.getDevName());

        // With no Wi-Fi there is no address to show or compare, so setup stops after the dialog.
        // The notes and the IP field stay unset; the device type is still prefilled.
        if (!NetworkUtils.isWifiConnected()) {
            ReminderDialog.getTipRemindDialog(this, 3, getResources().getString(R.string.reminder_connect_wifi_please));
            etDeviceType.setText(DeviceCenter.getInstance().getDeviceType());
            return;
        }
        // Stays empty for any device code not listed below, so the notes view is then cleared.
        String notes = "";
        if (machine.getDevCode() == DeviceList.DEV_CODE.D_WANLING) {
            notes = getResources().getString(R.string.txt_ip_wanling);
            HttpServerCenter.getInstance().start(DeviceList.DEV_CODE.D_WANLING);
        } else if (machine.getDevCode() == DeviceList.DEV_CODE.A_SUOER) {
            notes = getResources().getString(R.string.txt_ip_suoer,"http://" + NetworkUtils.getIpAddressByWifi() + ":9988");
            HttpServerCenter.getInstance().start(DeviceList.DEV_CODE.A_SUOER);
        } else if (machine.getDevCode() == DeviceList.DEV_CODE.A_HUOYAN) {
            notes = getResources().getString(R.string.txt_ip_huoyan,"http://" + NetworkUtils.getIpAddressByWifi() + ":9988");
            HttpServerCenter.getInstance().start(DeviceList.DEV_CODE.A_HUOYAN);
        }else if (machine.getDevCode() == DeviceList.DEV_CODE.D_SUOWEI) {
            // Here the address and ":9000" go in as separate format arguments. Below, A_SYS passes
            // its port without the colon.
            notes = getResources().getString(R.string.txt_ip_suowei, NetworkUtils.getIpAddressByWifi(), ":9000");
            if (!TCPCenter.getInstance().isConnectBySuoweiServer()) {
                // Event code 5 is sent only while TCPCenter reports no Suowei server connection,
                // so reopening the screen does not request the server again.
                RxBus.get().sendEvent(new ServiceOperatEntity(5));
            }
        }else if (machine.getDevCode() == DeviceList.DEV_CODE.A_SYS) {
            notes = getResources().getString(R.string.txt_ip_sys, NetworkUtils.getIpAddressByWifi(), "9988");
            HttpServerCenter.getInstance().start(DeviceList.DEV_CODE.A_SYS);
        }else if (machine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS) {
            notes = getResources().getString(R.string.txt_ip_zeiss);
            // No server is started for Zeiss. The phone connects to the address typed in, and
            // results arrive through zeissCallbackUI.
            ZeissHttpCenter.getInstance().setCallback(zeissCallbackUI);
        }else if (machine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS_USB) {
            notes = getResources().getString(R.string.txt_ip_zeiss_usb);
            NetShareZeissCenter.getInstance().setCallback(netShareZeissCallbackUI);
        }  else if (machine.getDevCode() == DeviceList.DEV_CODE.D_WEILUN) {
            notes = getResources().getString(R.string.txt_ipnotes, NetworkUtils.getIpAddressByWifi(), "9100");
            if (!TCPCenter.getInstance().isConnectByWeilunServer()) {
                // This works like the Suowei branch, but with event code 4 and the Weilun
                // connection check.
                RxBus.get().sendEvent(new ServiceOperatEntity(4));
            }
        } else if (machine.getDevCode() == DeviceList.DEV_CODE.D_WEILUN_NEW) {
            notes = getResources().getString(R.string.txt_ip_weilun_new);
            WlHttpCenter.getInstance().setCallback(callbackUI);
        }
        // The three excluded codes are the client-mode ones. For all others the field only
        // displays the address the device must target.
        if (machine.getDevCode()!=DeviceList.DEV_CODE.D_WEILUN_NEW&&machine.getDevCode()!=DeviceList.DEV_CODE.A_ZEISS&&machine.getDevCode()!=DeviceList.DEV_CODE.A_ZEISS_USB){
            tvPhoneIp.setEnabled(false);
            tvPhoneIp.setText(NetworkUtils.getIpAddressByWifi());
        }else{
            // For client mode the field becomes an input for the device's address, and the done
            // button that triggers saveIp is revealed.
            tvIpTitle.setText(R.string.ip_device);
            btnIsDone.setVisibility(View.VISIBLE);
            tvPhoneIp.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvPhoneIp.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            // Prefilled with the address that saveIp stored last time.
            tvPhoneIp.setText(SPUtils.getInstance().getString("MACHINE_IP"));

        }
        LogUtils.d("notes : " + notes);
        // Html.fromHtml with a flags argument exists only from API 24 (N). Older systems take the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvIpNotes.setText(Html.fromHtml(notes, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvIpNotes.setText(Html.fromHtml(notes));
        }
        // The device type is prefilled on both paths, so onConfirm writes back whatever the user
        // leaves in the field.
        etDeviceType.setText(DeviceCenter.getInstance().getDeviceType());
    }


    @Override
    protected void leftClick() {
        // The saved address matters only for device codes not in the list below.
        String savedMachineIp = SPUtils.getInstance().getString("MACHINE_IP");
        // etDeviceType is null only if initData has not run yet; the screen then closes without
        // asking.
        if (etDeviceType != null) {
            // Every listed code asks for confirmation. Any other code asks only once an address
            // has been saved, and otherwise closes directly.
            if (machine.getDevCode() == DeviceList.DEV_CODE.D_SUOWEI ||machine.getDevCode() == DeviceList.DEV_CODE.D_WEILUN || machine.getDevCode() == DeviceList.DEV_CODE.D_WEILUN_NEW ||machine.getDevCode() == DeviceList.DEV_CODE.A_HUOYAN ||machine.getDevCode() == DeviceList.DEV_CODE.A_SUOER ||machine.getDevCode() == DeviceList.DEV_CODE.A_SYS || machine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS || machine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS_USB ||machine.getDevCode() == DeviceList.DEV_CODE.D_WANLING) {
                showRemindWithMachine();
            }else{
                if (!TextUtils.isEmpty(savedMachineIp)){
                    showRemindWithMachine();
                }else{
                    finish();
                }
            }
        } else {
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the done button is handled, and it is visible only in client mode.
        switch (v.getId()){
            case R.id.btn_isdone:
                saveIp();
                break;
        }
    }
    void saveIp(){
        // For server-mode codes a tap does nothing.
        if (machine.getDevCode() == DeviceList.DEV_CODE.D_WEILUN_NEW||machine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS || machine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS_USB) {
            String wifiIp = NetworkUtils.getIpAddressByWifi();
            machineIp = tvPhoneIp.getText().toString().trim();
            // If the input is empty or the phone has no Wi-Fi address, nothing happens and no
            // dialog is shown.
            if (!StringUtils.isEmpty(machineIp) && !StringUtils.isEmpty(wifiIp)){
                // When orIp rejects the text, the txt_show_correctconent dialog is shown instead.
                if(GetIpAddressUtil.orIp(machineIp)){
                    // The split assumes orIp has already confirmed the shape of machineIp, so
                    // indices 0 to 2 exist.
                    String wifiOctet1 = wifiIp.split("\\.")[0], deviceOctet1 = machineIp.split("\\.")[0];
                    String wifiOctet2 = wifiIp.split("\\.")[1], deviceOctet2 = machineIp.split("\\.")[1];
                    String wifiOctet3 = wifiIp.split("\\.")[2], deviceOctet3 = machineIp.split("\\.")[2];
                    if (wifiOctet1.equals(deviceOctet1) &&wifiOctet2.equals(deviceOctet2) && wifiOctet3.equals(deviceOctet3)) {
                        // Stored before the fetch, so the next visit prefills it and leftClick
                        // sees a saved address.
                        SPUtils.getInstance().put("MACHINE_IP", machineIp);
                        ReminderDialog.getTipRemindDialog(this,2,getResources().getString(R.string.ip_save));
                        if(machine.getDevCode()==DeviceList.DEV_CODE.D_WEILUN_NEW){
                            // The center receives the address before the fetch call that follows.
                            WlHttpCenter.getInstance().setServerIp(machineIp);
                            // Only the Weilun path goes through the storage permission check. The
                            // Zeiss paths fetch directly.
                            toGetCsvData();
                        }else if(machine.getDevCode()==DeviceList.DEV_CODE.A_ZEISS){
                            ZeissHttpCenter.getInstance().setServerIp(machineIp);
                            getZeissData();
                        }else if(machine.getDevCode()==DeviceList.DEV_CODE.A_ZEISS_USB){
                            NetShareZeissCenter.getInstance().setServerIp(machineIp);
                            getZeissUsbData();
                        }
                    } else {
                        ReminderDialog.getTipRemindDialog(this,3,getResources().getString(R.string.txt_show_inconent));
                    }
                }else{
                    ReminderDialog.getTipRemindDialog(this,3,getResources().getString(R.string.txt_show_correctconent));
                }

            }
        }
    }

    public void toGetCsvData() {
        // Below API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) {
            getCsvData();
        } else {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // The fetch is deferred. Request code 101 is matched in
                // onRequestPermissionsResult, which then calls getCsvData.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                getCsvData();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 101 is handled; the code is shared with toGetCsvData.
        switch (permsRequestCode) {
            case 101:
                // an interrupted request delivers no results
                boolean cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    getCsvData();
                } else {
                    // The toast says the permission is denied and tells the user to enable storage
                    // permission under system settings, apps, permission management.
                    ToastUtils.showShort("权限已被禁止,请在“系统设置—应用—权限管理”中打开存储权限");
                }
                break;
        }
    }

    /**
     * These three fetch methods only forward to the center singletons. Their outcome comes back
     * through the callbacks registered in onInit.
     */
    public void getCsvData() {
        WlHttpCenter.getInstance().getCsvData();
    }

    public void getZeissData() {
        ZeissHttpCenter.getInstance().getZeissData();
    }
    public void getZeissUsbData() {
        NetShareZeissCenter.getInstance().getShareData();
    }

    /**
     * Registered with WlHttpCenter in onInit and removed in onDestroy.
     */
    private WlHttpCenter.CallbackUI callbackUI = new WlHttpCenter.CallbackUI() {
        @Override
        public void onResponse() {
            // The connected flag is set before the dialog, whichever thread the response arrives
            // on.
            WlHttpCenter.getInstance().setConnectedState(true);
            // The response may arrive on a worker thread. Dialogs must be shown on the main
            // thread, so the dialog is then posted with runOnUiThread. The text means "connection
            // succeeded".
            if (getMainLooper() != Looper.myLooper()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,2,"连接成功");
                    }
                });
            } else {
                ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,2,"连接成功");
            }

        }

        @Override
        public void onResponse(EyeResultBean data) {

        }

        @Override
        public void onFailure(final Exception e) {
            WlHttpCenter.getInstance().setConnectedState(false);
            if (getMainLooper() != Looper.myLooper()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,3,e.getMessage());
                    }
                });
            } else {
                ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,3,e.getMessage());
            }
        }
    };
    /**
     * Same pattern as callbackUI, but for NetShareZeissCenter, with its own connected flag.
     */
    private NetShareZeissCenter.CallbackUI netShareZeissCallbackUI = new NetShareZeissCenter.CallbackUI() {
        @Override
        public void onResponse() {
            NetShareZeissCenter.getInstance().setConnectedState(true);
            if (getMainLooper() != Looper.myLooper()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,2,"连接成功");
                    }
                });
            } else {
                ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,2,"连接成功");
            }

        }

        @Override
        public void onResponse(ZeissExportEntity data) {

        }

        @Override
        public void onFailure(final Exception e) {
            NetShareZeissCenter.getInstance().setConnectedState(false);
            if (getMainLooper() != Looper.myLooper()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,3,e.getMessage());
                    }
                });
            } else {
                ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,3,e.getMessage());
            }
        }
    };
    /**
     * Same pattern again for ZeissHttpCenter.
     */
    private ZeissHttpCenter.CallbackUI zeissCallbackUI = new ZeissHttpCenter.CallbackUI() {
        @Override
        public void onResponse() {
            ZeissHttpCenter.getInstance().setConnectedState(true);
            if (getMainLooper() != Looper.myLooper()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,2,"连接成功");
                    }
                });
            } else {
                ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,2,"连接成功");
            }

        }

        @Override
        public void onResponse(ZeissData data) {

        }

        @Override
        public void onFailure(final Exception e) {
            ZeissHttpCenter.getInstance().setConnectedState(false);
            if (getMainLooper() != Looper.myLooper()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,3,e.getMessage());
                    }
                });
            } else {
                ReminderDialog.getTipRemindDialog(ConnectIpActivity.this,3,e.getMessage());
            }
        }
    };

    /**
     * Both branches open a confirm dialog with this activity as the callback, so confirming
     * reaches onConfirm. Only the message differs, depending on whether the device type field is
     * empty.
     */
    private void showRemindWithMachine() {
        if(TextUtils.isEmpty(etDeviceType.getText().toString())) {
            ReminderDialog.getConfirmCancelDialog(this,
                    getResources().getString(R.string.txt_ts),
                    getResources().getString(R.string.text_remind_check_empty_device_type),
                    this);
        }else{
            ReminderDialog.getConfirmCancelDialog(this,
                    getResources().getString(R.string.txt_ts),
                    getResources().getString(R.string.text_remind_check_device_type),
                    this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Back is routed to leftClick and returning true consumes it, so the activity is not
            // finished before the user confirms.
            case KeyEvent.KEYCODE_BACK:
                leftClick();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only the callback that onInit registered for this code; the other codes
        // registered none.
        if(machine.getDevCode() == DeviceList.DEV_CODE.D_WEILUN_NEW){
            WlHttpCenter.getInstance().removeCallback();
        }else if(machine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS){
            ZeissHttpCenter.getInstance().removeCallback();
        }else if(machine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS_USB){
            NetShareZeissCenter.getInstance().removeCallback();
        }
    }

    @Override
    public void onConfirm(QMUIDialog dialog, int index) {
        // The dialog index is ignored, so any confirm saves the field.
        String deviceType = etDeviceType.getText().toString();
        if(!TextUtils.isEmpty(deviceType)) {
            LogUtils.d("onConfirm deviceType : " + deviceType);
            DeviceCenter.getInstance().setDeviceType(deviceType);
        }else{
            // An empty field clears the stored device type rather than keeping the old one.
            DeviceCenter.getInstance().setDeviceType(null);
        }
        finish();
    }
}
