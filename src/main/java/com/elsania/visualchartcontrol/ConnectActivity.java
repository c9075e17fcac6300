/*
 * Lets the user connect to a remote device over either Wi-Fi (an IP typed into a text field) or
 * Bluetooth (a list of bonded devices), persisting the chosen mode and last IP through SPUtils.
 * Both transports are IClient singletons that report to one shared SocketActionListener, whose
 * callbacks refresh the visible connection state and, on connect, send the visual type,
 * configuration and pad width as byte commands. A reply whose first byte is 100 leads to myFinish,
 * which asks for the device number and returns it; a first byte of 101 drops the connection.
 */
package com.elsania.visualchartcontrol;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elsania.visualchartcontrol.adapter.DevicesBleCanConnectAdapter;
import com.elsania.visualchartcontrol.client.IClient;
import com.elsania.visualchartcontrol.client.MyBtClient;
import com.elsania.visualchartcontrol.client.MySocketClient;
import com.elsania.visualchartcontrol.client.SocketActionListener;
import com.elsania.visualchartcontrol.entity.DevicesSection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ConnectActivity extends Activity implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "ConnectActivity";

    /**
     * Result code set when a connection is confirmed; myFinish returns it together with the
     * entered device number under DEVICE_TYPE.
     */
    public static final int RESULT_CODE_201 = 201;
    public static final String VISUAL_TYPE = "visual_type";

    /**
     * Visual type codes; VISUAL_C also selects the separate start-row key in ConfigModel, and the
     * saved type is sent as a single byte in configControl.
     */
    public static final int VISUAL_E = 0;
    public static final int VISUAL_C = 1;
    public static final int VISUAL_BABY = 2;

    public static final String DEVICE_TYPE = "device_type";
    private Unbinder bind;

    @BindView(R.id.rl_devices)
    RecyclerView rlDevices;
    @BindView(R.id.tv_connect_mode)
    TextView tvConnectMode;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.tv_eqip)
    EditText tvPhoneIp;
    @BindView(R.id.tv_notes_ip)
    TextView tvIpNotes;
    @BindView(R.id.btn_isdone)
    TextView btnIsDone;


    private DevicesBleCanConnectAdapter mDevicesBleCanConnectAdapter;
    /**
     * Device-number input, taken from the in-layout header in Wi-Fi mode or from an inflated list
     * header in Bluetooth mode, and reassigned every time selectView runs.
     */
    EditText etDeviceType;
    String address;

    /**
     * 当前选择的设备
     */
    DevicesSection selDeviceSection;

    /**
     * Read from and written back to the "IS_WIFI_MODE" preference; decides which client every
     * send, status check and view setup uses.
     */
    boolean isWifiMode;


    /**
     * One listener instance is handed to whichever client the current mode uses, so its callbacks
     * branch on isWifiMode themselves.
     */
    private SocketActionListener socketActionListener = new SocketActionListener() {
        @Override
        public void onConnected() {
            // Connection states passed to onConnectStateChange: 0 on disconnect, 1 while
            // connecting, 2 once connected.
            onConnectStateChange(2);
            int padWidth = getIntent().getIntExtra("PAD_WIDTH", 0);
            // A visual type of -1 means the caller passed none; then the stored type and
            // configuration are not sent, but the pad width still is, as 0 when PAD_WIDTH is
            // absent.
            int visualType = getIntent().getIntExtra(VISUAL_TYPE, -1);
            if (visualType != -1) {
                // Saved before configControl because configControl reads the type back from
                // preferences, both as its last byte and to pick the start-row key.
                ConfigModel.setVisualType(getApplicationContext(), visualType);
                //设置模式和配置信息 ，连接后第一时间下发。
                if (visualType == VISUAL_C) {
                    ConfigModel.setPattern(getApplicationContext(), 1);
                    ConfigModel.setPattern(getApplicationContext(), 1);
                }
                configControl();
            }


            ConfigModel.setPadWidth(ConnectActivity.this, padWidth);
            setPadWidth(padWidth);
            Log.i(TAG, "tt_bt onConnected-> " + padWidth);
        }

        @Override
        public void onConnecting() {
            onConnectStateChange(1);
            Log.i(TAG, "tt_bt onConnecting-> ");
        }

        @Override
        public void onDisConnect() {
            onConnectStateChange(0);
            Log.e(TAG, "tt_bt-> onDisConnect");

            Toast.makeText(ConnectActivity.this, "连接失败", Toast.LENGTH_LONG).show();
            // Only in Wi-Fi mode is the client also told to disconnect here.
            if (isWifiMode) {
                MySocketClient.getInstance().disconnect();
            }
        }
        @Override
        public void onSocketRead(byte[] msg) {
            Log.i(TAG, "tt_bt onSocketRead-> " + Utils.byte2Str(msg));
            // Empty messages are ignored and only the first byte is examined: 100 calls myFinish
            // with 201, 101 shows a toast and disconnects the current mode's client, anything else
            // is only logged.
            if (msg.length>0){
                int msgFlag = Utils.byteToInt(msg[0]);
                if (msgFlag == 100){
                    Toast.makeText(ConnectActivity.this, "连接成功", Toast.LENGTH_LONG).show();
                    myFinish(RESULT_CODE_201);
                }else if (msgFlag == 101){
                    Toast.makeText(ConnectActivity.this, "已经被别的设备连接", Toast.LENGTH_LONG).show();
                    (isWifiMode ? MySocketClient.getInstance() : MyBtClient.getInstance()).disconnect();
                }
            }

        }

        @Override
        public void onSocketWrite() {
        }
    };

    /**
     * In Wi-Fi mode the IP field and button are refreshed; in Bluetooth mode the state is written
     * only to rows whose address equals the selected device, then the list is redrawn. Nothing
     * happens before the Bluetooth adapter exists.
     */
    private void onConnectStateChange(int state) {
        if (isWifiMode) {
            updateIp();
        } else {
            if (mDevicesBleCanConnectAdapter == null) return;
            List<DevicesSection> data = mDevicesBleCanConnectAdapter.getData();
            for (DevicesSection bleDevices : data) {
                if (selDeviceSection!=null&&selDeviceSection.getDevice().getAddress().equals(bleDevices.getDevice().getAddress())) {
                    bleDevices.setStatusConnect(state);
                }
            }

            mDevicesBleCanConnectAdapter.notifyDataSetChanged();


        }

    }


    /**
     * When connected and the activity is alive, shows a prompt if the device number is empty, or a
     * confirmation dialog that on confirm returns 201 with the number, and returns true without
     * finishing yet. When not connected, finishes at once with the given code and returns false.
     * Returns false without acting if already finishing or destroyed.
     */
    private boolean myFinish(int code) {
        if (getConnectStatus() == IClient.CONNECTED){
            if (isFinishing() || isDestroyed()) {
                return false;
            }
            if (TextUtils.isEmpty(etDeviceType.getText().toString())){
                ReminderDialog.getTipRemindDialog(ConnectActivity.this, 4, "请输入所连接设备的编号");
            }else {
                        ReminderDialog.getConfirmCancelDialog(this, "提示", "确认所连接设备的编号是否正确", new ReminderDialog.DialogConfirmCallback() {
                    @Override
                    public void onConfirm(QMUIDialog dialog, int index) {

                        dialog.dismiss();
                        String deviceType = etDeviceType.getText().toString();
                        Intent intent = new Intent();
                        intent.putExtra(DEVICE_TYPE, deviceType);
                        setResult(RESULT_CODE_201, intent);
                        finish();

                    }
                });
            }

            return true;
        }else {
            setResult(code);
            finish();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //状态栏浅色模式，布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        bind = ButterKnife.bind(this);


        // The saved mode must be read before selectView builds the Wi-Fi or Bluetooth view; the
        // views it touches exist only after ButterKnife.bind above.
        isWifiMode = SPUtils.getInstance().getBoolean("IS_WIFI_MODE");
        selectView();

        // Registered here and unregistered in onDestroy; the pair must stay balanced or
        // unregisterReceiver throws.
        initBtReceiver();

    }

    private void selectView() {
        if (isWifiMode) {
            initWifiView();
        } else {
            initBtView();
        }
    }

    private int getConnectStatus() {
        if (isWifiMode) {
            return MySocketClient.getInstance().getConnectStatus();
        } else {
            return MyBtClient.getInstance().getConnectStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's listener from both client singletons so no callback reaches a
        // destroyed activity.
        MySocketClient.getInstance().init(null);
        MyBtClient.getInstance().init(null);
        // Unbinding nulls the bound view fields, so code that may still run afterwards has to
        // null-check them as updateIp does.
        bind.unbind();
        unRegisterBtReceiver();
    }


    private void initWifiView() {
        svRoot.setVisibility(isWifiMode ? View.VISIBLE : View.GONE);
        rlDevices.setVisibility(!isWifiMode ? View.VISIBLE : View.GONE);
        //输入设备编号
        View headView = findViewById(R.id.ll_head);
        etDeviceType = headView.findViewById(R.id.et_device_type);
        etDeviceType.setText(getIntent().getStringExtra(DEVICE_TYPE));
        tvPhoneIp.setInputType(InputType.TYPE_CLASS_NUMBER);
        String numberChars = "0123456789.";
        tvPhoneIp.setKeyListener(DigitsKeyListener.getInstance(numberChars));
        //将上次的IP显示在EditText 中
        String machineIp = SPUtils.getInstance().getString("MACHINE_IP");
        tvPhoneIp.setText(machineIp);

        // Runs after the saved IP is restored so that, if a socket is already connected, the field
        // shows the live address instead and is locked.
        updateIp();

        tvConnectMode.setText("当前连接方式:WIFI");
        String string = getResources().getString(R.string.vcc_txt_ipnotes);
        // Html.fromHtml with a flags argument exists only from API 24 (N), so older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvIpNotes.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvIpNotes.setText(Html.fromHtml(string));
        }

        MySocketClient.getInstance().init(socketActionListener);
    }


    /**
     * Views are null-checked because this is reached from socket callbacks; when connected, the
     * field shows the client's address, cannot be focused and the button offers disconnect,
     * otherwise the field is editable and the button offers connect.
     */
    private void updateIp() {
        if (tvPhoneIp != null && btnIsDone != null) {
            int connectStatus = MySocketClient.getInstance().getConnectStatus();
            if (connectStatus == IClient.CONNECTED) {
                tvPhoneIp.setText(MySocketClient.getInstance().getAddress());
                tvPhoneIp.setFocusable(false);
                tvPhoneIp.setFocusableInTouchMode(false);
                btnIsDone.setText("断开");
            } else {
                tvPhoneIp.setFocusable(true);
                tvPhoneIp.setFocusableInTouchMode(true);
                btnIsDone.setText("连接");

            }
        }
    }


    private void initBtView() {
        svRoot.setVisibility(isWifiMode ? View.VISIBLE : View.GONE);
        rlDevices.setVisibility(isWifiMode ? View.GONE : View.VISIBLE);

        tvConnectMode.setText("当前连接方式:蓝牙");
        //添加header
        View headView = getLayoutInflater().inflate(R.layout.item_input_device_type_vcc, null);
        etDeviceType = headView.findViewById(R.id.et_device_type);
        etDeviceType.setText(getIntent().getStringExtra(DEVICE_TYPE));
        //添加footer
        View footView = getLayoutInflater().inflate(R.layout.layout_ble_bottom_vcc, null);
        // The list starts empty and is filled by setBondData below; the header holds the
        // device-number input and the footer is a static layout.
        mDevicesBleCanConnectAdapter = new DevicesBleCanConnectAdapter(R.layout.item_device_can_connect_vcc, new ArrayList<DevicesSection>());
        rlDevices.setLayoutManager(new LinearLayoutManager(this));
        rlDevices.setAdapter(mDevicesBleCanConnectAdapter);
        mDevicesBleCanConnectAdapter.setFooterView(footView);
        mDevicesBleCanConnectAdapter.setHeaderView(headView);
        mDevicesBleCanConnectAdapter.setOnItemClickListener(this);

        setBondData();
        MyBtClient.getInstance().init(socketActionListener);
    }


    /**
     * Rebuilds the list from the system's bonded devices, marking state 2 on the one whose address
     * matches a connected Bluetooth client. Returns early when the adapter was never created, as
     * while only the Wi-Fi view has been built.
     */
    private void setBondData() {
        if (mDevicesBleCanConnectAdapter == null) return;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        List<DevicesSection> data = new ArrayList<>();
        for (BluetoothDevice device : bondedDevices) {
            DevicesSection devicesSection = new DevicesSection(device);
            if (MyBtClient.getInstance().getConnectStatus() == IClient.CONNECTED
                    && MyBtClient.getInstance().getAddress().equals(device.getAddress())) {
                devicesSection.setStatusConnect(2);
            }

            data.add(devicesSection);
        }
        mDevicesBleCanConnectAdapter.replaceData(data);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the tapped row so later state changes can be matched to it by address; tapping
        // the already-connected device asks to disconnect, any other row starts a connection to
        // its address.
        selDeviceSection = (DevicesSection) adapter.getItem(position);
        if (selDeviceSection == null ||selDeviceSection.getDevice() == null) return;
        if (MyBtClient.getInstance().getConnectStatus() == IClient.CONNECTED
                && selDeviceSection.getDevice().getAddress().equals(MyBtClient.getInstance().getAddress())) {
            showDisconnectDialog(false);

        } else {
            MyBtClient.getInstance().connect(selDeviceSection.getDevice().getAddress());
        }


    }


    /**
     * If a socket is connected, asks before disconnecting; otherwise the typed IP must pass
     * Utils.isboolIp, after which the keyboard closes, the IP is saved under MACHINE_IP and a
     * connection starts. An invalid IP only shows a toast.
     */
    void connectOrDisconnectWifi() {
        if (MySocketClient.getInstance().getConnectStatus() == IClient.CONNECTED) {
            showDisconnectDialog(true);
        } else {
            String ip = tvPhoneIp.getText().toString();
            if (Utils.isboolIp(ip)) {
                Utils.closeKeybord(tvPhoneIp, this);
                //保存本次输入的IP
                SPUtils.getInstance().put("MACHINE_IP", ip);
                MySocketClient.getInstance().connect(ip);
            } else {
                Toast.makeText(this, "请输入正确的IP", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Back calls myFinish with 200; the mode button disconnects the current transport before
     * flipping and persisting isWifiMode, then rebuilds the views, which attaches the shared
     * listener to the other client.
     */
    @OnClick({R.id.iv_back, R.id.btn_isdone, R.id.bt_change_mode})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            myFinish(200);
        } else if (id == R.id.btn_isdone) {
            connectOrDisconnectWifi();
        } else if (id == R.id.bt_change_mode) {
            if (isWifiMode) {
                MySocketClient.getInstance().disconnect();
            } else {
                MyBtClient.getInstance().disconnect();
            }
            isWifiMode = !isWifiMode;
            SPUtils.getInstance().put("IS_WIFI_MODE", isWifiMode);
            selectView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns myFinish's result, so the back key counts as handled only when a connected
        // session leads to a dialog; other keys report unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return myFinish(200);
        } else {
            return false;
        }
    }


/***************************************蓝牙广播接收     *********************************************/

    private BroadcastReceiver btReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Only bond-state changes are registered, so pairing or unpairing a device refreshes
            // the list.
            if (action == null) {
                return;
            }
            switch (action) {

                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    setBondData();
                    break;
            }
        }
    };

    private void initBtReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(btReceiver, filter);   //注册广播

    }

    private void unRegisterBtReceiver() {
        unregisterReceiver(btReceiver);
    }
    /****************************************** 蓝牙广播接收结束*********************************************/

    private void showDisconnectDialog(boolean isSocketMode) {
        //显示断开连接的确认框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // In Wi-Fi mode the IP field is refreshed right after disconnecting; Cancel does nothing
        // beyond closing the dialog.
        builder.setTitle("确定断开当前的连接吗？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (isSocketMode) {
                MySocketClient.getInstance().disconnect();
                updateIp();
            } else {
                MyBtClient.getInstance().disconnect();
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        //弹出框宽度铺满屏幕
        ScreenUtil.setDialogWidthMathParent(this, builder.show());


    }

    /**
     * Sends command byte 7 followed by Utils.intToByteArray of the width.
     */
    private void setPadWidth(int padW) {
        byte b[] = new byte[]{(byte) 7};
        byte[] intToByte = Utils.intToByteArray(padW);
        MsgDataBean msgDataBean = new MsgDataBean(Utils.addBytes(b, intToByte));
        send(msgDataBean);
        Log.v("socket", "send setPadWidth() 0x07 设置平板宽度 : " + Utils.byte2Str(intToByte));
    }

    /**
     * Routes the message to the current mode's client; when that is null nothing is sent, but the
     * content is still logged.
     */
    private void send(MsgDataBean content) {
        IClient client;
        if (isWifiMode) {
            client = MySocketClient.getInstance();
        } else {
            client = MyBtClient.getInstance();
        }

        if (client!=null){
            client.send(content);
        }
        Log.v(TAG, "send: " + Utils.byte2Str(content.getContent()));
    }
    /**
     * Sends command byte 4, then pattern, start row, end row and distance, each converted with
     * Utils.intToByteArray, and finally the visual type cast to one byte; the start row read here
     * depends on the visual type already saved.
     */
    private void configControl() {
        byte b[] = new byte[]{(byte) 4};
        byte[] pattern = Utils.intToByteArray(ConfigModel.getPattern(getApplicationContext()));
        byte[] startRow = Utils.intToByteArray(ConfigModel.getStartRow(getApplicationContext()));
        byte[] endRow = Utils.intToByteArray(ConfigModel.getEndRow(getApplicationContext()));
        byte[] distance = Utils.intToByteArray(ConfigModel.getDistance(getApplicationContext()));
        byte[] visualType = new byte[]{(byte) ConfigModel.getVisualType(getApplicationContext())};
        byte[] send = Utils.addBytes(b,
                Utils.addBytes(pattern,
                        Utils.addBytes(startRow,
                                Utils.addBytes(endRow,
                                        Utils.addBytes(distance,
                                                visualType)))));
        MsgDataBean msgDataBean = new MsgDataBean(send);
        send(msgDataBean);

    }

}
