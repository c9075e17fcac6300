/*
 * Exercises MainActivity's Home tiles and the Mine, Guide and Settings screens in a logged-in
 * session, reading what each tap started from Robolectric's queue of started activities. A
 * screening tile first asks for permissions, then checks the chosen device and, for a Bluetooth
 * refractor, its link, and only then starts its screen. The chosen device is process-wide in
 * DeviceCenter. The tests therefore set it directly with device(), which looks it up in
 * DeviceList, and closeMain resets it after each test. open() builds whatever activity an intent
 * names. linkBle plays a BLE peripheral through Robolectric's Bluetooth shadows until BleCenter
 * reports it connected.
 */
package com.calnevio.visionscreening.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.module.diopter.DiopterActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.other.SettingActivity;
import com.calnevio.visionscreening.module.physique.PhysiqueDispatcherActivity;
import com.calnevio.visionscreening.module.zxing.SelectOrScanActivity;
import com.clj.fastble.data.BleDevice;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreeningTest {

    /**
     * The same five permissions RefractionAxialRoute.openStudent grants. Granting them lets a tile
     * tap skip the request and go on to the device check.
     */
    private static final String[] SCREENING_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Finds the DeviceInfo for a code in the known device list. An unknown code fails the test at
     * once instead of returning null.
     */
    private static DeviceInfo device(int devCode) {
        for (DeviceInfo info : DeviceList.getDeviceList()) {
            if (info.getDevCode() == devCode) {
                return info;
            }
        }
        throw new AssertionError("no device " + devCode);
    }

    private ActivityController<MainActivity> controller;

    /** Closes the main screen as Android would; the chosen device is process-wide, so it is forgotten too. */
    @After
    public void closeMain() {
        ScreeningSession.closeMain();
        // Puts an empty DeviceInfo in place of the chosen one, so the next test does not inherit
        // this test's device.
        DeviceCenter.getInstance().setCurDevice(new DeviceInfo());
    }

    /** Permissions, then the device checks, then the screen each Home tile opens. */
    @Test
    public void homeTilesStartScreeningsAfterPermissionAndDeviceChecks() throws Exception {
        MainActivity main = (controller = ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD)).get();

        // a refused permission starts nothing
        main.findViewById(R.id.rlVision).performClick();
        // The request the tile made is read back and answered with the first permission denied.
        // The other answers stay 0, which is PERMISSION_GRANTED, so a single refusal is enough for
        // the toast.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        answers[0] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        ScreeningSession.waitFor(() -> true);
        assertEquals("请先打开相机、存储等权限", ShadowToast.getTextOfLatestToast());
        // Empties the started-activity queue, so the later null and nextStarted checks see only
        // starts made after this point.
        shadowOf(main).clearNextStartedActivities();

        // permissions given, but no device chosen: the reminder
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SCREENING_PERMISSIONS);
        main.findViewById(R.id.rlVision).performClick();
        ScreeningSession.waitFor(() -> true);
        // With permissions granted but no device chosen, the connect reminder is shown and nothing
        // is started.
        assertTrue(ScreeningSession.dialogTexts().contains(main.getString(R.string.reminder_connect_close)));
        assertNull(shadowOf(main).getNextStartedActivity());

        // the manual chart and refractor need no link
        DeviceCenter.getInstance().setCurDevice(device(DeviceList.DEV_CODE.V_VISION_HAND));
        main.findViewById(R.id.rlVision).performClick();
        assertEquals(SelectOrScanActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(0, DataCenter.getInstance().getScreenAction());
        DeviceCenter.getInstance().setCurDevice(device(DeviceList.DEV_CODE.D_DIOPTER_HAND));
        main.findViewById(R.id.rlDiopter).performClick();
        assertEquals(SelectOrScanActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(1, DataCenter.getInstance().getScreenAction());

        // eye test: a BLE refractor not linked gets the reminder; linked, DiopterActivity in eye-test mode
        DeviceCenter.getInstance().setCurDevice(device(DeviceList.DEV_CODE.D_FKR710));
        main.findViewById(R.id.llDiopterTest).performClick();
        assertTrue(ScreeningSession.dialogTexts().contains(main.getString(R.string.reminder_connect_close)));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Once linkBle has connected the device, the same tap starts DiopterActivity with the
        // eye-test key set to 1.
        linkBle("00:11:22:33:44:65");
        main.findViewById(R.id.llDiopterTest).performClick();
        Intent eyeTest = nextStarted(main);
        assertEquals(DiopterActivity.class.getName(), eyeTest.getComponent().getClassName());
        assertEquals(1, eyeTest.getIntExtra("DIOPTER_EYE_TEST_KEY", 0));

        main.findViewById(R.id.rlPhysique).performClick();
        assertEquals(PhysiqueDispatcherActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** Plan flag 2 (physique only) leaves Home, Mine, Guide and Settings with the physique parts alone. */
    @Test
    public void physiqueOnlyPlanShowsOnlyPhysique() throws Exception {
        // This account's plan carries flag 2, so the vision, refraction, connect and do-vision
        // parts are hidden while the physique tile stays.
        MainActivity main = ScreeningSession.startLoggedIn("nurse", "health2026").get();
        assertEquals(2, DataCenter.getInstance().getPlanFlag());
        for (int id : new int[]{R.id.rlVision, R.id.rlDiopter, R.id.rlConnect, R.id.llIsDoVision}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlPhysique).getVisibility());
        // On Mine, the results tab layout keeps a single tab, titled with the physique string.
        showMine(main);
        SegmentTabLayout tabs = main.findViewById(R.id.tlVisRef);
        assertEquals(1, tabs.getTabCount());
        assertEquals(main.getString(R.string.physique_1), tabs.getTitleView(0).getText().toString());

        main.findViewById(R.id.rlGuide).performClick();
        // In the guide, the second step and the vision row are hidden, and the third step shows
        // its physique wording.
        GuideActivity guide = open(nextStarted(main));
        assertEquals(View.GONE, guide.findViewById(R.id.tvSteps2).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.rlVision).getVisibility());
        assertEquals(guide.getString(R.string.steps_3_2), ((TextView) guide.findViewById(R.id.tvSteps3)).getText().toString());

        main.findViewById(R.id.tvSetting).performClick();
        SettingActivity setting = open(nextStarted(main));
        // Settings hides its vision setting under this plan.
        assertEquals(View.GONE, setting.findViewById(R.id.tvVisionSetting).getVisibility());
    }

    /** Three taps on the guide's title show the hidden log. */
    @Test
    public void guideTitleTappedThreeTimesShowsTheLog() throws Exception {
        MainActivity main = (controller = ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD)).get();
        main.findViewById(R.id.rlGuide).performClick();
        GuideActivity guide = open(nextStarted(main));
        // The text is appended to the shared log before the taps, so the log view must contain it
        // once it is revealed.
        LogUtils.LOG_TXT.append("ble write 0xA5");
        View log = guide.findViewById(R.id.tv_log);
        guide.findViewById(R.id.ivTitle).performClick();
        guide.findViewById(R.id.ivTitle).performClick();
        // Two taps leave the log hidden; only the third shows it.
        assertEquals(View.GONE, log.getVisibility());
        guide.findViewById(R.id.ivTitle).performClick();
        assertEquals(View.VISIBLE, log.getVisibility());
        assertTrue(((TextView) log).getText().toString().contains("ble write 0xA5"));
    }

    /**
     * Switches the bottom navigation to the Mine page.
     */
    private static void showMine(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav)).setSelectedItemId(R.id.action_me);
        ScreeningSession.waitFor(() -> true);
    }

    private static Intent nextStarted(Activity activity) {
        // Takes the next queued start. assertNotNull turns an empty queue into a clear failure
        // instead of a later NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name the intent carries, so one helper opens Guide, Settings
        // or any other target. The cast is unchecked, and a caller expecting the wrong type fails
        // when the result is assigned.
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        ScreeningSession.waitFor(() -> true);
        return activity;
    }

    /** Links a BLE device through BleCenter as the connect screen does; Robolectric plays the device. */
    private static void linkBle(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Robolectric's adapter is switched on before BleCenter connects.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        BleCenter.getInstance().connect(new BleDevice(device));
        // connect opens a GATT client on the shadow device, and the test waits until one exists.
        // It then adds one primary service with a random UUID for discovery and reports the
        // connection as successful.
        ScreeningSession.waitFor(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(new BluetoothGattService(UUID.randomUUID(),
                BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // BleCenter then reports the device connected, the linked state the eye-test tile needs
        // before it starts DiopterActivity.
        ScreeningSession.waitFor(() -> BleCenter.getInstance().getConnectedBleDevice() != null);
    }
}
