/*
 * Screen that shows the phone's Wi-Fi address and notes built from it, so a device can reach the
 * phone. It also prefills the stored device type. If UDPCenter reports no connection, it sends
 * event code 7 over RxBus. Without Wi-Fi it shows a reminder, prefills the type and stops there.
 * Back or the title's left button asks the user to confirm the device type, and onConfirm stores
 * it, or null if empty, then finishes.
 */
package com.calnevio.visionscreening.module.connect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.util.RxBus;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.ble.entitiy.ServiceOperatEntity;
import com.calnevio.device.udp.UDPCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityConnectWsrmkBinding;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ConnectWsrmkActivity extends VsBaseActivity<ActivityConnectWsrmkBinding, BaseViewModel> implements ReminderDialog.DialogConfirmCallback{

    TextView tvIpNotes;
    TextView tvPhoneIp;
    private DeviceInfo machine = new DeviceInfo();
    TextView btnIsDone;
    EditText etDeviceType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_connect_wsrmk;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        tvPhoneIp = findViewById(R.id.tv_eqip);
        tvIpNotes = findViewById(R.id.tv_notes_ip);
        btnIsDone = findViewById(R.id.btn_isdone);
        etDeviceType = findViewById(R.id.et_device_type);
        // The current device is read only for its name; nothing here branches on its dev code.
        machine = DeviceCenter.getInstance().getCurDevice();
        binding.tvCurDevV.setText(machine.getDevName());

        if (!NetworkUtils.isWifiConnected()) {
            ReminderDialog.getTipRemindDialog(this, 3, getResources().getString(R.string.reminder_connect_wifi_please));
            etDeviceType.setText(DeviceCenter.getInstance().getDeviceType());
            return;
        }
        String notes = "";
        String wifiIP = NetworkUtils.getIpAddressByWifi();
        // This is the address reported when Wi-Fi is up but no address is assigned. The toast asks
        // the user to reconnect to a working network and re-enter, yet setup carries on with that
        // address.
        if (wifiIP.equals("0.0.0.0")) {
            ToastUtils.showShort("当前网络不稳定，请连接好可用网络后再进入该界面");
        }
        tvPhoneIp.setText(wifiIP);
        etDeviceType.setText(DeviceCenter.getInstance().getDeviceType());
        notes = getResources().getString(R.string.txt_ip_wsrmk, wifiIP);
        // Set as plain text, unlike ConnectIpActivity, which parses its notes as HTML.
        tvIpNotes.setText(notes);

        // The event is sent only while UDPCenter reports no connection, so revisiting the screen
        // does not request again.
        if(!UDPCenter.getInstance().isConnected()){
            RxBus.get().sendEvent(new ServiceOperatEntity(7));
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void leftClick() {
        // etDeviceType is null only before initData has run; the screen then closes directly.
        if (etDeviceType != null) {
            showRemindWithMachine();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                leftClick();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showRemindWithMachine() {
        // An empty type gets a tip dialog with no confirm callback, while a filled type gets a
        // confirm dialog whose confirm runs onConfirm.
        if(TextUtils.isEmpty(etDeviceType.getText().toString())) {
            ReminderDialog.getTipRemindDialog(this, 4, getResources().getString(R.string.text_remind_device_type));
        }else{
            ReminderDialog.getConfirmCancelDialog(this,
                    getResources().getString(R.string.txt_ts),
                    getResources().getString(R.string.text_remind_check_device_type),
                    this);
        }
    }

    @Override
    public void onConfirm(QMUIDialog dialog, int index) {
        String deviceType = etDeviceType.getText().toString();
        // An empty field stores null, so the previous device type is cleared.
        if(!TextUtils.isEmpty(deviceType)) {
            DeviceCenter.getInstance().setDeviceType(deviceType);
        }else{
            DeviceCenter.getInstance().setDeviceType(null);
        }
        finish();
    }
}
