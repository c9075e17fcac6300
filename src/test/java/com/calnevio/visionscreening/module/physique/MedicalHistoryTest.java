/*
 * Robolectric tests of the medical history screen: blood pressure, the puberty question, the
 * disease history rows and the reason dialog for odd pressures. Screens are opened through
 * PhysiqueScreens as a nurse, and what was sent is read from the server at UPLOAD. The second test
 * gives the student a kindergarten grade before the screen is built, to check which fields are
 * left out. The class runs on a fixed 360x640 dp screen with native graphics, so historyRow can
 * scroll and measure real rows.
 */
package com.calnevio.visionscreening.module.physique;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.common.dialog.InputReasonWithEditDialog;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The fixed size and native graphics give rows real sizes, which the eight-rows count and the
 * visible-rect check rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicalHistoryTest {

    /**
     * Server path of the physical screening upload whose request bodies both tests read.
     */
    private static final String UPLOAD = "/v3/admin/disease/upload";

    /** Blood pressure, first emission and two history answers for a boy; a girl's odd pressure needs a reason. */
    @Test
    public void uploadsBloodPressurePubertyAndHistory() throws Exception {
        MainActivity main = PhysiqueScreens.startAsNurse();

        MedicalHistoryActivity boy = PhysiqueScreens.open(main, d -> d.medicalHistoryClick(null), "王小明",
                MedicalHistoryActivity.class);
        // For the boy the puberty question asks about the first emission.
        assertEquals("是否遗精", ((TextView) boy.findViewById(R.id.tvPhysicalStatus)).getText().toString());
        pressure(boy, "110", "70");
        boy.findViewById(R.id.svPhysicalStatusYes).performClick();
        ((EditText) boy.findViewById(R.id.etPhysicalStatusAge)).setText("8");
        // An age of 8 is refused with a toast because it exceeds the student's age, and 6 is then
        // accepted.
        boy.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入的年龄不能大于学生的年龄", ShadowToast.getTextOfLatestToast());
        ((EditText) boy.findViewById(R.id.etPhysicalStatusAge)).setText("6");
        // The history rows end at Yes, No and Yes on rows 0, 1 and 3. The upload shows them as
        // hepatitis 1, nephritis 0 and hypertension 1.
        historyRow(boy, 0).findViewById(R.id.sv_physical_yes).performClick();
        waitFor(() -> true);
        historyRow(boy, 0).findViewById(R.id.sv_physical_yes).performClick(); // Yes on a row at Yes stays Yes
        historyRow(boy, 1).findViewById(R.id.sv_physical_no).performClick(); // No on a row at No stays No
        historyRow(boy, 3).findViewById(R.id.sv_physical_yes).performClick();
        assertEquals("all eight rows lie in the page", 8, ((RecyclerView) boy.findViewById(R.id.rvMedicalHistory))
                .getChildCount());
        boy.findViewById(R.id.btn_commit).performClick();
        waitFor(boy::isFinishing);

        MedicalHistoryActivity girl = PhysiqueScreens.open(main, d -> d.medicalHistoryClick(null), "李华",
                MedicalHistoryActivity.class);
        // 110 and 105 are only 5 apart, under the gap of 10, so commit asks for a reason.
        pressure(girl, "110", "105");
        girl.findViewById(R.id.btn_commit).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.etReason)).setText("measured twice");
        reason.findViewById(R.id.btnEnsure).performClick();
        waitFor(girl::isFinishing);

        List<JsonObject> sent = PhysiqueScreens.server.received(UPLOAD);
        assertEquals(2, sent.size());
        JsonObject first = sent.get(0);
        // This screen uploads with saveType 5. The boy's answer gives wetDream 1 and his chosen
        // age 6.
        assertEquals(5, first.get("saveType").getAsInt());
        assertEquals(110, first.get("bpSbp").getAsInt());
        assertEquals(70, first.get("bpDbp").getAsInt());
        assertEquals(1, first.get("wetDream").getAsInt());
        assertEquals(0, first.get("menstruation").getAsInt());
        assertEquals(6, first.get("firstTimeBoyAge").getAsInt());
        assertEquals(1, first.get("hepatitis").getAsInt());
        assertEquals(0, first.get("nephritis").getAsInt());
        assertEquals(1, first.get("hypertension").getAsInt());
        assertFalse(first.has("bpReason"));
        assertEquals("S2026002", sent.get(1).get("studentCard").getAsString());
        assertEquals("measured twice", sent.get(1).get("bpReason").getAsString());
        // The girl's menstruation stays 0 because it was never set.
        assertEquals(0, sent.get(1).get("menstruation").getAsInt());

        // The girl's Mine row shows blood pressure and history as done, and height as not done.
        View row = PhysiqueScreens.mineRow(main, "李华");
        assertEquals(row.getContext().getString(R.string.isVisionScreening), PhysiqueScreens.text(row, R.id.tvBlood));
        assertEquals(row.getContext().getString(R.string.isVisionScreening), PhysiqueScreens.text(row, R.id.tvHistory));
        assertEquals(row.getContext().getString(R.string.notVisionScreening), PhysiqueScreens.text(row, R.id.tvHeight));
    }

    /**
     * A kindergarten child gets no puberty question, and pressures outside 60-270 / 0-150 or less than 10 apart
     * (either way) ask for a reason.
     */
    @Test
    public void kindergartenSkipsPubertyAndPressureOutOfRangeNeedsReason() throws Exception {
        MainActivity main = PhysiqueScreens.startAsNurse();
        // pick returns the intent without building the screen, so the student can be changed
        // before the screen reads it.
        Intent intent = PhysiqueScreens.pick(main, d -> d.medicalHistoryClick(null), "王小明",
                MedicalHistoryActivity.class);
        // the seed has no kindergarten class: the looked-up student is given one of the kindergarten grades
        DataCenter.getInstance().getStudentLocalEntity().setGradeName("幼儿园二");
        MedicalHistoryActivity screen = Robolectric.buildActivity(MedicalHistoryActivity.class, intent).setup().get();
        // A kindergarten grade hides the puberty age, and even after Yes the upload has no puberty
        // fields.
        assertEquals(View.GONE, screen.findViewById(R.id.tvPhysicalStatusAge).getVisibility());
        screen.findViewById(R.id.svPhysicalStatusYes).performClick();

        // 59 is below 60 and 271 above 270 for systolic; 151 is above 150 for diastolic; 110/101
        // is 9 apart and 100/95 is 5 apart. Each pair opens the reason dialog, and Cancel closes
        // it without uploading.
        String[][] needReason = {{"59", "40"}, {"271", "100"}, {"120", "151"}, {"110", "101"}, {"100", "95"}};
        for (String[] bp : needReason) {
            pressure(screen, bp[0], bp[1]);
            screen.findViewById(R.id.btn_commit).performClick();
            Dialog reason = ShadowDialog.getLatestDialog();
            assertTrue(bp[0] + "/" + bp[1], reason instanceof InputReasonWithEditDialog && reason.isShowing());
            reason.findViewById(R.id.btnCancel).performClick();
        }
        // 60/50 sits on the lower bound and is exactly 10 apart, so it uploads with no reason.
        pressure(screen, "60", "50");
        screen.findViewById(R.id.btn_commit).performClick();
        waitFor(screen::isFinishing);

        List<JsonObject> uploads = PhysiqueScreens.server.received(UPLOAD);
        assertEquals(1, uploads.size());
        JsonObject sent = uploads.get(0);
        assertEquals(60, sent.get("bpSbp").getAsInt());
        assertFalse(sent.has("bpReason"));
        assertFalse(sent.has("menstruation"));
        assertFalse(sent.has("wetDream"));
        assertFalse(sent.has("firstTimeBoyAge"));
    }

    /** The history row as a user reaches it: the page scrolled until the whole row shows. */
    private static View historyRow(MedicalHistoryActivity screen, int index) {
        View row = ((RecyclerView) screen.findViewById(R.id.rvMedicalHistory)).getChildAt(index);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        waitFor(() -> true);
        Rect shown = new Rect();
        assertTrue("row " + index + " shows whole", row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
        return row;
    }

    /**
     * Only fills both pressure fields; each test commits on its own.
     */
    private static void pressure(MedicalHistoryActivity screen, String sbp, String dbp) {
        ((EditText) screen.findViewById(R.id.etSbpValue)).setText(sbp);
        ((EditText) screen.findViewById(R.id.etDbpValue)).setText(dbp);
    }
}
