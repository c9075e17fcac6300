/*
 * Drives the vision form, VisionResultActivity, from login to upload with the hand vision device.
 * It covers values picked on the wheel or typed, the leave prompt, the missing-value reason
 * dialog, range and format checks, and the spot-check prompt. It also covers results delivered by
 * a web chart page whose address comes from a scanned QR code. Each test reaches the form through
 * StudentPickScreens and reads the JSON of the latest upload to one endpoint. All screens are
 * closed after each test.
 */
package com.calnevio.visionscreening.module.vision;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.lastRequest;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.rows;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.texts;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.visionForm;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.common.widget.WheelView;
import com.calnevio.visionscreening.module.common.ScanActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.mine.MineFragment;
import com.calnevio.visionscreening.module.zxing.SelectOrScanActivity;
import com.calnevio.visionscreening.module.zxing.StudentPickScreens;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.time.Duration;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Vision by hand and vision from the AWS page on VisionResultActivity, from the app's start
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VisionEntryTest {

    /**
     * Every upload these tests check is posted to this path, and lastRequest reads its newest
     * body.
     */
    private static final String UPLOAD = "/v3/admin/screening/visionInfo";

    /**
     * Kept in a field so a test can return to Home after the form closes, as the Mine check does.
     */
    private MainActivity main;

    /**
     * Logs in with the hand vision device chosen and opens the student list from Home's vision
     * tile.
     */
    private SelectOrScanActivity visionStudents() throws Exception {
        main = StudentPickScreens.startWithDevice(DeviceList.DEV_CODE.V_VISION_HAND);
        return StudentPickScreens.openTile(main, R.id.rlVision);
    }

    private static String text(VisionResultActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @After
    public void closeScreens() {
        // Calls closeAll after every test, pass or fail.
        StudentPickScreens.closeAll();
    }

    @Test
    public void wheelAndTypedValuesAreUploadedKeptLocallyAndListedInMine() throws Exception {
        VisionResultActivity form = visionForm(visionStudents(), "王小明", R.id.rbGlassesNone);
        form.findViewById(R.id.tvLeftNaked).performClick();
        Dialog wheelDialog = ShadowDialog.getLatestDialog();
        WheelView wheel = wheelDialog.findViewById(R.id.wheelView);
        // The wheel needs a layout pass to get a height before it can be scrolled by a share of
        // that height.
        shadowOf(Looper.getMainLooper()).idle();
        // The offset is seven fifths of the view height, which the test treats as seven rows down.
        // The ACTION_UP and the 200 ms idle then let the wheel settle on that row.
        wheel.scrollTo(0, 7 * wheel.getHeight() / 5); // rows: 无, 4.0 ... 4.6 is the 8th
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        wheelDialog.findViewById(R.id.btnEnsure).performClick();
        // The chosen row reaches the left field only after the main looper runs, so the test waits
        // for it.
        waitFor(() -> "4.6".equals(text(form, R.id.tvLeftNaked)));
        ((EditText) form.findViewById(R.id.tvRightNaked)).setText("4.9");

        form.onBackPressed(); // unsaved values: asked first, and staying keeps them
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        // The prompt shows the empty_data_msg string. Cancel dismisses it and leaves the form open
        // with its values kept.
        assertEquals(form.getString(R.string.empty_data_msg), ((TextView) leave.findViewById(R.id.textView10)).getText());
        leave.findViewById(R.id.btCancel).performClick();
        assertFalse(form.isFinishing());

        // With both naked values filled and no glasses, the body sends glasses 0 and
        // header-savetype 0.
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(form::isFinishing);
        JsonObject upload = lastRequest(UPLOAD);
        assertEquals("S2026001", upload.get("cardNo").getAsString());
        assertEquals("4.6", upload.get("nakedVisionLeft").getAsString());
        assertEquals("4.9", upload.get("nakedVisionRight").getAsString());
        assertEquals("0", upload.get("glasses").getAsString());
        assertEquals("0", upload.get("header-savetype").getAsString());

        ((BottomNavigationView) main.findViewById(R.id.nav)).setSelectedItemId(R.id.action_me);
        // The Mine fragment can be found by its tag only after the tab is selected, so the test
        // waits before reading its list.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()) != null);
        View mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
        // The Mine list holds only the student just uploaded, and the count label reads 1.
        assertEquals(asList("王小明"), rows(mine.findViewById(R.id.rcyStudentData)));
        assertEquals("1", ((TextView) mine.findViewById(R.id.textView5)).getText().toString());
    }

    @Test
    public void missingNakedValueAsksTheReasonAndUploadsIt() throws Exception {
        VisionResultActivity form = visionForm(visionStudents(), "王小明", R.id.rbGlassesNone);
        ((EditText) form.findViewById(R.id.tvLeftNaked)).setText("5.0");
        // With the right naked value empty, submit opens a reason dialog instead of uploading.
        form.findViewById(R.id.btnSubmit).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((Spinner) reason.findViewById(R.id.spinner)).setSelection(2); // 拒查
        shadowOf(Looper.getMainLooper()).idle();
        // Ensure uploads with the chosen reason as visionReason. The empty right value is left out
        // of the body.
        reason.findViewById(R.id.btnEnsure).performClick();
        waitFor(form::isFinishing);
        JsonObject upload = lastRequest(UPLOAD);
        assertEquals("拒查", upload.get("visionReason").getAsString());
        assertEquals("5.0", upload.get("nakedVisionLeft").getAsString());
        assertFalse(upload.has("nakedVisionRight"));
    }

    @Test
    public void visionValuesMustHaveOneDecimalAndLieIn33To53() throws Exception {
        VisionResultActivity form = visionForm(visionStudents(), "王小明", R.id.rbGlassesFrame);
        // Every bad set must show this toast and send nothing.
        String refused = form.getString(R.string.eyecheckResult);
        // pasted text bypasses the typing filter's one decimal
        for (String[] values : new String[][]{{"5.4", "4.0"}, {"4.0", "3.2"}, {"4.85", "4.0"}, {"48", "4.0"},
                {"4.0", "4.0", "5.4"}}) {
            ((EditText) form.findViewById(R.id.tvLeftNaked)).setText(values[0]);
            ((EditText) form.findViewById(R.id.tvRightNaked)).setText(values[1]);
            ((EditText) form.findViewById(R.id.tvLeftGlass)).setText(values.length > 2 ? values[2] : "");
            // The five sets cover a value above 5.3, one below 3.3, two decimals, no point, and a
            // bad glasses value. Toasts are reset on each pass so the one checked comes from this
            // submit.
            ShadowToast.reset();
            form.findViewById(R.id.btnSubmit).performClick();
            assertEquals(String.join(",", values), refused, ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submits reached the server.
        assertTrue(StudentPickScreens.server.received(UPLOAD).isEmpty());

        ((EditText) form.findViewById(R.id.tvLeftNaked)).setText("3.3");
        ((EditText) form.findViewById(R.id.tvRightNaked)).setText("5.3");
        ((EditText) form.findViewById(R.id.tvLeftGlass)).setText("5.3");
        // The right glasses field is edited through its Editable, so the input filter acts on the
        // replace and the insert.
        EditText rightGlass = form.findViewById(R.id.tvRightGlass);
        rightGlass.setText("4.3");
        rightGlass.getText().replace(0, 1, "3"); // a digit typed over the selected one replaces it
        rightGlass.getText().insert(1, "1.2");   // a second point is refused
        assertEquals("3.3", rightGlass.getText().toString());
        // The range ends pass: 3.3 and 5.3 are uploaded, with glasses 1 for frame glasses.
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(form::isFinishing);
        JsonObject upload = lastRequest(UPLOAD);
        assertEquals("3.3", upload.get("nakedVisionLeft").getAsString());
        assertEquals("5.3", upload.get("cvaLeft").getAsString());
        assertEquals("1", upload.get("glasses").getAsString());
    }

    @Test
    public void spotCheckIsAskedForSpotStudentsAlreadyScreenedWithoutOrthoKLenses() throws Exception {
        SelectOrScanActivity select = visionStudents();
        // not screened yet: uploaded at once, as a spot check (saveType 1 from the look-up)
        VisionResultActivity form = visionForm(select, "李华", R.id.rbGlassesFrame);
        ((EditText) form.findViewById(R.id.tvLeftNaked)).setText("4.8");
        ((EditText) form.findViewById(R.id.tvRightNaked)).setText("4.7");
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(form::isFinishing);
        // A student not yet screened is uploaded without a prompt and with header-savetype 1.
        assertEquals("1", lastRequest(UPLOAD).get("header-savetype").getAsString());

        StudentPickScreens.postToServer("/v3/admin/screening/dioptricInfo", "application/x-www-form-urlencoded",
                "cardNo=S2026002"); // her refraction is screened too
        // visionForm's extra values 2.5 and 3 go with the ortho-k option. The left one comes back
        // as -2.5 in oklNakedVisionLeft.
        form = visionForm(select, "李华", R.id.clOkl, "2.5", "3"); // ortho-k lenses: no spot check either
        ((EditText) form.findViewById(R.id.tvLeftNaked)).setText("4.9");
        ((EditText) form.findViewById(R.id.tvRightNaked)).setText("4.9");
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(form::isFinishing);
        // The ortho-k upload also went out without a prompt, making two in total.
        assertEquals(2, StudentPickScreens.server.received(UPLOAD).size());
        assertEquals("-2.5", lastRequest(UPLOAD).get("oklNakedVisionLeft").getAsString());

        form = visionForm(select, "李华", R.id.rbGlassesNone);
        ((EditText) form.findViewById(R.id.tvLeftNaked)).setText("5.0");
        ((EditText) form.findViewById(R.id.tvRightNaked)).setText("5.1");
        form.findViewById(R.id.btnSubmit).performClick();
        // The student is now screened and has no ortho-k lenses, so the spot-check prompt appears
        // and nothing is sent until it is accepted.
        Dialog spot = ShadowDialog.getLatestDialog();
        assertTrue(spot.isShowing());
        assertEquals(form.getString(R.string.spot_check_msg), ((TextView) spot.findViewById(R.id.textView10)).getText());
        assertEquals(2, StudentPickScreens.server.received(UPLOAD).size());
        spot.findViewById(R.id.btOK).performClick();
        // OK sends the third upload, still with header-savetype 1.
        waitFor(() -> StudentPickScreens.server.received(UPLOAD).size() == 3);
        assertEquals("5.1", lastRequest(UPLOAD).get("nakedVisionRight").getAsString());
        assertEquals("1", lastRequest(UPLOAD).get("header-savetype").getAsString());
    }

    @Test
    public void awsPageAddressIsScannedAndThePageResultFillsTheVisionForm() throws Exception {
        main = StudentPickScreens.startWithDevice(DeviceList.DEV_CODE.V_VISION_HAND);
        // the AWS chart has no row in the drawer (DeviceList offers none): set as a drawer row would
        DeviceCenter.getInstance().setCurDevice(new DeviceInfo(DeviceList.DEV_CODE.V_AWS, DeviceList.DEV_NAME.V_AWS,
                DeviceList.SCREEN_TYPE.VISION, DeviceList.CONNECT_TYPE.AUTO, DeviceList.CONNECT_EXP.V_AWS));
        // The chart page is served on port 8088 of the session host, and the WebView is later
        // expected to load this same URL.
        String page = "http://" + ScreeningSession.IP + ":8088/aws/chart";
        // Points QRCodeView.IMAGE_PROPERTY at an image encoding the page address for the scan
        // step. The finally block clears it even if a step fails.
        System.setProperty(QRCodeView.IMAGE_PROPERTY, StudentPickScreens.qrImage(page).getPath());
        SelectOrScanActivity select = StudentPickScreens.openTile(main, R.id.rlVision);
        VisionResultActivity form;
        try {
            form = visionForm(select, "王小明", R.id.rbGlassesFrame);
            // With no page address known yet, the form first shows the get-AWS-info reminder, and
            // dismissing it leads to ScanActivity.
            assertEquals(form.getString(R.string.reminder_get_aws_info),
                    texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
            ShadowDialog.getLatestDialog().dismiss();
            ScanActivity scan = StudentPickScreens.next(form, ScanActivity.class); // its QR code holds the page
            // The main looper is advanced in 100 ms steps until the scanner finishes.
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return scan.isFinishing();
            });
        } finally {
            System.clearProperty(QRCodeView.IMAGE_PROPERTY);
        }
        // The page is started for a result with request code 2, and the test builds it by hand
        // from that intent.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        VisionWebResultActivity web = StudentPickScreens.build(VisionWebResultActivity.class, started.intent);
        WebView webView = web.findViewById(R.id.wbContent);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // The page bridge is registered under the name android, and its setVisionResult is called
        // by reflection with JSON strings.
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Method report = bridge.getClass().getMethod("setVisionResult", String.class);
        report.setAccessible(true);
        // Two results are reported. The form ends up with the first result's 4.7 and 4.5 as naked
        // values and the second's 5.0 and 4.9 as glasses values.
        report.invoke(bridge, "{\"code\":1,\"data\":{\"leftVisionLogarithm\":4.7,\"rightVisionLogarithm\":4.5}}");
        report.invoke(bridge, "{\"code\":1,\"data\":{\"leftVisionLogarithm\":5.0,\"rightVisionLogarithm\":4.9}}");
        shadowOf(Looper.getMainLooper()).idle();
        web.findViewById(R.id.btnVision).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        // The page's result intent is handed to the form by hand, paired with the intent it was
        // started with.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        waitFor(() -> "4.9".equals(text(form, R.id.tvRightGlass)));
        assertEquals(asList("4.7", "4.5", "5.0"),
                asList(text(form, R.id.tvLeftNaked), text(form, R.id.tvRightNaked), text(form, R.id.tvLeftGlass)));
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(form::isFinishing);
        // The right glasses value from the page is uploaded as cvaRight.
        assertEquals("4.9", lastRequest(UPLOAD).get("cvaRight").getAsString());

        // the next student: the page address is kept, so the page opens at once, and once only
        VisionResultActivity second = visionForm(select, "李华", R.id.rbGlassesNone);
        // Counts the web-page starts among everything the second form queued. Exactly one means
        // the kept address opened the page without a new scan, and only once.
        int pages = 0;
        for (ShadowActivity.IntentForResult s; (s = shadowOf(second).getNextStartedActivityForResult()) != null; ) {
            pages += VisionWebResultActivity.class.getName().equals(s.intent.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, pages);
    }
}
