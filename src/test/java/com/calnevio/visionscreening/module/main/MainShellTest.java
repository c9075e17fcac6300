/*
 * Exercises MainActivity after ShellStart.loggedIn: the bottom tabs that swap HomeFragment and
 * MineFragment, the drawer opened from Home, the double-back exit, and the device list inside that
 * drawer. Drawer rows of the ChooseDeviceAdapter are located by device code, laid out by hand and
 * clicked. The next started activity then shows which connect screen each device type leads to.
 * The @After ShellStart.finish destroys the activity and stops the server, so one test's observers
 * and port do not reach the next.
 */
package com.calnevio.visionscreening.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.device.base.DeviceInfo;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.adapter.ChooseDeviceAdapter;
import com.calnevio.visionscreening.module.connect.ConnectBleActivity;
import com.calnevio.visionscreening.module.connect.ConnectIpActivity;
import com.calnevio.visionscreening.module.connect.ConnectWsrmkActivity;
import com.calnevio.visionscreening.module.home.HomeFragment;
import com.calnevio.visionscreening.module.mine.MineFragment;
import com.elsania.visualchartcontrol.ConnectActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main shell (tabs, double back, drawer) and the device list in the drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @After
    public void finish() {
        ShellStart.finish();
    }

    @Test
    public void tabsSwitchBackTwiceExitsAndHomeOpensTheDrawer() throws Exception {
        // Home is the tab that is visible first, and it is looked up by its class-name tag.
        MainActivity main = ShellStart.loggedIn();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertTrue(home.isVisible());
        main.findViewById(R.id.action_me).performClick();
        // The fragment transaction from the tab click runs on the main looper, so the looper is
        // idled before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isVisible());
        main.findViewById(R.id.action_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isVisible());

        DrawerLayout drawer = main.findViewById(R.id.drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        // rlConnect on Home opens the drawer on the END side.
        home.getView().findViewById(R.id.rlConnect).performClick();
        for (int frame = 0; frame < 60; frame++) { // the slide runs in draw passes, which Robolectric does not make
            // Each 16 ms step stands for one frame, and computeScroll moves the drawer's slide
            // forward; 60 steps, about 960 ms, leave the slide finished.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        // The first back press only warns with the double_click_exit toast, and the second one
        // right after it finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pickedDeviceOpensItsConnectScreenByTypeAndConnectedRowIsMarked() throws Exception {
        MainActivity main = ShellStart.loggedIn();
        RecyclerView list = main.findViewById(R.id.rlDevList);
        assertEquals(ConnectIpActivity.class.getName(), screen(pick(main, list, 52)));   // TCP
        assertEquals(ConnectIpActivity.class.getName(), screen(pick(main, list, 68)));   // HTTP
        assertEquals(ConnectWsrmkActivity.class.getName(), screen(pick(main, list, 67))); // UDP
        Intent chart = pick(main, list, 2);                                               // Bluetooth + TCP chart
        assertEquals(ConnectActivity.class.getName(), screen(chart));
        assertEquals(345, chart.getIntExtra("PAD_WIDTH", 0));

        // Bluetooth on, the GPS provider enabled and both location permissions granted are set up
        // before the BLE row is picked, so that the pick can start ConnectBleActivity.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(ConnectBleActivity.class.getName(), screen(pick(main, list, 65)));  // BLE

        assertNull(pick(main, list, 7));                                          // manual chart: no screen
        // The manual chart's row name is built from text_format_machine_name, while the row for
        // code 65 shows its name as it is.
        assertEquals(main.getString(R.string.text_format_machine_name, "手动视力表"),
                ((TextView) row(list, 7).findViewById(R.id.tvName)).getText().toString());
        assertEquals("法里奥验光仪710", ((TextView) row(list, 65).findViewById(R.id.tvName)).getText().toString());
    }

    /** Taps the drawer row of the device and returns the screen it started, if any. */
    private static Intent pick(MainActivity main, RecyclerView list, int devCode) {
        row(list, devCode).performClick();
        // Idles the main looper so that a start posted from the click handler is recorded.
        // getNextStartedActivity also removes it, so each pick sees only its own start, and gets
        // null when the row starts nothing, as for code 7.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent started) {
        return started.getComponent().getClassName();
    }

    /**
     * Walks the adapter data from the first non-header position until the device code matches.
     * Adapter positions count header rows and data indexes do not, hence the subtraction. A code
     * missing from the list runs past the end and throws.
     */
    private static View row(RecyclerView list, int devCode) {
        ChooseDeviceAdapter adapter = (ChooseDeviceAdapter) list.getAdapter();
        int position = adapter.getHeaderLayoutCount();
        while (((DeviceInfo) adapter.getData().get(position - adapter.getHeaderLayoutCount())).getDevCode() != devCode) {
            position++;
        }
        // Robolectric does no real layout pass, so the list is scrolled, measured at a fixed
        // 480x800 and laid out by hand. Without this, findViewHolderForAdapterPosition would find
        // no holder for the target row.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
