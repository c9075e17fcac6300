/*
 * Exercises the caries screen in a wide landscape configuration. Tooth cells in the permanent and
 * baby-tooth grids are marked through the tooth-finding dialog, and the normal mark is shown to
 * clear them. The upload bodies for a student with findings and for one without are read from the
 * server's log. The first student's Mine tab row then shows caries done and spinal not done.
 */
package com.calnevio.visionscreening.module.physique.caries;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.physique.PhysiqueScreens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Resources are resolved for a 960 by 600 dp landscape screen, so the view ids and fixed cell
 * positions below come from that resource variant.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land")
public class CariesTest {

    /** Teeth marked through the tooth dialog, the normal mark clearing them, and a second, healthy student. */
    @Test
    public void uploadsMarkedTeethAndNormal() throws Exception {
        MainActivity main = PhysiqueScreens.startAsNurse();

        CariesActivity boy = PhysiqueScreens.open(main, d -> d.cariesClick(null), "王小明", CariesActivity.class);
        // Cell 0 of the upper-left digit header reads 18 and cell 0 of the upper-right reads 21,
        // the ordering that the marked positions below rely on.
        assertEquals("18", cell(boy, R.id.rv_caries_left_up_digit_11_18, 0).getText().toString());
        assertEquals("21", cell(boy, R.id.rv_caries_right_up_digit_21_28, 0).getText().toString());
        View normal = boy.findViewById(R.id.iv_caries_normal_icon);
        assertEquals(View.VISIBLE, normal.getVisibility());

        // Marking any tooth hides the normal icon. Pressing the normal row then shows it again and
        // empties the marked cell.
        mark(boy, R.id.rv_caries_permanent_41_48, 0, R.id.dialog_caries_select_tv_m);
        assertEquals("M", cell(boy, R.id.rv_caries_permanent_41_48, 0).getText().toString());
        assertEquals(View.INVISIBLE, normal.getVisibility());
        boy.findViewById(R.id.ll_caries_normal_icon).performClick();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, normal.getVisibility());
        assertEquals("", cell(boy, R.id.rv_caries_permanent_41_48, 0).getText().toString());

        // Position 2 of the 11 to 18 permanent row is tooth 16 and position 0 of the 21 to 28 baby
        // row is tooth 21, which gives the expected upload values 16D and 21f.
        mark(boy, R.id.rv_caries_permanent_11_18, 2, R.id.dialog_caries_select_tv_d);
        mark(boy, R.id.rv_caries_baby_21_28, 0, R.id.dialog_caries_select_tv_f);
        assertEquals("f", cell(boy, R.id.rv_caries_baby_21_28, 0).getText().toString());
        boy.findViewById(R.id.btn_commit).performClick();
        waitFor(boy::isFinishing);

        CariesActivity girl = PhysiqueScreens.open(main, d -> d.cariesClick(null), "李华", CariesActivity.class);
        girl.findViewById(R.id.btn_commit).performClick();
        waitFor(girl::isFinishing);

        // received lists the bodies in arrival order, so index 0 is the first student and index 1
        // the second.
        List<JsonObject> sent = PhysiqueScreens.server.received("/v3/admin/disease/upload");
        assertEquals(2, sent.size());
        JsonObject teeth = sent.get(0);
        // The caries upload carries saveType 4. The count is 2 for the two marked teeth, and
        // sickTooth joins their codes with a comma.
        assertEquals(4, teeth.get("saveType").getAsInt());
        assertEquals(2, teeth.get("sick_tooth_num").getAsInt());
        assertEquals("16D,21f", teeth.get("sickTooth").getAsString());
        assertEquals("16D", teeth.get("toprightPermanentTooth16").getAsString());
        assertEquals("21f", teeth.get("topleftBabytooth21").getAsString());
        // The mark on tooth 48 was cleared by the normal mark, so no field for that tooth is sent.
        assertFalse(teeth.has("bottomrightPermanentTooth48"));
        // A student with nothing marked sends a count of 0 and leaves the sickTooth field out
        // entirely.
        assertEquals(0, sent.get(1).get("sick_tooth_num").getAsInt());
        assertFalse(sent.get(1).has("sickTooth"));

        View row = PhysiqueScreens.mineRow(main, "王小明");
        assertEquals(row.getContext().getString(R.string.isVisionScreening), PhysiqueScreens.text(row, R.id.tvCaries));
        assertEquals(row.getContext().getString(R.string.notVisionScreening), PhysiqueScreens.text(row, R.id.tvSpinal));
    }

    /**
     * Reads a cell by child index of the RecyclerView. This matches the adapter position only
     * while the cells from the start of the list are laid out.
     */
    private static TextView cell(CariesActivity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        return rv.getChildAt(position).findViewById(R.id.item_caries_select_tv);
    }

    /**
     * Opens the tooth dialog from a cell and picks a finding. After one main-looper pass it checks
     * that the dialog closed; the latest dialog shown is the one used, so the cell click must open
     * it.
     */
    private static void mark(CariesActivity screen, int list, int position, int finding) {
        cell(screen, list, position).performClick();
        Dialog teeth = ShadowDialog.getLatestDialog();
        teeth.findViewById(finding).performClick();
        waitFor(() -> true);
        assertFalse(teeth.isShowing());
    }
}
