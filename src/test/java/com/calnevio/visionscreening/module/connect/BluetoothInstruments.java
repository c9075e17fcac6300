package com.calnevio.visionscreening.module.connect;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.util.ButtonUtils;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.common.utils.ConnectService;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.clj.fastble.BleManager;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.server.ScreeningServer;

/**
 * Test support: Robolectric's Bluetooth shadows play the instruments (a bonded SPP device whose RFCOMM socket is
 * fed frames, a BLE peripheral whose GATT notifies and takes writes), and the steps through the real screens from
 * MainActivity's drawer to the refraction screen.
 */
public final class BluetoothInstruments {

    private BluetoothInstruments() {
    }

    private static ScreeningServer server;
    private static ActivityController<MainActivity> main;

    /** As ScreeningSession.startLoggedIn, keeping the stand-in and MainActivity's controller (see closeMain). */
    public static MainActivity startLoggedIn() throws Exception {
        server = ScreeningSession.startServer();
        ScreeningSession.hostConnectService();
        Intent intent = ScreeningSession.login(ScreeningSession.connect(), ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ScreeningSession.waitFor(() -> true);
        return main.get();
    }

    public static ScreeningServer server() {
        return server;
    }

    /** Closes MainActivity within the test, so that its teardown meets the receivers it registered. */
    public static void closeMain() {
        main.pause().stop().destroy();
    }

    /**
     * Taps a view as a person would, over half a second after the last tap (ButtonUtils drops taps closer than
     * 500 ms of real time, and the steps here run faster than that).
     */
    public static void tap(View view) {
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        view.performClick();
    }

    /** Bluetooth and location on and the permissions granted. */
    public static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BluetoothAdapter adapter = BleManager.getInstance().getBluetoothAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A device paired with the phone. */
    public static BluetoothDevice bonded(String mac, String name) {
        BluetoothAdapter adapter = BleManager.getInstance().getBluetoothAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        // the shadow's RFCOMM socket (one per process) does not know its peer as a real socket does
        ReflectionHelpers.setField(rfcomm(device), "mDevice", device);
        return device;
    }

    private static BluetoothSocket rfcomm(BluetoothDevice device) {
        try {
            return device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends text to the phone over the device's RFCOMM socket, one write per packet. */
    public static void sendSpp(BluetoothDevice device, String... packets) throws Exception {
        BluetoothSocket socket = rfcomm(device);
        for (String packet : packets) {
            shadowOf(socket).getInputStreamFeeder().write(packet.getBytes(StandardCharsets.UTF_8));
            shadowOf(socket).getInputStreamFeeder().flush();
            // the app reads on its own thread: fake time may pass only once the packet is taken
            long end = System.currentTimeMillis() + 5000;
            while (socket.getInputStream().available() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            Thread.sleep(50);
            idle(100);
        }
    }

    /**
     * A BLE peripheral: on connectGatt it accepts the link and offers one service with the given characteristics;
     * notifications are allowed on every characteristic.
     */
    public static BluetoothDevice peripheral(String mac, String name, UUID service, BluetoothGattCharacteristic... characteristics) {
        BluetoothDevice device = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService gattService = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (BluetoothGattCharacteristic c : characteristics) {
                gattService.addCharacteristic(c);
                shadowOf(gatt).allowCharacteristicNotification(c);
            }
            shadowOf(gatt).addDiscoverableService(gattService);
            shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        });
        return device;
    }

    /** The peripheral advertises: every running LE scan sees it. */
    public static void advertise(BluetoothDevice device) {
        for (ScanCallback callback : shadowOf(BleManager.getInstance().getBluetoothAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        idle(0);
    }

    /** The peripheral notifies the characteristic's value, one notification per packet. */
    public static void notifyGatt(BluetoothDevice device, BluetoothGattCharacteristic characteristic, String... packets) {
        BluetoothGatt gatt = gatt(device);
        for (String packet : packets) {
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, packet.getBytes(StandardCharsets.UTF_8));
            idle(100);
        }
    }

    private static BluetoothGatt gatt(BluetoothDevice device) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        return gatts.get(gatts.size() - 1);
    }

    /** What the app last wrote to the peripheral. */
    public static String written(BluetoothDevice device) {
        BluetoothGatt gatt = gatt(device);
        byte[] bytes = shadowOf(gatt).getLatestWrittenBytes();
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** Opens the drawer from the home screen, taps the device's row and returns the screen it opened. */
    public static ConnectBleActivity chooseDevice(MainActivity main, int devCode) {
        main.findViewById(R.id.rlConnect).performClick();
        ScreeningSession.waitFor(() -> true);
        RecyclerView list = main.findViewById(R.id.rlDevList);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i);
            if (item instanceof DeviceInfo && ((DeviceInfo) item).getDevCode() == devCode) {
                position = i;
            }
        }
        assertTrue("device " + devCode + " listed", position >= 0);
        click(list, position + 1);
        return (ConnectBleActivity) next(main);
    }

    /** Taps the row at the adapter position (headers included). */
    public static void click(RecyclerView list, int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        assertNotNull("row " + adapterPosition, holder);
        tap(holder.itemView);
        ScreeningSession.waitFor(() -> true);
    }

    /** The texts of each row, a row's texts joined by spaces, rows joined by " | ". */
    public static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        idle(20); // lets data binding write the rows bound by that layout
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            rows.add(row.toString().trim());
        }
        return String.join(" | ", rows);
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Types the device type, leaves the screen and confirms the type in the dialog. */
    public static void leaveWithDeviceType(ConnectBleActivity screen, String deviceType) {
        ((TextView) screen.findViewById(R.id.et_device_type)).setText(deviceType);
        screen.onBackPressed();
        ScreeningSession.waitFor(() -> true);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.confirm));
        ScreeningSession.waitFor(screen::isFinishing);
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** From the home tile to the refraction screen for the named student of the first class. */
    public static Activity openRefraction(MainActivity main, String studentName) {
        tap(main.findViewById(R.id.rlDiopter));
        ScreeningSession.waitFor(() -> true);
        Activity select = next(main);
        RecyclerView students = select.findViewById(R.id.rcyStudentData);
        ScreeningSession.waitFor(() -> students.getAdapter() != null && students.getAdapter().getItemCount() > 0);
        int row = 0;
        while (!rows(students).split(" \\| ")[row].contains(studentName)) {
            row++;
        }
        click(students, row);
        Intent[] started = new Intent[1];
        ScreeningSession.waitFor(() -> (started[0] = shadowOf(select).getNextStartedActivity()) != null
                || glassesPopup() != null);
        if (started[0] == null) {
            tap(glassesPopup().getContentView().findViewById(R.id.btOK));
            started[0] = shadowOf(select).getNextStartedActivity();
        }
        return build(started[0]);
    }

    private static PopupWindow glassesPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Builds the activity the given one started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        return build(intent);
    }

    private static Activity build(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets ms of fake time pass on the main looper (the screens debounce device data). */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
