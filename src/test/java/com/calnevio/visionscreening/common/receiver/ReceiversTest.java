/*
 * Checks how the app reacts to system broadcasts under Robolectric. Bluetooth-off and
 * ACL-disconnect broadcasts must end the BLE link held by BleCenter and clear the linked mark in
 * the main screen's device list. Connectivity broadcasts must show one toast and post an IP-change
 * event on RxBus. Each test logs in, closes that main screen, then logs in again and checks the
 * second one. The current device in DeviceCenter is process-wide, so the tests set it and the
 * teardown clears it.
 */
package com.calnevio.visionscreening.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.util.RxBus;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.common.utils.BleStateEntity;
import com.calnevio.visionscreening.module.connect.ConnectIpActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.data.BleDevice;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * Address that linkBle connects: the "held" device. The ACL-disconnect check compares it with
     * a second address that ends in 99.
     */
    private static final String HELD = "00:11:22:33:44:65";

    /**
     * Controller of the second main screen, kept so the first test can pause and resume it after
     * linking.
     */
    private ActivityController<MainActivity> controller;


    /** Closes the main screen as Android would; the chosen device is process-wide, so it is forgotten too. */
    @After
    public void closeMain() {
        ScreeningSession.closeMain();
        DeviceCenter.getInstance().setCurDevice(new DeviceInfo());
    }

    /** Links a BLE refractor through BleCenter as the connect screen does; Robolectric plays the device. */
    private static BluetoothDevice linkBle() {
        // Uses the platform default adapter, whose shadow is switched on here before BleCenter
        // connects.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(HELD);
        // The fastble BleDevice wraps the platform device. The connection goes on asynchronously,
        // so the next line waits until a GATT object exists on the shadow device.
        BleCenter.getInstance().connect(new BleDevice(device));
        ScreeningSession.waitFor(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        // Takes the newest GATT, because the shadow keeps every GATT opened on the device, and the
        // second linkBle call in the first test finds the older one still listed.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(shadowOf(device).getBluetoothGatts().size() - 1);
        // A primary service with a random UUID gives service discovery something to return. No
        // characteristics are needed, because only the link state is checked.
        shadowOf(gatt).addDiscoverableService(new BluetoothGattService(UUID.randomUUID(),
                BluetoothGattService.SERVICE_TYPE_PRIMARY));
        // Simulates the peripheral accepting the link. linkBle returns only once BleCenter reports
        // a connected device.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        ScreeningSession.waitFor(() -> BleCenter.getInstance().getConnectedBleDevice() != null);
        return device;
    }

    /**
     * Delivers the intent to the receivers registered on the application. It then calls waitFor
     * with a condition already true, as the other steps here do, before the caller asserts.
     */
    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ScreeningSession.waitFor(() -> true);
    }

    /** Whether the main screen's device list marks the device as linked. */
    private static boolean marked(MainActivity main, int devCode) {
        RecyclerView list = main.findViewById(R.id.rlDevList);
        // Reads the adapter's data rather than laid-out rows, so the answer does not depend on
        // which rows are on screen.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (((DeviceInfo) item).getDevCode() == devCode) {
                return ((DeviceInfo) item).isConnected();
            }
        }
        // An absent device fails the test instead of returning false, so a missing row cannot pass
        // as an unmarked one.
        throw new AssertionError("no device " + devCode);
    }

    /** Bluetooth off drops the link and the main screen unmarks the device; a lost link counts only for the held device. */
    @Test
    public void bluetoothBroadcastsStopTheLink() throws Exception {
        ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD);
        ScreeningSession.closeMain(); // logged out once: the main screen opens again in this process
        // The second login's main screen is the one checked, and its controller is stored in the
        // field.
        MainActivity main = (controller = ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD)).get();
        // Makes the list entry with code D_FKR710 the current device. If several entries had that
        // code, the last one would win.
        for (DeviceInfo info : DeviceList.getDeviceList()) {
            if (info.getDevCode() == DeviceList.DEV_CODE.D_FKR710) {
                DeviceCenter.getInstance().setCurDevice(info);
            }
        }
        DeviceCenter.getInstance().setDeviceType("FKR-710");
        linkBle();
        // Pause and resume come after linking and before the first check of the mark.
        controller.pause().resume();
        assertTrue(marked(main, DeviceList.DEV_CODE.D_FKR710));
        // ACTION_STATE_CHANGED with STATE_OFF is the platform's Bluetooth-off broadcast. Both
        // BleCenter and the list must then show no link.
        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertNull(BleCenter.getInstance().getConnectedBleDevice());
        assertFalse(marked(main, DeviceList.DEV_CODE.D_FKR710));

        // Links the same address again for the ACL half of the test.
        BluetoothDevice held = linkBle();
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:99");
        // A disconnect for another address must leave the held link in place.
        broadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        assertNotNull(BleCenter.getInstance().getConnectedBleDevice());
        // The same broadcast for the held device must drop the link.
        broadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, held));
        assertNull(BleCenter.getInstance().getConnectedBleDevice());
    }

    /** Network loss is told once on the main screen, also after it was closed before; an address change is reported while a device server listens. */
    @Test
    public void networkBroadcastsAreReported() throws Exception {
        ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD);
        ScreeningSession.closeMain();
        MainActivity main = (controller = ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD)).get();
        Application app = RuntimeEnvironment.getApplication();
        // With no active network, the connectivity broadcast is treated as a loss of network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Counting toasts before and after proves exactly one toast for one broadcast, even though
        // a main screen was opened and closed earlier.
        int toasts = ShadowToast.shownToastCount();
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("网络连接已断开", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        for (DeviceInfo info : DeviceList.getDeviceList()) {
            if (info.getDevCode() == DeviceList.DEV_CODE.D_WEILUN_NEW) {
                DeviceCenter.getInstance().setCurDevice(info);
            }
        }
        // setup() takes the IP connect screen through its lifecycle to resumed, with D_WEILUN_NEW
        // as the current device.
        Robolectric.buildActivity(ConnectIpActivity.class, new Intent(main, ConnectIpActivity.class)).setup();
        List<Integer> states = new ArrayList<>();
        // Records the state of every BleStateEntity posted on RxBus while the two broadcasts run.
        Disposable watch = RxBus.get().getEvent(BleStateEntity.class).subscribe(e -> states.add(e.getState()));
        try {
            // With a stored local address set, the next connectivity broadcast must post the
            // IP-change event.
            DataCenter.getInstance().setCurrentLocalIp("10.254.254.254");
            broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // With the stored address cleared, the second broadcast must post nothing, so the
            // total stays at one.
            DataCenter.getInstance().setCurrentLocalIp(null);
            broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        } finally {
            // Disposed in finally, so a failing broadcast does not leave the subscription on the
            // process-wide bus.
            watch.dispose();
        }
        assertEquals(1, states.size());
        assertEquals(BleStateEntity.STATE_IP_CHANGE, (int) states.get(0));
    }
}
