/*
 * Runs the chart path of the vision form end to end, using ChartRig's shadowed device and socket.
 * A chart peer answers with four results, and the chart screen shows them on the results screen.
 * Confirming passes them back through the chart screen into the four vision fields of the form.
 * One case uses Wi-Fi and edits the left value first; the other uses Bluetooth and leaves it
 * unedited.
 */
package com.calnevio.visionscreening.module.vision;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.elsania.visualchartcontrol.ChartRig;
import com.elsania.visualchartcontrol.VisualChartControlResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.chart.ChartPeer;

/** The four results read on the chart come back into the vision form, over Wi-Fi and over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ChartRig.ChartDevice.class, ChartRig.ChartSocket.class})
public class ChartVisionTest {

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, so ChartRig's state from one case does not reach the
        // next.
        ChartRig.tearDown();
    }

    /** The left eye's result is changed on the results screen before it is confirmed. */
    @Test
    public void wifiChartResultsEditedAndConfirmedFillTheVisionForm() throws Exception {
        runFourSlots(true);
    }

    @Test
    public void bluetoothChartResultsFillTheVisionForm() throws Exception {
        runFourSlots(false);
    }

    private static void runFourSlots(boolean edit) throws Exception {
        // The edit flag also picks the transport: the editing case runs over Wi-Fi and the plain
        // case over Bluetooth.
        boolean wifi = edit;
        ChartPeer peer = ChartRig.startPeer("10", "9", "13", "11");
        ChartRig.bondChart();
        MainActivity main = ChartRig.loggedIn();
        ChartRig.connect(main, wifi);
        VisionResultActivity form = ChartRig.openVisionForm(main, 1);
        BatVisionActivity chart = ChartRig.openChart(form);

        // the right eye's slot starts the run; each chart result fills a slot and asks for the next
        ChartRig.click(chart, com.elsania.visualchartcontrol.R.id.tv_eye_right_icon);
        ScreeningSession.waitFor(() -> shadowOf(chart).peekNextStartedActivity() != null);
        // By the time the chart has queued the results screen, the peer must have received five
        // messages of type 0x05.
        assertEquals(5, peer.received(0x05).size());
        VisualChartControlResultActivity results = ChartRig.follow(chart, VisualChartControlResultActivity.class);
        assertEquals("4.9", text(results, com.elsania.visualchartcontrol.R.id.tv_eye_left));
        if (edit) {
            ChartRig.click(results, com.elsania.visualchartcontrol.R.id.tv_eye_left);
            // Item 12 of the option list changes the left value from 4.9 to 5.2.
            ChartRig.clickItem(ShadowDialog.getLatestDialog().findViewById(com.elsania.visualchartcontrol.R.id.rv_options), 12);
            assertEquals("5.2", text(results, com.elsania.visualchartcontrol.R.id.tv_eye_left));
        }
        ChartRig.click(results, com.elsania.visualchartcontrol.R.id.tv_confirm);
        // Results return in two steps: from the results screen to the chart with RESULT_OK, then
        // from the chart to the vision form.
        ChartRig.returnResult(results, chart);
        assertEquals(Activity.RESULT_OK, shadowOf(chart).getResultCode());
        ChartRig.returnResult(chart, form);

        assertEquals("5.0", text(form, R.id.tvRightNaked));
        // Only the left naked value depends on the edit; the other three come straight from the
        // chart run.
        assertEquals(edit ? "5.2" : "4.9", text(form, R.id.tvLeftNaked));
        assertEquals("5.3", text(form, R.id.tvRightGlass));
        assertEquals("5.1", text(form, R.id.tvLeftGlass));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
