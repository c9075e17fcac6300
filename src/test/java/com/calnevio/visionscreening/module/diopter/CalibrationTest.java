/*
 * Drives the refraction eye-test (calibration) screen end to end under Robolectric. open() logs
 * in, links a Bluetooth device of code 62, taps the eye-test tile, starts DiopterActivity with the
 * intent the app produced and types the nominal sphere into the first dialog. reading() then
 * pushes one reading through the socket's input and waits until the left list shows it. Each test
 * reads the verdict from tvTestResult, submits, and checks the last JSON body the server got on
 * saveAnalogRefract. The device field links the two helpers, so open() must run before any
 * reading(), and unlink() drops the link after every test.
 */
package com.calnevio.visionscreening.module.diopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Simulated-eye calibration on a Tianle box (62) linked over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {

    /**
     * Feeder of the linked socket's input, set by open(). Bytes written here reach the app as if
     * the device had sent them.
     */
    private OutputStream device;

    @After
    public void unlink() {
        // The Bluetooth link lives in the BleCenter singleton, so without this a later test in the
        // same JVM would find the device still linked.
        RefractionAxialRoute.unlink();
    }

    /** From Home's eye-test tile to the calibration screen, nominal sphere typed into its first dialog. */
    private DiopterActivity open(String nominal) throws Exception {
        MainActivity main = RefractionAxialRoute.start();
        device = RefractionAxialRoute.linkBluetooth(main, 62);
        main.findViewById(R.id.llDiopterTest).performClick();
        Intent intent = RefractionAxialRoute.next(main);
        // The eye-test tile must set the eye-test key to 1. The default of -1 makes a missing
        // extra fail here instead of passing by accident.
        assertEquals(1, intent.getIntExtra("DIOPTER_EYE_TEST_KEY", -1));
        DiopterActivity screen = Robolectric.buildActivity(DiopterActivity.class, intent).setup().get();
        // The screen asks for the nominal sphere in a dialog as soon as it is set up, so the
        // latest showing dialog is that one.
        Dialog dialog = RefractionAxialRoute.dialog();
        ((EditText) dialog.findViewById(R.id.etTaskName)).setText(nominal);
        dialog.findViewById(R.id.btOK).performClick();
        return screen;
    }

    /** One reading from the box (each differs from those shown); waits until the screen's list shows it. */
    private void reading(DiopterActivity screen, String sphere) throws Exception {
        // One reading is a line with R, then a line with sphere, a fixed cylinder of -0.25 and a
        // fixed axis of 90, each ending in CRLF. Only the sphere varies between calls.
        device.write(("R\r\n" + sphere + " -0.25 90\r\n").getBytes(StandardCharsets.UTF_8));
        device.flush();
        // The wait matches on the sphere text alone. It therefore works only if no row already
        // shows that value; a repeated sphere would satisfy the wait at once.
        RefractionAxialRoute.until(() -> RefractionAxialRoute.shows(screen.findViewById(R.id.rvLeft), sphere));
    }

    private static String result(DiopterActivity screen) {
        return ((TextView) screen.findViewById(R.id.tvTestResult)).getText().toString();
    }

    @Test
    public void readingsWithinTheToleranceAreUploadedAsPassed() throws Exception {
        DiopterActivity screen = open("-3.00");
        // Nominal -3.00 with readings -3.00, -3.25 and -2.75: each lies within 0.25 of the
        // nominal, so the pass text is expected.
        reading(screen, "-3.00");
        reading(screen, "-3.25");
        reading(screen, "-2.75");
        assertEquals("合格", result(screen));
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnSubmit));
        ScreeningSession.waitFor(screen::isFinishing);
        JsonObject sent = RefractionAxialRoute.last("/v3/admin/screening/saveAnalogRefract");
        assertEquals("合格", sent.get("refractStatus").getAsString());
        assertTrue(sent.get("proofreadResult").getAsBoolean());
        // The mean of the three readings is (-3.00 - 3.25 - 2.75) / 3 = -3.00. twoRightDs carries
        // the second reading, -3.25.
        assertEquals(-3.0, sent.get("avgLeftDs").getAsDouble(), 0.001);
        assertEquals(-3.25, sent.get("twoRightDs").getAsDouble(), 0.001);
        // deviceNo is the device number linkBluetooth saved, "SN-" followed by the code.
        assertEquals("SN-62", sent.get("deviceNo").getAsString());
        assertEquals("7", sent.get("header-userid").getAsString());
    }

    @Test
    public void aReadingBeyondAQuarterDioptreFailsAndNeedsAReason() throws Exception {
        DiopterActivity screen = open("-3.00");
        reading(screen, "-3.00");
        reading(screen, "-2.75");
        // -3.50 lies 0.50 from the nominal -3.00, beyond the quarter-dioptre tolerance. The
        // verdict turns to the fail text and a reason dialog opens.
        reading(screen, "-3.50");
        assertEquals("不合格", result(screen));
        Dialog reason = RefractionAxialRoute.dialog();
        ((EditText) reason.findViewById(R.id.etTaskName)).setText("lens not clean");
        reason.findViewById(R.id.btOK).performClick();
        // readings fill the rows in turn: a fourth one replaces the first and the check runs again
        reading(screen, "-3.25");
        // The rows now hold -3.25, -2.75 and -3.50. The -3.50 is still out of tolerance, so the
        // verdict stays failed.
        assertEquals("不合格", result(screen));
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnSubmit));
        ScreeningSession.waitFor(screen::isFinishing);
        JsonObject sent = RefractionAxialRoute.last("/v3/admin/screening/saveAnalogRefract");
        assertEquals("不合格", sent.get("refractStatus").getAsString());
        // The typed reason travels in reserve1.
        assertEquals("lens not clean", sent.get("reserve1").getAsString());
        // The first row's value is the replacing reading, not the -3.00 it replaced.
        assertEquals(-3.25, sent.get("oneRightDs").getAsDouble(), 0.001);
        assertEquals(-3.5, sent.get("avgRightDs").getAsDouble(), 0.001);
    }
}
