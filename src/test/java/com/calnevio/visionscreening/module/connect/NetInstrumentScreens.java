package com.calnevio.visionscreening.module.connect;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.util.ButtonUtils;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.common.utils.ConnectService;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.zxing.SelectOrScanActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import standin.server.ScreeningServer;

/** Test support for the network instruments: Wi-Fi, the drawer's device list, the link screens, the rows. */
public final class NetInstrumentScreens {

    private static final String STUDENT = "王小明";
    /** The phone's Wi-Fi address: on the subnet of the instruments' stand-ins (ScreeningSession.IP). */
    private static final String PHONE_IP = ScreeningSession.IP.replaceAll("\\d+$", "200");

    /** The screening-server stand-in of the running test. */
    public static ScreeningServer server;

    private NetInstrumentScreens() {
    }

    /** From the app's start, on Wi-Fi, to MainActivity logged in as the seed's screener. */
    public static MainActivity start() throws Exception {
        wifi(PHONE_IP);
        server = ScreeningSession.startServer();
        ScreeningSession.hostConnectService();
        Intent main = ScreeningSession.login(ScreeningSession.connect(), ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD);
        assertNotNull("login opened nothing", main);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** A connected Wi-Fi with that address, the permissions granted and the bound ConnectService listed as running. */
    private static void wifi(String ip) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        byte[] b = InetAddress.getByName(ip).getAddress();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps the device's entry in the drawer's list; returns the link screen it opened. */
    public static <T extends Activity> T chooseDevice(MainActivity main, int code, Class<T> screen) {
        RecyclerView list = main.findViewById(R.id.rlDevList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((DeviceInfo) adapter.getData().get(i)).getDevCode() == code) {
                position = i + adapter.getHeaderLayoutCount();
            }
        }
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(screen, next(main, screen)).setup().get();
    }

    /** Types the device type, leaves the link screen with back and confirms the type. */
    public static void leave(Activity link, String deviceType) {
        ((EditText) link.findViewById(R.id.et_device_type)).setText(deviceType);
        link.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowDialog.getLatestDialog(), link.getString(R.string.confirm));
        waitFor(link::isFinishing);
    }

    /** Home's tile (R.id.rlDiopter or R.id.rlAxial), then the student in the list; returns the screen opened. */
    public static <T extends Activity> T measure(MainActivity main, int tile, Class<T> screen) throws Exception {
        main.findViewById(tile).performClick();
        waitFor(() -> true);
        SelectOrScanActivity select = Robolectric.buildActivity(SelectOrScanActivity.class,
                next(main, SelectOrScanActivity.class)).setup().get();
        View[] row = new View[1];
        waitFor(() -> (row[0] = find(select.findViewById(R.id.rcyStudentData), STUDENT)) != null);
        tap(row[0]);
        return Robolectric.buildActivity(screen, next(select, screen)).setup().get();
    }

    /** Taps the view as a person would: not within ButtonUtils' 500 ms of the previous accepted tap. */
    public static void tap(View view) throws Exception {
        ScreeningSession.waitOutClickGuard();
        view.performClick();
        waitFor(() -> true);
    }

    /** The texts of a list's rows after a frame (rows bind on it) and a layout pass: " | " between rows. */
    public static String rows(RecyclerView list) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        layout(list);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(i == 0 ? "" : " | ").append(texts(list.getChildAt(i)).trim());
        }
        return text.toString();
    }

    /** All the texts shown in the latest dialog. */
    public static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static void click(Dialog dialog, String text) {
        View view = find((ViewGroup) dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
    }

    private static Intent next(Activity from, Class<?> screen) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The clickable view that shows the text (a list row or a button), or null. */
    private static View find(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                View clickable = child;
                while (!clickable.isClickable() && clickable.getParent() instanceof View && clickable != root) {
                    clickable = (View) clickable.getParent();
                }
                return clickable.isClickable() ? clickable : child;
            }
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
