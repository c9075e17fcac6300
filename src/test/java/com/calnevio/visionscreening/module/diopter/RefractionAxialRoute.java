package com.calnevio.visionscreening.module.diopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.common.utils.ConnectService;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.module.main.LoginActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.zxing.SelectOrScanActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.data.BleDevice;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.ScreeningServer;

/**
 * Test support for the refraction and axial screens: the device row in MainActivity's drawer, a Home tile, a student
 * in SelectOrScanActivity, and the measurement screen the app then starts.
 */
public final class RefractionAxialRoute {

    /** The stand-in of the current test. */
    public static ScreeningServer server;

    private RefractionAxialRoute() {
    }

    /**
     * ScreeningSession.startLoggedIn(), keeping the stand-in it starts, with the bound ConnectService also listed as
     * running (as Android lists it; MainActivity checks before it passes on a device operation).
     */
    public static MainActivity start() throws Exception {
        server = ScreeningSession.startServer();
        ScreeningSession.hostConnectService();
        LoginActivity login = ScreeningSession.connect();
        Intent intent = ScreeningSession.login(login, ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps the device's row in the drawer's device list. */
    public static void chooseDevice(MainActivity main, int devCode) {
        RecyclerView list = main.findViewById(R.id.rlDevList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int position = 0;
        while (((DeviceInfo) adapter.getData().get(position)).getDevCode() != devCode) {
            position++;
        }
        int row = position + adapter.getHeaderLayoutCount();
        list.scrollToPosition(row);
        layOut(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ScreeningSession.waitFor(() -> true);
    }

    /** Taps a Home tile (permissions granted) and picks the student; returns the measurement screen's intent. */
    public static Intent openStudent(MainActivity main, int tileId, String cardNo) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(tileId).performClick();
        Intent select = next(main);
        assertEquals(SelectOrScanActivity.class.getName(), select.getComponent().getClassName());
        SelectOrScanActivity screen = Robolectric.buildActivity(SelectOrScanActivity.class, select).setup().get();
        RecyclerView students = screen.findViewById(R.id.rcyStudentData);
        ScreeningSession.waitFor(() -> students.getAdapter() != null && students.getAdapter().getItemCount() > 0);
        List<?> items = ((BaseQuickAdapter<?, ?>) students.getAdapter()).getData();
        int position = 0;
        while (!cardNo.equals(((StudentData) items.get(position)).cardNo)) {
            position++;
        }
        layOut(students);
        int row = position + ((BaseQuickAdapter<?, ?>) students.getAdapter()).getHeaderLayoutCount();
        tap(students.findViewHolderForAdapterPosition(row).itemView);
        return next(screen);
    }

    /** From Home's refraction tile to the refraction screen for the student. */
    public static DiopterActivity openDiopter(MainActivity main, String cardNo) {
        Intent intent = openStudent(main, R.id.rlDiopter, cardNo);
        assertEquals(DiopterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DiopterActivity.class, intent).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** What the app sent last to the stand-in's endpoint. */
    public static JsonObject last(String path) {
        List<JsonObject> received = server.received(path);
        return received.get(received.size() - 1);
    }

    /** Waits for the next activity the given one starts. */
    public static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        ScreeningSession.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * A Bluetooth refractor of the given code chosen in the drawer and linked over RFCOMM the way the connect screen
     * links it (BleCenter.connectBySocket on Robolectric's Bluetooth shadows, then the device number its confirm
     * saves); returns the feeder of the socket's input.
     */
    public static OutputStream linkBluetooth(MainActivity main, int devCode) {
        chooseDevice(main, devCode);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:" + devCode);
        BleCenter.getInstance().connectBySocket(new BleDevice(device));
        ScreeningSession.waitFor(() -> BleCenter.getInstance().getConnectedBleDevice() != null);
        DeviceCenter.getInstance().setDeviceType("SN-" + devCode);
        BluetoothSocket socket = BleCenter.getInstance().getCurrentBluetoothSocket();
        ReflectionHelpers.setField(socket, "mDevice", device); // the shadow's socket knows no device
        return shadowOf(socket).getInputStreamFeeder();
    }

    /**
     * Drops the Bluetooth link, so later tests in this JVM find no device linked. On a device closing the socket ends
     * BleCenter's read loop, which clears its notify flag; the shadow's socket leaves the read blocked, so the flag is
     * cleared here.
     */
    public static void unlink() {
        BleCenter.getInstance().destroy();
        BleCenter.getInstance().setNotify(false);
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Measures and lays out the view on a phone-wide, tall area (Robolectric runs no layout pass by itself here). */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
    }

    /** Whether some TextView under the root (laid out first) shows the text. */
    public static boolean shows(View root, String text) {
        layOut(root);
        return find(root, text) != null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view once the fast-click guard lets it through. */
    public static void tap(View view) {
        ScreeningSession.waitOutClickGuard();
        view.performClick();
        ScreeningSession.waitFor(() -> true);
    }

    /** Picks the reason at the index in the reason dialog (InputReasonDialog) and confirms it. */
    public static void chooseReason(int index) {
        Dialog dialog = dialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        spinner.setSelection(index);
        layOut(spinner);
        ScreeningSession.waitFor(() -> true);
        dialog.findViewById(R.id.btnEnsure).performClick();
        ScreeningSession.waitFor(() -> !dialog.isShowing());
    }

    /** The dialog shown last, once it is showing. */
    public static Dialog dialog() {
        ScreeningSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
