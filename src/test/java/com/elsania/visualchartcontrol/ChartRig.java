package com.elsania.visualchartcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.vision.BatVisionActivity;
import com.calnevio.visionscreening.module.vision.VisionResultActivity;
import com.calnevio.visionscreening.module.zxing.SelectOrScanActivity;
import com.elsania.visualchartcontrol.client.MyBtClient;
import com.elsania.visualchartcontrol.client.MySocketClient;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import standin.chart.ChartPeer;

/**
 * Test support for the chart: the chart stand-in on this machine (TCP) or behind a bonded Bluetooth device, and the
 * way through the real screens from MainActivity to the connect screen, the vision form and the chart screen.
 * Tests using Bluetooth need {@code @Config(shadows = {ChartRig.ChartDevice.class, ChartRig.ChartSocket.class})}.
 */
public final class ChartRig {

    public static final String CHART_MAC = "0C:1A:10:00:00:01";
    public static final UUID CHART_UUID = UUID.fromString("00001234-0000-1000-8000-00805F9B34FB");

    public static ChartPeer peer;
    private static ActivityController<MainActivity> main;

    private ChartRig() {
    }

    /** A fresh chart stand-in on this machine's test address, port 8080, answering with the script lines. */
    public static ChartPeer startPeer(String... script) throws IOException {
        if (peer != null) {
            peer.stop();
        }
        peer = new ChartPeer(Arrays.asList(script)).start(ScreeningSession.IP);
        return peer;
    }

    /** As ScreeningSession.startLoggedIn, keeping MainActivity's controller to close it in tearDown. */
    public static MainActivity loggedIn() throws Exception {
        ScreeningSession.startServer();
        ScreeningSession.hostConnectService();
        Intent intent = ScreeningSession.login(ScreeningSession.connect(), ScreeningSession.ACCOUNT,
                ScreeningSession.PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ScreeningSession.waitFor(() -> true);
        return main.get();
    }

    /** Drops both links (the Bluetooth status settles), the stand-in and the main screen, as Android would. */
    public static void tearDown() {
        MySocketClient.getInstance().disconnect();
        MyBtClient.getInstance().disconnect();
        ScreeningSession.waitFor(() -> MyBtClient.getInstance().getConnectStatus() == 0);
        peer.stop();
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
            DeviceCenter.getInstance().setCurDevice(new DeviceInfo());
        }
    }

