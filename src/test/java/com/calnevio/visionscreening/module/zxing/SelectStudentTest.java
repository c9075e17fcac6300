/*
 * Drives the student-pick screen (SelectOrScanActivity) under Robolectric from login and a Home
 * tile. StudentPickScreens builds each screen, lays out lists, finds popup views and reads the
 * requests the ScreeningServer recorded. Each test checks both what the screen shows and the
 * parameters the app sent, taking the last request to an endpoint path through lastRequest.
 * Expected names, card numbers and class ids are the server's seed data. Every screen a test opens
 * goes into a static list, so closeAll must run after each test.
 */
package com.calnevio.visionscreening.module.zxing;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.lastRequest;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.next;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.openTile;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.popupView;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.qrImage;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.rows;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.tapRow;
import static com.calnevio.visionscreening.module.zxing.StudentPickScreens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.device.base.DeviceList;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.module.diopter.DiopterActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.physique.PhysiqueDispatcherActivity;
import com.calnevio.visionscreening.module.vision.VisionResultActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Picking the student on SelectOrScanActivity, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SelectStudentTest {

    /**
     * Endpoint paths that lastRequest reads; each request is a JsonObject of the sent fields.
     */
    private static final String LOOKUP = "/v3/admin/screeningStudentLocal/studentLocalInfo";
    private static final String SEARCH = "/v3/admin/screeningStudentLocal/fuzzyQueryStudent";
    private static final String CHECK_ITEMS = "/v3/admin/disease/checkItems";
    /**
     * Content types for postToServer: form bodies for the vision and refraction records, JSON for
     * the bio and disease uploads.
     */
    private static final String FORM = "application/x-www-form-urlencoded";
    private static final String JSON = "application/json";

    /**
     * Picks the hand-held vision device in the drawer and taps the vision tile; openTile returns
     * only once the class list shows at least one row.
     */
    private static SelectOrScanActivity visionStudents() throws Exception {
        return openTile(StudentPickScreens.startWithDevice(DeviceList.DEV_CODE.V_VISION_HAND), R.id.rlVision);
    }

    /**
     * Destroys the opened screens newest first and clears DataCenter's class list and class info,
     * so one test's observers and selection do not reach the next test.
     */
    @After
    public void closeScreens() {
        StudentPickScreens.closeAll();
    }

    @Test
    public void classListIsPinyinSortedWithSideBarAndFollowsTheGradePicker() throws Exception {
        SelectOrScanActivity select = visionStudents();
        RecyclerView list = select.findViewById(R.id.rcyStudentData);
        // rows lays the list out first and reads tvTableName from the laid-out rows only, so the
        // order is the order on screen.
        assertEquals(asList("李华", "王小明"), rows(list)); // Li Hua before Wang Xiaoming
        View sideBar = select.findViewById(R.id.sideBar);
        // The side bar is measured and drawn by hand because nothing is laid out here on its own;
        // the shadow canvas records each drawText call, so letters holds exactly the index letters
        // drawn, in order: L and W for the two students, no others.
        sideBar.layout(0, 0, 60, 800);
        Canvas canvas = new Canvas(Bitmap.createBitmap(60, 800, Bitmap.Config.ARGB_8888));
        sideBar.draw(canvas);
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            letters.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        assertEquals(asList("L", "W"), letters);
        // The first list request went out for class 301, the class the screen opened on.
        assertEquals("301", lastRequest("/admin/screening/findScreeningStudentList").get("classId").getAsString());

        // The grade picker opens a popup list; after choosing 二年级 the list reloads to 陈静, the
        // class label shows 1班 and a new list request carries classId 401.
        select.findViewById(R.id.tvGrade).performClick();
        tapRow(popupView(select, R.id.rcySelect), "二年级");
        // The reload is asynchronous, so the test waits for the new rows rather than reading them
        // right after the tap.
        waitFor(() -> rows(list).equals(asList("陈静")));
        assertEquals("二年级", ((TextView) select.findViewById(R.id.tvGrade)).getText().toString());
        assertEquals("1班", ((TextView) select.findViewById(R.id.tvClass)).getText().toString());
        assertEquals("401", lastRequest("/admin/screening/findScreeningStudentList").get("classId").getAsString());
    }

    @Test
    public void searchByNameNeedsTwoCharacters() throws Exception {
        SelectOrScanActivity select = visionStudents();
        select.findViewById(R.id.tvSearch).performClick();
        EditText name = select.findViewById(R.id.etSearchStudent);
        name.setText("王");
        select.findViewById(R.id.imgSearch).performClick();
        assertEquals("输入有误，请输入一个以上的文字", ShadowToast.getTextOfLatestToast());
        assertTrue(StudentPickScreens.server.received(SEARCH).isEmpty());

        name.setText("王小");
        select.findViewById(R.id.imgSearch).performClick();
        RecyclerView found = select.findViewById(R.id.rcyStudentDataSearch);
        waitFor(() -> rows(found).equals(asList("王小明")));
        assertEquals("王小", lastRequest(SEARCH).get("fuzzyName").getAsString());
    }

    @Test
    public void scannedStudentQrCodeIsLookedUp() throws Exception {
        // QRCodeView reads the image path from this system property; the PNG holds a QR code of
        // S2026003, which must come back as the cardNo of the lookup.
        System.setProperty(QRCodeView.IMAGE_PROPERTY, qrImage("S2026003").getPath());
        try {
            SelectOrScanActivity select = visionStudents();
            select.findViewById(R.id.rbQR).performClick();
            waitFor(() -> !StudentPickScreens.server.received(LOOKUP).isEmpty());
            assertEquals("S2026003", lastRequest(LOOKUP).get("cardNo").getAsString());
            waitFor(() -> popupView(select, R.id.rgGlasses) != null);
        } finally {
            System.clearProperty(QRCodeView.IMAGE_PROPERTY);
        }
    }

    @Test
    public void lookUpAsksTheGlassesTypeAndOpensTheVisionScreenWithTheSaveType() throws Exception {
        SelectOrScanActivity select = visionStudents();
        tapRow(select.findViewById(R.id.rcyStudentData), "李华");
        waitFor(() -> popupView(select, R.id.rgGlasses) != null);
        JsonObject lookup = lastRequest(LOOKUP);
        assertEquals("S2026002", lookup.get("cardNo").getAsString());
        assertEquals("0", lookup.get("checkType").getAsString());
        assertEquals("shoudong", lookup.get("deviceNo").getAsString());
        assertEquals("7", lookup.get("header-userid").getAsString());

        // With frame glasses picked and confirmed, the vision form opens with saveType 1, shows
        // the name and shows the left-glass field.
        popupView(select, R.id.rbGlassesFrame).performClick();
        popupView(select, R.id.btOK).performClick();
        VisionResultActivity vision = next(select, VisionResultActivity.class);
        assertEquals(1, vision.getIntent().getIntExtra("saveType", -1)); // the seed's spot-check student
        assertTrue(texts(vision.findViewById(android.R.id.content)).contains("李华"));
        assertEquals(View.VISIBLE, vision.findViewById(R.id.tvLeftGlass).getVisibility());
    }

    @Test
    public void refractionActionOpensTheRefractionScreenWithoutTheGlassesPopup() throws Exception {
        SelectOrScanActivity select = openTile(StudentPickScreens.startWithDevice(DeviceList.DEV_CODE.D_DIOPTER_HAND),
                R.id.rlDiopter);
        StudentPickScreens.tapStudent(select, "李华");
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        assertEquals("1", lastRequest(LOOKUP).get("checkType").getAsString());
        assertEquals(null, popupView(select, R.id.rgGlasses)); // screened with vision: the vision popup asks it
        Intent refraction = shadowOf(select).getNextStartedActivity();
        assertEquals(DiopterActivity.class.getName(), refraction.getComponent().getClassName());
        assertEquals(1, refraction.getIntExtra("saveType", -1));
    }

    @Test
    public void endedScreeningAnswerShowsTheDialog() throws Exception {
        SelectOrScanActivity select = visionStudents();
        StudentPickScreens.server.endPlan();
        tapRow(select.findViewById(R.id.rcyStudentData), "王小明");
        String ended = select.getString(R.string.reminder_screen_end);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(ended));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, popupView(select, R.id.rgGlasses));
        // getNextStartedActivity returns null here, so no activity was started from the select
        // screen.
        assertEquals(null, shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void allItemsCheckListsTheItemsLeftOrSaysAllDone() throws Exception {
        MainActivity main = StudentPickScreens.startWithDevice(DeviceList.DEV_CODE.V_VISION_HAND);
        main.findViewById(R.id.rlPhysique).performClick();
        PhysiqueDispatcherActivity physique = next(main, PhysiqueDispatcherActivity.class);
        // Among the touchable views, only the TextView whose text equals the all_check string is
        // clicked; contentEquals compares the CharSequence without converting it.
        for (View item : physique.getWindow().getDecorView().getTouchables()) {
            if (item instanceof TextView && physique.getString(R.string.all_check).contentEquals(((TextView) item).getText())) {
                item.performClick();
            }
        }
        SelectOrScanActivity select = next(physique, SelectOrScanActivity.class);
        RecyclerView list = select.findViewById(R.id.rcyStudentData);
        waitFor(() -> rows(list).size() == 2);
        // other screeners have done 王小明's vision and refraction, and every item of 李华
        StudentPickScreens.postToServer("/v3/admin/screening/visionInfo", FORM, "cardNo=S2026001");
        // These records come from another client, straight over HTTP, so the app learns of them
        // only from the server's check-item answer.
        StudentPickScreens.postToServer("/v3/admin/screening/dioptricInfo", FORM, "cardNo=S2026001");
        StudentPickScreens.postToServer("/v3/admin/screening/visionInfo", FORM, "cardNo=S2026002");
        StudentPickScreens.postToServer("/v3/admin/screening/dioptricInfo", FORM, "cardNo=S2026002");
        StudentPickScreens.postToServer("/v3/admin/screening/uploadBioInfo", JSON, "{\"studentCard\":\"S2026002\"}");
        // Four disease uploads for 李华, saveType 1 through 4, together with the bio upload complete
        // every item for that card.
        for (int saveType = 1; saveType <= 4; saveType++) {
            StudentPickScreens.postToServer("/v3/admin/disease/upload", JSON,
                    "{\"studentCard\":\"S2026002\",\"saveType\":" + saveType + "}");
        }

        // 王小明 is card S2026001: with vision and refraction done, the dialog counts 5 items left
        // and lists them numbered from 1 in the server's order.
        StudentPickScreens.tapStudent(select, "王小明");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_check_all_done_not_rv) != null);
        Dialog notDone = ShadowDialog.getLatestDialog();
        assertEquals("checkType 2 for the physique actions", "2", lastRequest(LOOKUP).get("checkType").getAsString());
        assertEquals("S2026001", lastRequest(CHECK_ITEMS).get("studentCard").getAsString());
        assertEquals("PLAN2026A", lastRequest(CHECK_ITEMS).get("planCode").getAsString());
        assertEquals(select.getString(R.string.unchecked_items, 5),
                ((TextView) notDone.findViewById(R.id.dialog_check_all_done_not_tv)).getText().toString());
        assertEquals(asList("1. 眼轴", "2. 身高体重", "3. 血压及病史", "4. 龋齿", "5. 脊柱弯曲"),
                texts(StudentPickScreens.layout(notDone.findViewById(R.id.dialog_check_all_done_not_rv))));
        // The dialog's button dismisses it before the next tap.
        notDone.findViewById(R.id.dialog_check_all_done_not_btn).performClick();
        assertTrue(!notDone.isShowing());

        // 李华 has nothing left, so the all-done text is shown instead of the list.
        StudentPickScreens.tapStudent(select, "李华");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(select.getString(R.string.check_all_done)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
