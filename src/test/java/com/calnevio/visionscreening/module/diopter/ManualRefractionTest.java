/*
 * Covers refraction typed by hand with device 51 chosen, where no link is needed. Values go into
 * the screen's fields, a cylinder is picked on a wheel dialog, and submit posts to dioptricInfo;
 * the tests then check the last body posted there. pickCylinder measures and lays out the
 * WheelView itself, scrolls it to the wanted value's row and releases it before confirming. The
 * first test checks the posted values, including the derived spherical equivalent. The second
 * posts a no-check reason, then submits the same student again, which needs a spot-check
 * confirmation and is sent with save type 1.
 */
package com.calnevio.visionscreening.module.diopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.common.widget.WheelView;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Refraction typed by hand (device 51, "manual") and submitted. */
@RunWith(RobolectricTestRunner.class)
public class ManualRefractionTest {

    /** Taps a cylinder field and turns the dialog's wheel to the value. */
    private static void pickCylinder(DiopterActivity screen, int id, String value) {
        // Tapping a cylinder field opens the wheel dialog whose values come from array_diopter.
        screen.findViewById(id).performClick();
        Dialog dialog = RefractionAxialRoute.dialog();
        WheelView wheel = dialog.findViewById(R.id.wheelView);
        List<String> values = Arrays.asList(screen.getResources().getStringArray(R.array.array_diopter));
        // An exact width of 600 and an unbounded height let the wheel's content take its full
        // height, which the row height below is derived from.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        // The first child spans every value plus four blank rows. With, say, a 2200-pixel child
        // and 40 values, a row is 2200 / 44 = 50 pixels; integer division drops any remainder.
        int rowHeight = wheel.getChildAt(0).getHeight() / (values.size() + 4); // 2 blank rows above and below
        // The value at index i lies i rows below the first value, so scrolling by i rows brings it
        // where the first value sat at rest. An unknown value gives index -1 and a negative
        // scroll.
        wheel.scrollTo(0, values.indexOf(value) * rowHeight);
        // The up event ends the touch so the wheel settles on a row. The main looper then runs 200
        // ms of its clock for that settling.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Ensure must write the chosen value into the field and close the dialog; the assertion
        // checks the dialog is gone.
        dialog.findViewById(R.id.btnEnsure).performClick();
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void typedRefractionWithCylinderIsUploaded() throws Exception {
        MainActivity main = RefractionAxialRoute.start();
        RefractionAxialRoute.chooseDevice(main, 51);
        DiopterActivity screen = RefractionAxialRoute.openDiopter(main, "S2026001");
        RefractionAxialRoute.type(screen, R.id.tvRightS1, "-1.25");
        RefractionAxialRoute.type(screen, R.id.tvLeftS1, "-0.75");
        RefractionAxialRoute.type(screen, R.id.tvRightA1, "180");
        RefractionAxialRoute.type(screen, R.id.etPdV, "62");
        pickCylinder(screen, R.id.tvRightC1, "-0.50");
        assertEquals("-0.50", ((TextView) screen.findViewById(R.id.tvRightC1)).getText().toString());
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnSubmit));
        ScreeningSession.waitFor(screen::isFinishing);

        JsonObject sent = RefractionAxialRoute.last("/v3/admin/screening/dioptricInfo");
        assertEquals("S2026001", sent.get("cardNo").getAsString());
        assertEquals(-1.25, sent.get("oneRightDs").getAsDouble(), 0.001);
        assertEquals(-0.5, sent.get("oneRightDc").getAsDouble(), 0.001);
        // The spherical equivalent is sphere plus half the cylinder: -1.25 + (-0.50 / 2) = -1.50.
        assertEquals(-1.5, sent.get("oneRightSe").getAsDouble(), 0.001);
        assertEquals(180, sent.get("oneRightAxis").getAsDouble(), 0.001);
        assertEquals(-0.75, sent.get("oneLeftDs").getAsDouble(), 0.001);
        assertEquals(62, sent.get("pupillaryDistance").getAsDouble(), 0.001);
        // The manual device is sent under the name shoudong. A save type of 0 is the first,
        // non-spot-check save; the second test below expects 1.
        assertEquals("shoudong", sent.get("oneDevicenameNo").getAsString());
        assertEquals("0", sent.get("header-savetype").getAsString());
        // After the upload, the local student record is marked as refraction-screened.
        assertEquals(1, GreenDaoManager.queryStudentByCardId("S2026001").getIsDiopterScreening());
    }

    @Test
    public void noRefractionReasonThenSpotCheck() throws Exception {
        MainActivity main = RefractionAxialRoute.start();
        RefractionAxialRoute.chooseDevice(main, 51);
        DiopterActivity first = RefractionAxialRoute.openDiopter(main, "S2026002");
        // Submitting with nothing typed opens the reason dialog instead of posting readings; the
        // reason at index 2 is chosen.
        RefractionAxialRoute.tap(first.findViewById(R.id.btnSubmit));
        RefractionAxialRoute.chooseReason(2);
        ScreeningSession.waitFor(first::isFinishing);
        // The reason goes to its own endpoint, outside the /v3 path, and still marks the student
        // as screened.
        JsonObject reason = RefractionAxialRoute.last("/admin/screening/noCheckRefractReason");
        assertEquals("S2026002", reason.get("cardNo").getAsString());
        assertEquals("拒查", reason.get("refractReason").getAsString());
        assertEquals(1, GreenDaoManager.queryStudentByCardId("S2026002").getIsDiopterScreening());

        // the student is on the spot-check list (saveType 1) and is now screened: confirm a spot check first
        DiopterActivity again = RefractionAxialRoute.openDiopter(main, "S2026002");
        RefractionAxialRoute.type(again, R.id.tvRightS1, "-2.00");
        RefractionAxialRoute.type(again, R.id.tvLeftS1, "-2.25");
        RefractionAxialRoute.tap(again.findViewById(R.id.btnSubmit));
        // The student is now screened and on the spot-check list, so submit first shows a
        // confirmation. OK lets the save go through.
        Dialog spotCheck = RefractionAxialRoute.dialog();
        spotCheck.findViewById(R.id.btOK).performClick();
        ScreeningSession.waitFor(again::isFinishing);
        JsonObject sent = RefractionAxialRoute.last("/v3/admin/screening/dioptricInfo");
        assertEquals("S2026002", sent.get("cardNo").getAsString());
        assertEquals("1", sent.get("header-savetype").getAsString());
        assertEquals(-2.25, sent.get("oneLeftDs").getAsDouble(), 0.001);
    }
}
