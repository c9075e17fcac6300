/*
 * Robolectric tests of the Mine tab's local record lists and of the screening progress screen, all
 * driven through a MainActivity that ScreeningSession starts logged in. Local screening records
 * are written straight into the database with GreenDaoManager. The tests then switch tabs and
 * compare the count view and the text gathered from the list. The second test also fetches a task
 * through Home and checks, on the ScreeningServer, which viewProgress requests arrived and in what
 * order. After every test, closeMain hands the main screen back to ScreeningSession.
 */
package com.calnevio.visionscreening.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ScreeningServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private ActivityController<MainActivity> controller;


    /**
     * Runs after each test, whether it passed or failed, so every test starts from
     * ScreeningSession.closeMain having run.
     */
    @After
    public void closeMain() {
        ScreeningSession.closeMain();
    }

    /**
     * Saves one local screening record per listed type for a student with fixed grade, class and
     * sex 1. With no types nothing is saved and the student is only returned. For example,
     * screened(card, name, 0, 1) saves two records, so that student counts once under type 0 and
     * once under type 1.
     */
    private static StudentData screened(String cardNo, String name, int... types) {
        StudentData student = new StudentData();
        student.cardNo = cardNo;
        student.studentName = name;
        student.gradeName = "一年级";
        student.className = "1班";
        student.sex = 1;
        for (int type : types) {
            GreenDaoManager.saveLocalScreeningData(student, type);
        }
        return student;
    }

    /**
     * Collects every TextView's text under view depth-first, parent before children, each text
     * followed by '|'. This lets a test check which names a list shows without knowing its row
     * layout. Views that are neither TextView nor ViewGroup add nothing.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Clicks the grandparent of the tab's title view, which these tests treat as the clickable
     * tab. The wait afterwards lets the tab's work run before anything is read.
     */
    private static void selectTab(SegmentTabLayout tabs, int position) {
        ((View) tabs.getTitleView(position).getParent().getParent()).performClick();
        ScreeningSession.waitFor(() -> true);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if root
     * holds no such id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The Mine tab shows the user and, per screening type, the local records and their count. */
    @Test
    public void mineTabListsLocalRecordsPerType() throws Exception {
        MainActivity main = (controller = ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD)).get();
        // The first student has types 0 and 1 and the second only type 0. So tab 0 counts 2, tab 1
        // counts 1 and tab 2 counts 0.
        screened("S2026001", "王小明", 0, 1);
        screened("S2026002", "李华", 0);
        BottomNavigationView nav = main.findViewById(R.id.nav);
        nav.setSelectedItemId(R.id.action_me);
        ScreeningSession.waitFor(() -> true);

        // These three values come from the account that startLoggedIn signs in with.
        assertEquals("林青", text(main.getWindow().getDecorView(), R.id.tvName));
        assertEquals("北区筛查队", text(main.getWindow().getDecorView(), R.id.tvJob));
        assertEquals("screener", text(main.getWindow().getDecorView(), R.id.tvAccount));
        // textView5 holds the record count of the selected type.
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.textView5));
        String rows = texts(main.findViewById(R.id.rcyStudentData));
        assertTrue(rows, rows.contains("王小明") && rows.contains("李华"));

        SegmentTabLayout tabs = main.findViewById(R.id.tlVisRef);
        assertEquals(4, tabs.getTabCount());
        selectTab(tabs, 1);
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.textView5));
        rows = texts(main.findViewById(R.id.rcyStudentData));
        assertTrue(rows, rows.contains("王小明") && !rows.contains("李华"));
        selectTab(tabs, 2);
        assertEquals("0", text(main.getWindow().getDecorView(), R.id.textView5));

        // shown again after more screening: the list of the chosen type is read again
        selectTab(tabs, 1);
        // Tab 1 stays selected while Home is shown and a type-1 record is added for a third
        // student. Coming back must move the count from 1 to 2, which proves the list is read
        // again on return.
        nav.setSelectedItemId(R.id.action_home);
        screened("S2026003", "张伟", 1);
        nav.setSelectedItemId(R.id.action_me);
        ScreeningSession.waitFor(() -> true);
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.textView5));
    }

    /** A tap on Home's progress ring opens the per-class progress of the held task (all=false). */
    @Test
    public void progressRingOpensEachClassOfTheTask() throws Exception {
        MainActivity main = (controller = ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD)).get();
        ScreeningServer server = ScreeningSession.server();
        // Getting the task means opening the dialog, entering the task code and pressing OK. The
        // progress ring becomes visible once the task is held.
        main.findViewById(R.id.tvGetTask).performClick();
        ScreeningSession.waitFor(() -> true);
        Dialog taskDialog = ShadowDialog.getLatestDialog();
        ((EditText) taskDialog.findViewById(R.id.etTaskName)).setText("PLAN2026A");
        taskDialog.findViewById(R.id.btOK).performClick();
        View ring = main.findViewById(R.id.progressBar);
        ScreeningSession.waitFor(() -> ring.getVisibility() == View.VISIBLE);
        // Posts a visionInfo form for a third card straight to the server over HTTP on port 8088,
        // outside the app. The only check is that the response is successful.
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url("http://" + ScreeningSession.IP + ":8088/v3/admin/screening/visionInfo")
                .post(new FormBody.Builder().add("cardNo", "S2026003").build()).build()).execute()) {
            assertTrue(r.isSuccessful());
        }

        // A local record with vision uploaded but refraction not uploaded. Its effect shows later
        // as the "not uploaded" count of 1 on tab 1.
        StudentData refractionNotUploaded = new StudentData();
        refractionNotUploaded.cardNo = "S2026099";
        refractionNotUploaded.isVisionUpdate = true;
        refractionNotUploaded.isDiopterUpdate = false;
        GreenDaoManager.insertOrUpdate(refractionNotUploaded);
        // The count before the tap, so the request at index asked is the one the ring sends.
        int asked = server.received("/app/versionExamine/viewProgress").size(); // Home's own (all=true)
        ring.performClick();
        ScreeningSession.waitFor(() -> true);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScreeningProgressActivity.class.getName(), opened.getComponent().getClassName());
        // getNextStartedActivity only records the intent, so the progress screen is built from it
        // here.
        ScreeningProgressActivity progress = Robolectric.buildActivity(ScreeningProgressActivity.class, opened).setup().get();
        RecyclerView list = progress.findViewById(R.id.rcyScreeningProgress);
        // Four items means one head row plus three class rows.
        ScreeningSession.waitFor(() -> list.getAdapter().getItemCount() == 4);
        JsonObject perClass = server.received("/app/versionExamine/viewProgress").get(asked);
        assertEquals("PLAN2026A", perClass.get("taskCode").getAsString());
        assertEquals("false", perClass.get("all").getAsString());

        // a grade of two classes gets a top and a bottom row, a grade of one class a single row
        int[] types = new int[3];
        for (int i = 0; i < 3; i++) {
            types[i] = list.getAdapter().getItemViewType(i + 1);
        }
        assertEquals(ScreeningProgressViewModel.PROGRESS_TOP, types[0]);
        assertEquals(ScreeningProgressViewModel.PROGRESS_BOTTOM, types[1]);
        assertEquals(ScreeningProgressViewModel.PROGRESS_ONE, types[2]);
        // The head row shows 1 screened out of 4. Position 2 is the second class of the first
        // grade, with 1 screened.
        View head = list.getLayoutManager().findViewByPosition(0);
        assertEquals("1", text(head, R.id.tvIsScreening));
        assertEquals("4", text(head, R.id.textView9));
        View class2 = list.getLayoutManager().findViewByPosition(2);
        assertEquals("2班", text(class2, R.id.tvClass));
        assertEquals("1", text(class2, R.id.tvIsScreening));

        // On tab 1 the head row shows 0 screened and 1 not uploaded. The request count is still
        // asked + 1, so switching tabs sent no new viewProgress request.
        selectTab(progress.findViewById(R.id.tlVisRef), 1);
        assertEquals("0", text(list.getLayoutManager().findViewByPosition(0), R.id.tvIsScreening));
        assertEquals("1", text(list.getLayoutManager().findViewByPosition(0), R.id.textView7)); // not uploaded
        assertEquals(asked + 1, server.received("/app/versionExamine/viewProgress").size());
    }
}
