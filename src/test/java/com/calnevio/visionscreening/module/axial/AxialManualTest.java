/*
 * Tests the screen for typing axial biometry by hand, for device 103. It goes from the main
 * screen's axial tile to BioMeasureActivity, types values into list rows, taps commit and reads
 * the JSON the upload endpoint received. The first test uploads a filled form with save type "0"
 * and expects the student to be marked in the local database. The second test tries each row's
 * bound just beyond and at its limit, expecting one refusal toast and no upload for each bad
 * value. It then submits without a right axial length, which asks for a reason and sends save type
 * "1".
 */
package com.calnevio.visionscreening.module.axial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.module.diopter.RefractionAxialRoute;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Axial biometry typed by hand (device 103) and submitted. */
@RunWith(RobolectricTestRunner.class)
public class AxialManualTest {

    private static final String OUT_OF_RANGE = "输入的数值超出范围";

    /**
     * Checks that the tile's intent names BioMeasureActivity before building the screen from that
     * same intent.
     */
    private static BioMeasureActivity open(String cardNo) throws Exception {
        MainActivity main = RefractionAxialRoute.start();
        RefractionAxialRoute.chooseDevice(main, 103);
        Intent intent = RefractionAxialRoute.openStudent(main, R.id.rlAxial, cardNo);
        assertEquals(BioMeasureActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BioMeasureActivity.class, intent).setup().get();
    }

    /** Types a row's left and right values (rows: 0 AL, 1 CCT, ... 9 axis 1, 10 axis 2, 11 AST, ... 13 WTW). */
    private static void row(BioMeasureActivity screen, int row, String left, String right) {
        RecyclerView rows = screen.findViewById(R.id.rvBioMeasure);
        // Laying out the list first gives view holders to find. The position is shifted by one for
        // the header row.
        RefractionAxialRoute.layOut(rows);
        View item = rows.findViewHolderForAdapterPosition(row + 1).itemView; // after the header row
        ((EditText) item.findViewById(R.id.et_left)).setText(left);
        ((EditText) item.findViewById(R.id.et_right)).setText(right);
    }

    /**
     * The count must rise by exactly one, so each refused commit shows one toast with the
     * out-of-range text.
     */
    private static void commitRefused(BioMeasureActivity screen) {
        int toasts = ShadowToast.shownToastCount();
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnCommit));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(OUT_OF_RANGE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedRowsAreUploaded() throws Exception {
        BioMeasureActivity screen = open("S2026001");
        // Left values go to the Os fields and right values to Od. For example, row 0
        // "23.52"/"23.61" is sent as bioOsAl 23.52 and bioOdAl 23.61.
        row(screen, 0, "23.52", "23.61");
        // Row 5 right "43.5" comes back as bioOdK1, and row 9 left "180" as bioOsAone.
        row(screen, 5, "43.25", "43.5");
        row(screen, 9, "180", "175");
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnCommit));
        // The screen finishing marks the end of the submit before the payload is read.
        ScreeningSession.waitFor(screen::isFinishing);
        JsonObject sent = RefractionAxialRoute.last("/v3/admin/screening/uploadBioInfo");
        assertEquals("S2026001", sent.get("studentCard").getAsString());
        assertEquals(23.52, sent.get("bioOsAl").getAsDouble(), 0.001);
        assertEquals(23.61, sent.get("bioOdAl").getAsDouble(), 0.001);
        assertEquals(43.5, sent.get("bioOdK1").getAsDouble(), 0.001);
        assertEquals(180, sent.get("bioOsAone").getAsInt());
        // A hand-entered record carries this fixed device number.
        assertEquals("shoudong", sent.get("bioDeviceNo").getAsString());
        assertEquals("0", sent.get("header-savetype").getAsString());
        // After the upload, the local student row has its axial flag set to 1.
        assertEquals(1, GreenDaoManager.queryStudentByCardId("S2026001").getIsAxialScreening());
    }

    @Test
    public void valuesOutsideTheRowRangeAreRefusedAndAMissingAxialLengthNeedsAReason() throws Exception {
        BioMeasureActivity screen = open("S2026002");
        // Row 0 left 100.5 is refused. The value 100 typed next is accepted and arrives as bioOsAl
        // 100.
        row(screen, 0, "100.5", "");
        commitRefused(screen);
        row(screen, 0, "100", "");
        // Row 11 lower bound: -100.5 is refused, while -100 is later sent as bioOsAst.
        row(screen, 11, "-100.5", "");
        commitRefused(screen);
        row(screen, 11, "-100", "");
        // Row 1: 1500.5 on the right is refused, while 1500 on the left is then kept.
        row(screen, 1, "1500", "1500.5");
        commitRefused(screen);
        row(screen, 1, "1500", "");
        // Row 9: 181 on the right is refused. A left 0 with a right 180 passes, and 180 is sent as
        // bioOdAone.
        row(screen, 9, "0", "181");
        commitRefused(screen);
        row(screen, 9, "0", "180");
        // Row 2 refuses -0.5, and the row is then cleared.
        row(screen, 2, "-0.5", "");
        commitRefused(screen);
        row(screen, 2, "", "");
        // None of the refused commits reached the upload endpoint.
        assertTrue(RefractionAxialRoute.server.received("/v3/admin/screening/uploadBioInfo").isEmpty());

        // The right axial length is empty, so this commit asks for a reason, and chooseReason
        // picks option 3.
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnCommit));
        RefractionAxialRoute.chooseReason(3);
        ScreeningSession.waitFor(screen::isFinishing);
        JsonObject sent = RefractionAxialRoute.last("/v3/admin/screening/uploadBioInfo");
        assertEquals("其他", sent.get("bioReason").getAsString());
        assertEquals(100, sent.get("bioOsAl").getAsDouble(), 0.001);
        // The empty right axial length is left out of the payload entirely.
        assertFalse(sent.has("bioOdAl"));
        assertEquals(-100, sent.get("bioOsAst").getAsDouble(), 0.001);
        assertEquals(180, sent.get("bioOdAone").getAsInt());
        assertEquals("1", sent.get("header-savetype").getAsString());
    }
}
