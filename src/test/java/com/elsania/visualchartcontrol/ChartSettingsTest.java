/*
 * Checks under Robolectric that the chart's settings screen keeps its choices and that they reach
 * the chart. The test opens the chart, picks five options, saves, and hands the result back. It
 * then checks the message sent to the chart, the chart's manual row and the reopened settings
 * screen.
 */
package com.elsania.visualchartcontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.vision.BatVisionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.chart.ChartPeer;

@RunWith(RobolectricTestRunner.class)
public class ChartSettingsTest {

    @After
    public void tearDown() {
        ChartRig.tearDown();
    }

    /** Pattern, start and end rows, distance and chart type chosen, kept, and sent to the chart on return. */
    @Test
    public void settingsAreKeptAndSentToTheChart() throws Exception {
        ChartPeer peer = ChartRig.startPeer("manual 0 3 5 -1");
        MainActivity main = ChartRig.loggedIn();
        ChartRig.connect(main, true);
        BatVisionActivity chart = ChartRig.openChart(ChartRig.openVisionForm(main, 1));

        ChartRig.pastClickGuard();
        ChartRig.click(chart, R.id.iv_setting);
        VisualChartControlSettingActivity settings = ChartRig.follow(chart, VisualChartControlSettingActivity.class);
        // The same five ids are clicked here and checked as still selected on reopening.
        int[] choices = {R.id.rb_manual, R.id.rb_row_start_3, R.id.rb_row_2, R.id.rb_distance_25, R.id.rb_visual_baby};
        for (int id : choices) {
            ChartRig.click(settings, id);
        }
        ChartRig.click(settings, R.id.tv_save);
        // Saving must set RESULT_OK before returnResult passes the result to the chart.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(settings).getResultCode());
        ChartRig.returnResult(settings, chart);

        // One 0x04 message goes out on connecting and one on opening the chart, as ChartScreenTest
        // shows, so the third is the one sent after the settings return.
        ScreeningSession.waitFor(() -> peer.received(0x04).size() == 3);
        assertArrayEquals(new byte[]{4, 0, 0, 0, 2, 0, 0, 0, 3, 0, 0, 0, 2, 0, 0, 0, 1, 2},
                peer.received(0x04).get(2));
        // manual pattern: the chart's manual row is drawn with the baby pictures, the arrow keys hidden
        LinearLayout manualRow = chart.findViewById(R.id.ll_row);
        // With three pictures drawn, the manual row is visible and the up arrow is hidden but
        // keeps its space: INVISIBLE, not GONE.
        ScreeningSession.waitFor(() -> manualRow.getChildCount() == 3);
        assertEquals(View.VISIBLE, manualRow.getVisibility());
        assertEquals(View.INVISIBLE, chart.findViewById(R.id.tv_up).getVisibility());

        ChartRig.pastClickGuard();
        ChartRig.click(chart, R.id.iv_setting);
        VisualChartControlSettingActivity again = ChartRig.follow(chart, VisualChartControlSettingActivity.class);
        for (int id : choices) {
            assertTrue(((RadioButton) again.findViewById(id)).isChecked());
        }
    }
}
