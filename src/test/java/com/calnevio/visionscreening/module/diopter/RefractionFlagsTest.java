/*
 * Checks two rules of the refraction screen. The first: readings with a large right-eye spread
 * count as abnormal attempts, kept per student and plan, and after three attempts a typed reason
 * is needed before upload. The second: hand-typed values beyond ten dioptres, or values that
 * cannot be read, are refused with a toast. visionOf50 seeds a naked-vision result on the server.
 * attempt() opens a student, waits for the screen's own getScreeningInfo request, feeds
 * SPREAD_READINGS through the Bluetooth feeder and submits. count() reads the attempt counter back
 * from the local database.
 */
package com.calnevio.visionscreening.module.diopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.DiopterCountData;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The rules refraction rests on: flags of a reading and the abnormal-attempt counter. */
@RunWith(RobolectricTestRunner.class)
public class RefractionFlagsTest {

    /** Three readings per eye from the Nidek box (57); the right eye's second differs by 2.5 D SE. */
    private static final String SPREAD_READINGS = "R\r\n-1.00 -0.50 180\r\n-3.50 -0.50 180\r\n-1.00 -0.50 180\r\n"
            + "AVG -1.75 -0.50 180\r\nL\r\n-1.00 -0.25 90\r\n-1.00 -0.25 90\r\n-1.00 -0.25 90\r\nAVG -1.00 -0.25 90\r\n";

    @After
    public void unlink() {
        // Drops the link that linkBluetooth made in the first test, so no later test finds a
        // device linked.
        RefractionAxialRoute.unlink();
    }

    /** An earlier naked-vision result of 5.0 on the server, which makes a spread above 2 D "abnormal" (flag 13). */
    private static void visionOf50(String cardNo) throws Exception {
        // Posts the vision result to the server as a form body. The server must answer 200, or the
        // test stops before any attempt.
        HttpURLConnection vision = (HttpURLConnection) new URL("http://" + ScreeningSession.IP
                + ":8088/v3/admin/screening/visionInfo").openConnection();
        vision.setDoOutput(true);
        vision.getOutputStream().write(("cardNo=" + cardNo + "&nakedVisionRight=5.0&nakedVisionLeft=5.0").getBytes());
        assertEquals(200, vision.getResponseCode());
    }

    private static int count(String cardNo, String planCode) {
        DiopterCountData data = GreenDaoManager.queryDiopterCountByCardId(cardNo, planCode);
        // A student with no counter row has made no attempts, so null reads as zero.
        return data == null ? 0 : data.getDiopterCount();
    }

