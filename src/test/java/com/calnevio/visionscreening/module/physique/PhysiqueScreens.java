package com.calnevio.visionscreening.module.physique;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.zxing.SelectOrScanActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import standin.server.ScreeningServer;

/** Test support for the physique screens: the nurse's way from the start to a screen, and the Mine tab's rows. */
public final class PhysiqueScreens {

    /** The stand-in of the running test. */
    public static ScreeningServer server;

    private PhysiqueScreens() {
    }

    /** From the app's start to MainActivity, logged in as the seed's nurse (plan flag 2, physique only). */
    public static MainActivity startAsNurse() throws Exception {
        server = ScreeningSession.startServer();
        ScreeningSession.hostConnectService();
        Intent main = ScreeningSession.login(ScreeningSession.connect(), "nurse", "health2026");
        assertNotNull("login opened nothing", main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** Home's physique tile, then the dispatcher. */
    public static PhysiqueDispatcherActivity dispatcher(MainActivity main) {
        main.findViewById(R.id.rlPhysique).performClick();
        return Robolectric.buildActivity(PhysiqueDispatcherActivity.class, next(main)).setup().get();
    }

    /** A dispatcher tile, then the student of that name in the first class's list; returns the screen opened. */
    public static <T extends Activity> T open(MainActivity main, Consumer<PhysiqueDispatcherActivity> tile,
                                              String student, Class<T> screen) {
        return Robolectric.buildActivity(screen, pick(main, tile, student, screen)).setup().get();
    }

    /** As open, but returns the intent the student list fired for the screen. */
    public static Intent pick(MainActivity main, Consumer<PhysiqueDispatcherActivity> tile, String student,
                              Class<?> screen) {
        PhysiqueDispatcherActivity dispatcher = dispatcher(main);
        tile.accept(dispatcher);
        Intent select = next(dispatcher);
        assertEquals(SelectOrScanActivity.class.getName(), select.getComponent().getClassName());
        SelectOrScanActivity selectActivity = Robolectric.buildActivity(SelectOrScanActivity.class, select).setup().get();
        View[] row = new View[1];
        waitFor(() -> (row[0] = row(selectActivity.findViewById(R.id.rcyStudentData), student)) != null);
        ScreeningSession.waitOutClickGuard();
        row[0].performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(selectActivity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity, intent);
        return intent;
    }

    /** The Mine tab's row (physique list) of the named student, or null. */
    public static View mineRow(MainActivity main, String student) {
        main.findViewById(R.id.action_me).performClick();
        waitFor(() -> true);
        return row(main.findViewById(R.id.rcyStudentData), student);
    }

    /** Types the characters into the EditTexts inside the view, one box each (a VerificationCodeInput). */
    public static void type(ViewGroup input, String digits) {
        int box = 0;
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) {
                ((EditText) input.getChildAt(i)).setText(digits.substring(box, box + 1));
                box++;
            }
        }
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list row whose name column shows the student. */
    private static View row(ViewGroup list, String student) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tvTableName);
            if (name instanceof TextView && student.contentEquals(((TextView) name).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
