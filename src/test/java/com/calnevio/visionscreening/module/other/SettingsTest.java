/*
 * Robolectric tests of the screening mode choice, the vision settings, the two version checks and
 * logout. Each test starts MainActivity logged in and keeps the ScreeningServer to read the
 * requests it received. A screen that a click starts is built by open from the intent Robolectric
 * recorded, and the test then drives that screen directly. Mode and vision settings are read back
 * from the DataCenter singleton. The vision test restores that singleton's values in a finally
 * block so later tests see the defaults.
 */
package com.calnevio.visionscreening.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.module.main.LoginActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ScreeningServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by loggedIn and read by the version test to inspect request bodies.
     */
    private ScreeningServer server;
    private ActivityController<MainActivity> controller;

    /** ScreeningSession.startLoggedIn, keeping the stand-in and MainActivity's controller. */
    private ActivityController<MainActivity> loggedIn() throws Exception {
        controller = ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD);
        server = ScreeningSession.server();
        return controller;
    }

    /**
     * Runs after every test to hand the main screen back to ScreeningSession.closeMain.
     */
    @After
    public void closeMain() {
        ScreeningSession.closeMain();
    }

    /** Mine tab -> Settings. */
    private SettingActivity openSettings(MainActivity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.nav)).setSelectedItemId(R.id.action_me);
        ScreeningSession.waitFor(() -> true);
        // The click only records an intent; open builds the Settings screen from it.
        main.findViewById(R.id.tvSetting).performClick();
        return open(main);
    }

    /**
     * Takes the next intent started from `from` and fails with "nothing started" if there is none.
     * It loads the class named in the intent's component and builds it through setup, then waits
     * so the new screen can run its first work. The cast to T is unchecked, so a caller expecting
     * another type fails with ClassCastException at its assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        ScreeningSession.waitFor(() -> true);
        return activity;
    }

    /**
     * Presses OK or Cancel on the most recently shown dialog. It relies on that dialog's layout
     * having btOK and btCancel.
     */
    private static void confirm(boolean ok) {
        ShadowDialog.getLatestDialog().findViewById(ok ? R.id.btOK : R.id.btCancel).performClick();
    }

    private static boolean checked(Activity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    /** The mode link on Home opens the mode screen; each choice is confirmed and Home follows it. */
    @Test
    public void screeningModeIsChosenWithConfirmation() throws Exception {
        MainActivity main = loggedIn().get();
        TextView hint = main.findViewById(R.id.tvModeHint);
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        SettingModelActivity mode = open(main);

        // Choosing refraction and then cancelling must leave both vision and refraction on.
        mode.findViewById(R.id.tvDiopter).performClick();
        confirm(false);
        assertTrue(DataCenter.getInstance().isVision() && DataCenter.getInstance().isDiopter());

        mode.findViewById(R.id.tvVision).performClick();
        assertTrue(ScreeningSession.dialogTexts().contains("仅需要做视力"));
        confirm(true);
        assertTrue(DataCenter.getInstance().isVision());
        assertFalse(DataCenter.getInstance().isDiopter());
        // Home reads the mode when it resumes, so pause and resume are needed before its views are
        // checked. Vision-only mode hides rlDiopter and shows mode_1.
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.rlDiopter).getVisibility());
        assertEquals(main.getString(R.string.mode_1), ((TextView) main.findViewById(R.id.tvModeTxt)).getText());

        // The combined choice brings rlDiopter back and shows mode_0.
        mode.findViewById(R.id.checkBoxVisionDiopter).performClick();
        confirm(true);
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlDiopter).getVisibility());
        assertEquals(main.getString(R.string.mode_0), ((TextView) main.findViewById(R.id.tvModeTxt)).getText());
    }

    /** Vision settings are kept only on Save, and the screen shows what is kept. */
    @Test
    public void visionSettingsAreSavedOnlyOnSave() throws Exception {
        SettingActivity setting = openSettings(loggedIn().get());
        setting.findViewById(R.id.tvVisionSetting).performClick();
        SettingVisActivity vis = open(setting);
        // The defaults are fast mode, 5.3, 5 m and No.
        assertTrue(checked(vis, R.id.rdFast) && checked(vis, R.id.rb53) && checked(vis, R.id.rb50m)
                && checked(vis, R.id.rbNo));
        // A choice left without Save is dropped, so the model type stays 0.
        vis.findViewById(R.id.rbNormal).performClick();
        vis.finish();
        assertEquals(0, DataCenter.getInstance().getModelType());

        // The finally block puts back 0, 53, 5 and false, so later tests see the defaults even if
        // an assertion here fails.
        try {
            setting.findViewById(R.id.tvVisionSetting).performClick();
            vis = open(setting);
            assertTrue(checked(vis, R.id.rdFast));
            for (int id : new int[]{R.id.rbNormal, R.id.rb51, R.id.rb30m, R.id.rbYes}) {
                vis.findViewById(id).performClick();
            }
            assertFalse(checked(vis, R.id.rdFast) || checked(vis, R.id.rb53) || checked(vis, R.id.rb50m));
            vis.findViewById(R.id.btSave).performClick();
            assertTrue(vis.isFinishing());
            DataCenter kept = DataCenter.getInstance();
            // Each saved value traces to a radio button: rbNormal gives model type 1, rb51 gives
            // 51, rb30m gives 3 and rbYes gives true.
            assertEquals(1, kept.getModelType());
            assertEquals(51, kept.getVisionEnd());
            assertEquals(3, kept.getVisionDistance());
            assertTrue(kept.isVisionTypeDown4());

            // Reopening the screen must show the stored choices, not the defaults.
            setting.findViewById(R.id.tvVisionSetting).performClick();
            vis = open(setting);
            assertTrue(checked(vis, R.id.rbNormal) && checked(vis, R.id.rb51) && checked(vis, R.id.rb30m)
                    && checked(vis, R.id.rbYes));
        } finally {
            DataCenter.getInstance().setModelType(0);
            DataCenter.getInstance().setVisionEnd(53);
            DataCenter.getInstance().setVisionDistance(5);
            DataCenter.getInstance().setVisionTypeIsDown4(false);
        }
    }

    /** The version checks at start (local server) and from Settings (version server). */
    @Test
    public void versionChecksShowLatestOrUpdate() throws Exception {
        // The installed versionName is set to 0.9 before login. The start-up check is then sent
        // with 0.9 and answered with a newer release, which shows the new-version dialog.
        String installed = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(installed).versionName = "0.9";
        MainActivity main = loggedIn().get();
        ScreeningSession.waitFor(() -> ScreeningSession.dialogTexts().contains("app发布新版本啦"));
        List<JsonObject> asked = server.received("/versions/localQueryVersion");
        assertEquals("0.9", asked.get(0).get("version").getAsString());
        ShadowDialog.getLatestDialog().dismiss();

        SettingActivity setting = openSettings(main);
        // The check from Settings goes to the version server with type 2 and offers v1.0. The
        // positive button starts the download, seen as a request for /apk/app-release.apk.
        setting.findViewById(R.id.tvVersionUpdate).performClick();
        ScreeningSession.waitFor(() -> ScreeningSession.dialogTexts().contains("更新版本: v1.0"));
        JsonObject query = server.received("/center/admin/versions/queryVersions").get(0);
        assertEquals("2", query.get("type").getAsString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreeningSession.waitFor(() -> !server.received("/apk/app-release.apk").isEmpty());

        // With 1.0 installed the same check reports the latest version and shows V1.0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(installed).versionName = "1.0";
        setting.findViewById(R.id.tvVersionUpdate).performClick();
        ScreeningSession.waitFor(() -> ScreeningSession.dialogTexts().contains(setting.getString(R.string.version_latest)));
        assertTrue(ScreeningSession.dialogTexts().contains("V1.0"));
    }

    /** Logout closes the app's screens and opens the login screen. */
    @Test
    public void logoutReturnsToLogin() throws Exception {
        MainActivity main = loggedIn().get();
        SettingActivity setting = openSettings(main);
        setting.findViewById(R.id.btLogout).performClick();
        ScreeningSession.waitFor(() -> true);
        // Logout must finish both screens; the login screen is started from Settings.
        assertTrue(main.isFinishing() && setting.isFinishing());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