    /** One attempt on the Nidek box: the student picked, readings in, submit; returns the screen. */
    private static DiopterActivity attempt(MainActivity main, String cardNo, OutputStream device) throws Exception {
        Intent intent = RefractionAxialRoute.openStudent(main, R.id.rlDiopter, cardNo);
        // Counts the getScreeningInfo requests made so far. The wait below can then tell when the
        // new screen has sent its own request.
        int asked = RefractionAxialRoute.server.received("/v3/admin/screening/getScreeningInfo").size();
        DiopterActivity screen = Robolectric.buildActivity(DiopterActivity.class, intent).setup().get();
        ScreeningSession.waitFor(() -> RefractionAxialRoute.server.received("/v3/admin/screening/getScreeningInfo").size() > asked);
        // The readings go in only after that request, so they reach a screen that has already
        // asked for the student's data.
        device.write(SPREAD_READINGS.getBytes(StandardCharsets.UTF_8));
        device.flush();
        // -3.50 appears only as the right eye's second reading. Once rvRight shows it, the
        // readings have been parsed.
        RefractionAxialRoute.until(() -> RefractionAxialRoute.shows(screen.findViewById(R.id.rvRight), "-3.50"));
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnSubmit));
        return screen;
    }

    @Test
    public void abnormalReadingsAreCountedPerStudentAndPlanThenNeedAReason() throws Exception {
        MainActivity main = RefractionAxialRoute.start();
        visionOf50("S2026001");
        visionOf50("S2026002");
        // three attempts in an earlier plan do not count in this one
        DiopterCountData otherPlan = new DiopterCountData();
        otherPlan.setCardNo("S2026001");
        otherPlan.setPlanCode("PLAN2025B");
        otherPlan.setDiopterCount(3);
        GreenDaoManager.insertOrUpdate(otherPlan);

        OutputStream device = RefractionAxialRoute.linkBluetooth(main, 57);
        // Attempts one to three each end in a tip dialog. Cancelling it closes the screen, and
        // this plan's counter rises to i.
        for (int i = 1; i <= 3; i++) {
            DiopterActivity screen = attempt(main, "S2026001", device);
            Dialog tip = RefractionAxialRoute.dialog();
            tip.cancel();
            ScreeningSession.waitFor(screen::isFinishing);
            assertEquals(i, count("S2026001", "PLAN2026A"));
        }
        // None of the first three abnormal attempts uploaded any readings.
        assertTrue(RefractionAxialRoute.server.received("/v3/admin/screening/dioptricInfo").isEmpty());
        // Another student's attempt starts its own counter at 1 and leaves the first student's
        // counter untouched.
        DiopterActivity other = attempt(main, "S2026002", device);
        RefractionAxialRoute.dialog().cancel();
        ScreeningSession.waitFor(other::isFinishing);
        assertEquals(1, count("S2026002", "PLAN2026A"));

        // The fourth attempt for the same student and plan shows a reason dialog instead of the
        // tip.
        DiopterActivity fourth = attempt(main, "S2026001", device);
        Dialog reason = RefractionAxialRoute.dialog();
        ((EditText) reason.findViewById(R.id.etReason)).setText("retested three times");
        reason.findViewById(R.id.btnEnsure).performClick();
        ScreeningSession.waitFor(fourth::isFinishing);
        // get(0) works because the reasoned fourth attempt is the first upload to dioptricInfo.
        JsonObject sent = RefractionAxialRoute.server.received("/v3/admin/screening/dioptricInfo").get(0);
        assertEquals("retested three times", sent.get("refractReason").getAsString());
        // Every reading is also sent to dioptricData. That body may arrive after the screen
        // closes, so the test waits for it.
        ScreeningSession.waitFor(() -> !RefractionAxialRoute.server.received("/admin/screening/v1/dioptricData").isEmpty());
        JsonObject all = RefractionAxialRoute.server.received("/admin/screening/v1/dioptricData").get(0);
        assertEquals("S2026001", all.get("studentCard").getAsString());
        // twoRightDs carries the right eye's second reading, the outlying -3.50.
        assertEquals(-3.5, all.get("twoRightDs").getAsDouble(), 0.001);
        assertEquals("retested three times", all.get("refractReason").getAsString());
    }

    @Test
    public void typedValuesBeyondTenDioptresOrUnreadableAreRefusedAndAMissingSphereNeedsAReason() throws Exception {
        MainActivity main = RefractionAxialRoute.start();
        RefractionAxialRoute.chooseDevice(main, 51);
        DiopterActivity screen = RefractionAxialRoute.openDiopter(main, "S2026002");
        // 10.25 exceeds the ten-dioptre sphere limit, so the ds_scope toast appears and nothing is
        // sent.
        RefractionAxialRoute.type(screen, R.id.tvRightS1, "10.25");
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnSubmit));
        assertEquals(screen.getString(R.string.ds_scope), ShadowToast.getTextOfLatestToast());
        // 10 itself is accepted, so the limit includes its end. The cylinder -10.5 is then refused
        // with dc_scope.
        RefractionAxialRoute.type(screen, R.id.tvRightS1, "10");
        RefractionAxialRoute.type(screen, R.id.tvLeftC1, "-10.5");
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnSubmit));
        assertEquals(screen.getString(R.string.dc_scope), ShadowToast.getTextOfLatestToast());
        // A lone minus sign cannot be read as a number and gets the general data-error toast.
        RefractionAxialRoute.type(screen, R.id.tvLeftC1, "-");
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnSubmit));
        assertEquals("数据有误", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the server.
        assertTrue(RefractionAxialRoute.server.received("/v3/admin/screening/dioptricInfo").isEmpty());

        RefractionAxialRoute.type(screen, R.id.tvLeftC1, "-10");
        // With the left sphere left empty, a valid submit opens the reason dialog; the reason at
        // index 1 is chosen.
        RefractionAxialRoute.tap(screen.findViewById(R.id.btnSubmit));
        RefractionAxialRoute.chooseReason(1);
        ScreeningSession.waitFor(screen::isFinishing);
        JsonObject sent = RefractionAxialRoute.last("/v3/admin/screening/dioptricInfo");
        assertEquals("外出", sent.get("refractReason").getAsString());
        assertEquals(10, sent.get("oneRightDs").getAsDouble(), 0.001);
        assertEquals(-10, sent.get("oneLeftDc").getAsDouble(), 0.001);
        // The empty left sphere is left out of the body rather than sent as zero or as an empty
        // string.
        assertFalse(sent.has("oneLeftDs"));
    }
}