    /** Bluetooth on, the chart bonded (paired in system settings), permissions granted. */
    public static void bondChart() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice chart = adapter.getRemoteDevice(CHART_MAC);
        shadowOf(chart).setName("Vision chart");
        shadowOf(chart).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(chart));
    }

    /** The bonded chart offers its RFCOMM service: a socket to its UUID reaches the stand-in. */
    @Implements(BluetoothDevice.class)
    public static class ChartDevice extends ShadowBluetoothDevice {
        @RealObject
        BluetoothDevice device;

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            if (peer == null || !CHART_UUID.equals(uuid) || !CHART_MAC.equals(device.getAddress())) {
                throw new IOException("no service record for " + uuid);
            }
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            ShadowBluetoothSocket shadow = Shadow.extract(socket);
            peer.attach(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder(), true, socket);
            return socket;
        }
    }

    /** Closing an RFCOMM socket ends the streams at both ends, as on a device. */
    @Implements(BluetoothSocket.class)
    public static class ChartSocket extends ShadowBluetoothSocket {
        @Implementation
        @Override
        protected void close() throws IOException {
            try {
                getOutputStream().close();
                getInputStreamFeeder().close();
            } finally {
                super.close();
            }
        }
    }

    /** Permissions the home screen asks for before the vision form. */
    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /** Home's connect tile opens the drawer; the chart device (given code) is picked; ConnectActivity opens. */
    public static ConnectActivity openConnect(MainActivity main, int devCode) {
        main.findViewById(com.calnevio.visionscreening.R.id.rlConnect).performClick();
        ScreeningSession.waitFor(() -> true);
        List<DeviceInfo> devices = DeviceList.getDeviceList();
        int index = 0;
        while (devices.get(index).getDevCode() != devCode || devices.get(index).getConnectType() != 6) {
            index++;
        }
        clickItem(main.findViewById(com.calnevio.visionscreening.R.id.rlDevList), index + 1);
        return follow(main, ConnectActivity.class);
    }

    /** The chart device picked the short way, linked over Wi-Fi or Bluetooth, numbered and back in MainActivity. */
    public static void connect(MainActivity main, boolean wifi) {
        ConnectActivity connect = openConnect(main, 2);
        mode(connect, wifi);
        if (wifi) {
            type(connect, R.id.tv_eqip, ScreeningSession.IP);
            click(connect, R.id.btn_isdone);
        } else {
            clickItem(connect.findViewById(R.id.rl_devices), 1);
        }
        ScreeningSession.waitFor(() -> "连接成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((EditText) connect.findViewById(wifi ? R.id.ll_head : R.id.rl_devices).findViewById(R.id.et_device_type))
                .setText("7");
        connect.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        ScreeningSession.waitFor(() -> true);
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        returnResult(connect, main);
    }

    /** Switches the connect screen to Wi-Fi or Bluetooth unless it is there already (the mode is kept). */
    public static void mode(ConnectActivity connect, boolean wifi) {
        if (SPUtils.getInstance().getBoolean("IS_WIFI_MODE") != wifi) {
            click(connect, R.id.bt_change_mode);
        }
        assertEquals(wifi ? "当前连接方式:WIFI" : "当前连接方式:蓝牙",
                ((TextView) connect.findViewById(R.id.tv_connect_mode)).getText().toString());
    }

    /** Clicks the row at the adapter position, after a layout pass that takes in the list's changes. */
    public static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        ScreeningSession.waitFor(() -> true);
    }

    /** The activity the given one started last, created and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        ScreeningSession.waitFor(() -> true);
        return next;
    }

    /** Hands a finished child's result back to the activity that started it. */
    public static void returnResult(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        ScreeningSession.waitFor(() -> true);
    }

    /** From Home's vision tile to the vision form of the first student, wearing the given glasses type (0 none, 1 frame). */
    public static VisionResultActivity openVisionForm(MainActivity main, int glassesType) {
        grantAll();
        main.findViewById(com.calnevio.visionscreening.R.id.rlVision).performClick();
        ScreeningSession.waitFor(() -> true);
        SelectOrScanActivity select = follow(main, SelectOrScanActivity.class);
        RecyclerView students = select.findViewById(com.calnevio.visionscreening.R.id.rcyStudentData);
        ScreeningSession.waitFor(() -> students.getAdapter() != null && students.getAdapter().getItemCount() > 0);
        clickItem(students, 0);
        ScreeningSession.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(glassesType == 1 ? com.calnevio.visionscreening.R.id.rbGlassesFrame
                : com.calnevio.visionscreening.R.id.rbGlassesNone).performClick();
        popup.getContentView().findViewById(com.calnevio.visionscreening.R.id.btOK).performClick();
        ScreeningSession.waitFor(() -> true);
        return follow(select, VisionResultActivity.class);
    }

    /** The chart screen the vision form started. */
    public static BatVisionActivity openChart(VisionResultActivity form) {
        return follow(form, BatVisionActivity.class);
    }

    /** Clicks the view (or its clickable ancestor) showing exactly this text. */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view reads " + text, found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        ScreeningSession.waitFor(() -> true);
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes no second tap before that). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ScreeningSession.waitFor(() -> true);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lets the 450 ms double-click guard of the chart screen pass before the next click. */
    public static void pastClickGuard() {
        long start = System.currentTimeMillis();
        ScreeningSession.waitFor(() -> System.currentTimeMillis() - start > 460);
    }
}
