/*
 * Drives the Home tab's task controls in a logged-in MainActivity against the ScreeningSession
 * server, checking both the UI feedback and the GreenDao student table. fetchTask and upload note
 * the toast count, click, and wait for a new toast. measure writes a result straight into the
 * database with its update flag false, the way screening leaves it. student clears the DAO session
 * before each read, so it always loads from the database. Requests the server received are read
 * back by path through ShellStart.server.received to check payloads such as cardNo, taskCode and
 * planCode. endPlanOnServer restarts the server with the plan ended, and a switch to the Me tab
 * then brings up the end dialog.
 */
package com.calnevio.visionscreening.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevio.base.util.SPUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.database.GreenDao;
import com.calnevio.visionscreening.database.StudentDataDao;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.module.home.HomeFragment;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screening task on Home (fetch, status, end, upload, sync, progress ring, pending count). */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * Set by each test from ShellStart.loggedIn; every Home helper reads through it.
     */
    private MainActivity main;

    @After
    public void finish() {
        ShellStart.finish();
    }

    @Test
    public void taskFetchedByCodeStoresItsStudentsAndAWrongCodeStoresNone() throws Exception {
        main = ShellStart.loggedIn();
        // An unknown code shows the server's message in the toast, leaves the dialog open and
        // stores no students.
        Dialog taskDialog = fetchTask("NOPLAN");
        assertEquals("获取任务失败，请重试:任务编码不存在：NOPLAN", ShadowToast.getTextOfLatestToast());
        assertTrue(taskDialog.isShowing());
        assertEquals(0, students().size());

        taskDialog = fetchTask("PLAN2026A");
        assertEquals("任务获取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(taskDialog.isShowing());
        assertEquals("PLAN2026A", homeText(R.id.tvTaskNo));
        // PLAN2026A carries four students. A first fetch stores them with dataVersion 1 and puts
        // the total into the user-scoped preferences under task_student_total.
        assertEquals(4, students().size());
        StudentData s = student("S2026003");
        assertEquals("张伟", s.studentName);
        assertEquals("2班", s.clazzName);
        assertEquals(1, s.dataVersion);
        assertEquals(4, SPUtils.getInstanceWithUser().getInt("task_student_total"));
    }

    @Test
    public void endedTaskIsReportedByTheStatusCheckWithTheEndDialog() throws Exception {
        main = ShellStart.loggedIn();
        assertTrue(ShellStart.server.received("/app/versionExamine/taskStatus").isEmpty()); // no task, no check
        fetchTask("PLAN2026A");
        // With the plan ended on the server, switching to Me brings up the end dialog, which is
        // recognised by its tvEndTask view.
        ShellStart.endPlanOnServer();
        main.findViewById(R.id.action_me).performClick();
        ScreeningSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvEndTask) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The status check sends the fetched task's code as taskCode.
        assertEquals("PLAN2026A", ShellStart.server.received("/app/versionExamine/taskStatus").get(0)
                .get("taskCode").getAsString());
    }

    @Test
    public void endTaskUploadsLocalResultsThenDropsTheTask() throws Exception {
        main = ShellStart.loggedIn();
        fetchTask("PLAN2026A");
        // One pending vision result gives ending the task something to upload.
        measure("S2026001", 4.8f, null);
        ShellStart.endPlanOnServer();
        main.findViewById(R.id.action_me).performClick();
        ScreeningSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvEndTask) != null);
        Dialog endDialog = ShadowDialog.getLatestDialog();

        int toasts = ShadowToast.shownToastCount();
        // Confirming the end uploads the pending vision result and marks it uploaded, then clears
        // task_state.
        endDialog.findViewById(R.id.btOK).performClick();
        ScreeningSession.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("结束任务成功", ShadowToast.getTextOfLatestToast());
        assertFalse(endDialog.isShowing());
        assertFalse(SPUtils.getInstanceWithUser().getBoolean("task_state"));
        assertTrue(student("S2026001").isVisionUpdate);
        assertEquals("S2026001", uploaded("uploadVisionInfo").get("cardNo").getAsString());
        // Back on Home with no task, the get-task button is visible again and the progress ring is
        // hidden.
        main.findViewById(R.id.action_home).performClick();
        settle();
        assertEquals(View.VISIBLE, homeView(R.id.tvGetTask).getVisibility());
        assertEquals(View.GONE, homeView(R.id.progressBar).getVisibility());
    }

    @Test
    public void uploadSendsLocalVisionAndRefractionResultsAndFlagsThem() throws Exception {
        main = ShellStart.loggedIn();
        fetchTask("PLAN2026A");
        measure("S2026001", 4.8f, null);
        measure("S2026002", null, -1.25f);

        // Vision and refraction results go to separate endpoints, each carrying only the one
        // student with that kind of pending result. Each kind that was sent is then flagged as
        // uploaded.
        upload();
        assertEquals("数据上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject vision = uploaded("uploadVisionInfo");
        assertEquals("S2026001", vision.get("cardNo").getAsString());
        assertEquals(4.8f, vision.get("nakedVisionLeft").getAsFloat(), 0);
        JsonObject refraction = uploaded("uploadRefractionInfo");
        assertEquals("S2026002", refraction.get("cardNo").getAsString());
        assertEquals(-1.25f, refraction.get("dsLeft").getAsFloat(), 0);
        assertTrue(student("S2026001").isVisionUpdate);
        assertTrue(student("S2026002").isDiopterUpdate);
    }

    @Test
    public void uploadFlagsNothingUnlessBothUploadsSucceed() throws Exception {
        main = ShellStart.loggedIn();
        fetchTask("PLAN2026A");
        measure("S2026001", 4.8f, null);
        measure("S2026002", null, -1.25f);
        // The server is stopped and a MockWebServer takes its address and port. It answers the
        // vision upload with resultCode 1 and the refraction upload with resultCode 0 and a
        // message.
        ShellStart.server.stop();
        MockWebServer refusing = new MockWebServer();
        refusing.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().endsWith("uploadVisionInfo")
                        ? "{\"resultCode\":1}" : "{\"resultCode\":0,\"message\":\"refraction refused\"}");
            }
        });
        refusing.start(InetAddress.getByName(ScreeningSession.IP), 8088);
        try {
            upload();
        } finally {
            // Shut down in finally so the port is freed even if upload's wait fails.
            refusing.shutdown();
        }
        assertEquals("数据上传失败", ShadowToast.getTextOfLatestToast());
        // Both requests were sent, yet neither student is flagged: one refused upload keeps both
        // results pending.
        assertEquals(2, refusing.getRequestCount());
        assertFalse(student("S2026001").isVisionUpdate);
        assertFalse(student("S2026002").isDiopterUpdate);
    }

    @Test
    public void syncUploadsThenFetchesTheTaskAgain() throws Exception {
        main = ShellStart.loggedIn();
        fetchTask("PLAN2026A");
        measure("S2026001", 4.8f, null);

        // The sync control is located by its visible text. The wait is on the exact success text,
        // so other toasts shown during the sync do not end it.
        ArrayList<View> sync = new ArrayList<>();
        home().getView().findViewsWithText(sync, "同步", View.FIND_VIEWS_WITH_TEXT);
        sync.get(0).performClick();
        ScreeningSession.waitFor(() -> "同步任务成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sync uploads first and then fetches the plan a second time. That second fetch raises
        // dataVersion to 2 and keeps both the measured value and its uploaded flag.
        assertEquals(1, ShellStart.server.received("/app/sift/mq/uploadVisionInfo").size());
        List<JsonObject> fetches = ShellStart.server.received("/app/siftTask/planBaseInfo");
        assertEquals(2, fetches.size());
        assertEquals("PLAN2026A", fetches.get(1).get("planCode").getAsString());
        StudentData s = student("S2026001");
        assertEquals(2, s.dataVersion);
        assertEquals(4.8f, s.nakedVisionLeft, 0);
        assertTrue(s.isVisionUpdate);
    }

    @Test
    public void fetchingAgainMergesByCardNumberKeepingMeasuredValues() throws Exception {
        main = ShellStart.loggedIn();
        fetchTask("PLAN2026A");
        measure("S2026001", 4.8f, -0.5f);
        // The stored name is changed so the test can see the refetch overwrite plan fields.
        StudentData stale = student("S2026001");
        stale.studentName = "old name";
        GreenDao.get().getDaoSession().update(stale);

        // The refetch merges rows by card number rather than adding new ones. Four rows remain and
        // the name comes back from the server. Measured values, screening marks and the false
        // update flags are kept, and an unmeasured student's flag stays null.
        fetchTask("PLAN2026A");
        assertEquals(4, students().size());
        StudentData s = student("S2026001");
        assertEquals("王小明", s.studentName);
        assertEquals(2, s.dataVersion);
        assertEquals(4.8f, s.nakedVisionLeft, 0);
        assertEquals(-0.5f, s.dsLeft, 0);
        assertEquals(1, s.isVisionScreening);
        assertFalse(s.isVisionUpdate);
        assertFalse(s.isDiopterUpdate);
        assertNull(student("S2026002").isVisionUpdate);
    }

    @Test
    public void homeShowsTheProgressRingAndThePendingUploadCount() throws Exception {
        main = ShellStart.loggedIn();
        fetchTask("PLAN2026A");
        // The ring appears once a task is present and starts at 0%.
        ScreeningSession.waitFor(() -> homeView(R.id.tvProgressV).getVisibility() == View.VISIBLE);
        assertEquals("0%", homeText(R.id.tvProgressV));
        measure("S2026001", 4.8f, null);
        measure("S2026002", 5.0f, -1.25f);
        // Switching away and back refreshes Home. The pending count is 3 because S2026001 has one
        // result and S2026002 has two, vision and refraction.
        main.findViewById(R.id.action_me).performClick();
        main.findViewById(R.id.action_home).performClick();
        settle();
        assertEquals(main.getString(R.string.cur_upload_no, "3"), homeText(R.id.tvUploadNo));

        // After the upload the pending count is hidden. The ring is read again after MainActivity
        // pauses and resumes.
        upload();
        assertEquals(View.GONE, homeView(R.id.tvUploadNo).getVisibility());
        ShellStart.resumeMain();
        ScreeningSession.waitFor(() -> "38%".equals(homeText(R.id.tvProgressV)));
    }

    private HomeFragment home() {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    private View homeView(int id) {
        return home().getView().findViewById(id);
    }

    private String homeText(int id) {
        // Settles first so that text set by posted updates is in place before it is read.
        settle();
        return ((TextView) homeView(id)).getText().toString();
    }

    /** Gets a task through Home's button and the task dialog; returns that dialog. */
    private Dialog fetchTask(String code) {
        homeView(R.id.tvGetTask).performClick();
        // Settling after the Home button lets the task dialog show before it is taken as the
        // latest dialog.
        settle();
        Dialog taskDialog = ShadowDialog.getLatestDialog();
        ((EditText) taskDialog.findViewById(R.id.etTaskName)).setText(code);
        int toasts = ShadowToast.shownToastCount();
        taskDialog.findViewById(R.id.btOK).performClick();
        ScreeningSession.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return taskDialog;
    }

    private void upload() {
        int toasts = ShadowToast.shownToastCount();
        homeView(R.id.tvUpload).performClick();
        ScreeningSession.waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static void settle() {
        // Moves the main looper clock on by 100 ms, which also runs tasks posted with short
        // delays, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A result measured on the phone and not uploaded yet, as the screening screens leave it. */
    private static void measure(String cardNo, Float nakedVisionLeft, Float dsLeft) {
        StudentData s = student(cardNo);
        // Each kind is written only when it is given, so a null leaves the other kind's fields
        // untouched. A false update flag is what marks the result as pending upload.
        if (nakedVisionLeft != null) {
            s.nakedVisionLeft = nakedVisionLeft;
            s.isVisionScreening = 1;
            s.isVisionUpdate = false;
        }
        if (dsLeft != null) {
            s.dsLeft = dsLeft;
            s.isDiopterScreening = 1;
            s.isDiopterUpdate = false;
        }
        GreenDao.get().getDaoSession().update(s);
    }

    private static List<StudentData> students() {
        return GreenDao.get().getDaoSession().getStudentDataDao().loadAll();
    }

    private static StudentData student(String cardNo) {
        // Clearing the session's identity scope forces a fresh load, so changes the app wrote
        // through another entity instance are seen.
        GreenDao.get().getDaoSession().clear();
        return GreenDao.get().getDaoSession().getStudentDataDao().queryBuilder()
                .where(StudentDataDao.Properties.CardNo.eq(cardNo)).unique();
    }

    /** The one student the stand-in received on the upload endpoint. */
    private static JsonObject uploaded(String endpoint) {
        List<JsonObject> requests = ShellStart.server.received("/app/sift/mq/" + endpoint);
        // Fails unless exactly one request reached that endpoint, and it carried exactly one
        // student in data.
        assertEquals(1, requests.size());
        assertEquals(1, requests.get(0).getAsJsonArray("data").size());
        return requests.get(0).getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
