/*
 * Runs the physique dispatcher under Robolectric, logged in as the nurse account. It checks that
 * each of the five dispatcher tiles stores its screen action in DataCenter and starts
 * SelectOrScanActivity.
 */
package com.calnevio.visionscreening.module.physique;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.zxing.SelectOrScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhysiqueDispatcherTest {

    /** The nurse's Home shows the physique tile; each dispatcher tile stores its action and opens student selection. */
    @Test
    public void tilesSetActionAndOpenStudentSelection() throws Exception {
        MainActivity main = PhysiqueScreens.startAsNurse();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlPhysique).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rlVision).getVisibility());
        PhysiqueDispatcherActivity dispatcher = PhysiqueScreens.dispatcher(main);

        // The tiles are found as siblings of the title view. Child 0 is skipped, and children 1 to
        // 5 are matched in order to the expected action codes.
        ViewGroup tiles = (ViewGroup) dispatcher.findViewById(R.id.title).getParent();
        int[] actions = {11, 13, 14, 15, 16};
        for (int i = 0; i < actions.length; i++) {
            tiles.getChildAt(i + 1).performClick();
            // next asserts that a start was queued and takes it off the queue, so each loop pass
            // sees only the intent fired by its own click.
            Intent next = PhysiqueScreens.next(dispatcher);
            assertEquals(SelectOrScanActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(actions[i], DataCenter.getInstance().getScreenAction());
        }
    }
}
