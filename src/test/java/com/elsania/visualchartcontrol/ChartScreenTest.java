/*
 * Drives the vision chart screen, BatVisionActivity, under Robolectric against a ChartPeer, and
 * checks both the byte messages the peer records and the views the screen shows. A single test
 * runs the flow in order: log in, connect, open the form and the chart, send directions, select
 * rows in both directions, then fill the result slots. Every asynchronous effect is awaited with
 * ScreeningSession.waitFor before it is asserted.
 */
package com.elsania.visualchartcontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.vision.BatVisionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.chart.ChartPeer;

@RunWith(RobolectricTestRunner.class)
public class ChartScreenTest {

    @After
    public void tearDown() {
        ChartRig.tearDown();
    }

    /** Directions, keys, rows both ways, slots filled by hand, by the chart and from other options, manual row. */
    @Test
    public void chartScreenDrivesTheChartAndFillsTheSlots() throws Exception {
        ChartPeer peer = ChartRig.startPeer();
        MainActivity main = ChartRig.loggedIn();
        ChartRig.connect(main, true);
        BatVisionActivity chart = ChartRig.openChart(ChartRig.openVisionForm(main, 1));
        ScreeningSession.waitFor(() -> peer.received().size() == 4);
        // on open: pad width, then the settings (after the connect screen's own two)
        assertEquals(0x07, peer.received().get(2)[0]);
        // Each message starts with its code byte, the byte that received(code) filters on, as the
        // arrays below show.
        assertEquals(0x04, peer.received().get(3)[0]);

        ChartRig.pastClickGuard();
        ChartRig.click(chart, R.id.tv_left);
        chart.onKeyDown(KeyEvent.KEYCODE_MEDIA_NEXT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        ScreeningSession.waitFor(() -> peer.received(0x00).size() == 2);
        // A message is the code byte followed by a big-endian int: the left button gives {0,
        // 0,0,0,3}, direction 3, and the media-next key gives direction 1, in the order they were
        // pressed.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 3}, peer.received(0x00).get(0));
        assertArrayEquals(new byte[]{0, 0, 0, 0, 1}, peer.received(0x00).get(1));

        RecyclerView rows = chart.findViewById(R.id.rv_chart);
        ChartRig.clickItem(rows, 4);
        ScreeningSession.waitFor(() -> peer.received(0x01).size() == 1);
        // Tapping adapter position 4 sends code 0x01 with the int 4, so the row number sent equals
        // the adapter position.
        assertArrayEquals(new byte[]{1, 0, 0, 0, 4}, peer.received(0x01).get(0));
        assertHighlighted(rows, 4);
        // The peer reports row 99 right after row 7, and the checks below still expect row 7 to be
        // the only highlighted row.
        peer.row(7);
        peer.row(99);
        ScreeningSession.waitFor(() -> highlighted(rows, 7));
        assertHighlighted(rows, 7);

        // right eye by hand (the highlighted row), left eye from the chart, right with glasses from other options
        ChartRig.pastClickGuard();
        // The icon puts the right-eye slot in progress; confirming then copies the highlighted row
        // 7's value, 4.7, into it and moves the in-progress state to the left eye.
        ChartRig.click(chart, R.id.tv_eye_right_icon);
        assertEquals("测试中", text(chart, R.id.tv_eye_right));
        ChartRig.pastClickGuard();
        ChartRig.click(chart, R.id.tv_confirm_result);
        assertEquals("4.7", text(chart, R.id.tv_eye_right));
        assertEquals("测试中", text(chart, R.id.tv_eye_left));
        assertEquals("右眼测试完成，请遮右眼", ShadowToast.getTextOfLatestToast());

        peer.send((byte) 0x03, (byte) 0, (byte) 0, (byte) 9);
        peer.result(9, null);
        // The chart's result 9 fills the left eye as 4.9, and the in-progress state moves on to
        // right-with-glasses.
        ScreeningSession.waitFor(() -> "4.9".equals(text(chart, R.id.tv_eye_left)));
        assertEquals("测试中", text(chart, R.id.tv_glass_right));

        ChartRig.pastClickGuard();
        ChartRig.click(chart, R.id.tv_others);
        // Option position 1 shows as 3.8; confirming copies that value into right-with-glasses
        // instead of the highlighted row's value.
        ChartRig.clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.rv_options), 1);
        assertEquals("3.8", text(chart, R.id.tv_others));
        ChartRig.pastClickGuard();
        ChartRig.click(chart, R.id.tv_confirm_result);
        assertEquals("3.8", text(chart, R.id.tv_glass_right));
        assertEquals("测试中", text(chart, R.id.tv_glass_left));
        ScreeningSession.waitFor(() -> peer.received(0x05).size() == 4);

        peer.send((byte) 0x08, (byte) 1, (byte) 0, (byte) 1, (byte) 2, (byte) 3);
        LinearLayout manualRow = chart.findViewById(R.id.ll_row);
        ScreeningSession.waitFor(() -> manualRow.getChildCount() == 4);
        assertEquals(180f, manualRow.getChildAt(2).getRotation(), 0f);
    }

    /**
     * Measures with unspecified size and lays the list out at 1080 by 4000 pixels so that a holder
     * can be found. A position with no holder counts as not highlighted.
     */
    private static boolean highlighted(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder != null
                && ((TextView) holder.itemView.findViewById(R.id.tv_name)).getCurrentTextColor() == Color.WHITE;
    }

    /**
     * Also counts white rows over every item and requires exactly one, so a highlight left behind
     * on the old row fails.
     */
    private static void assertHighlighted(RecyclerView rows, int position) {
        assertTrue(highlighted(rows, position));
        int white = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            white += highlighted(rows, i) ? 1 : 0;
        }
        assertEquals(1, white);
    }

    private static String text(BatVisionActivity chart, int id) {
        return ((TextView) chart.findViewById(id)).getText().toString();
    }
}
