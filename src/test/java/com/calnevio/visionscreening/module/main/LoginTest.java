/*
 * Drives LoginActivity and MainActivity under Robolectric against the screening server that
 * ScreeningSession starts on ScreeningSession.IP, port 8088, and judges the outcome by toasts,
 * dialogs, preferences and started intents. Each test begins with ShellStart.reset, which empties
 * SPUtils' cached instances so preferences tied to an earlier test's application are not reused.
 * Each test ends with ShellStart.finish, which destroys any MainActivity it built and stops the
 * server it holds. The confirm and clickLogin helpers note the toast count before a click and wait
 * for it to grow, because the server's reply can come after performClick returns.
 */
package com.calnevio.visionscreening.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.calnevio.base.util.SPUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.MyApplication;
import com.calnevio.visionscreening.common.receiver.BluetoothStateReceiver;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start, choosing the server, login, password show/hide and remember-password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void reset() throws Exception {
        // Must run before the test touches SPUtils; otherwise a cached instance from the previous
        // test's application could hand back its stored IP_CONNECT or Account.
        ShellStart.reset();
    }

    @After
    public void finish() {
        // Runs even after a failed assertion, and does nothing for parts a test never set up,
        // since ShellStart.finish skips a null activity or server.
        ShellStart.finish();
    }

    @Test
    public void appStartsAtLauncherLoginAndMainHoldsReceiversAndService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The package's launch intent resolves to LoginActivity, which shows that it is the
        // manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // Storing an address first lets the checks below see it prefilled in the etIp field of the
        // server dialog that LoginActivity shows at setup.
        SPUtils.getInstance().put("IP_CONNECT", ScreeningSession.IP);
        Robolectric.buildActivity(LoginActivity.class, launch).setup();
        Dialog ipDialog = ShadowDialog.getLatestDialog();
        assertTrue(ipDialog.isShowing());
        assertEquals(ScreeningSession.IP, ((EditText) ipDialog.findViewById(R.id.etIp)).getText().toString());

        // loggedIn goes through its own login via ScreeningSession and returns the resumed
        // MainActivity, whose conn is the service connection checked below.
        MainActivity main = ShellStart.loggedIn();
        assertTrue(hasBluetoothReceiver(app));
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(main.conn));
        // Called inside the test so that the unregistering and unbinding done on destroy can be
        // observed; the later @After call then finds nothing left to do.
        ShellStart.finish();
        assertFalse(hasBluetoothReceiver(app));
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(main.conn));
    }

    /**
     * Scans every receiver registered on the shadow application, whatever its intent filter, and
     * returns false when the list is empty.
     */
    private static boolean hasBluetoothReceiver(Application app) {
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof BluetoothStateReceiver) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void serverDialogTellsUnreachableNonServerAndServerApart() throws Exception {
        ScreeningSession.startServer().stop(); // stops an earlier test's stand-in too: nothing answers on the address
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog ipDialog = ShadowDialog.getLatestDialog();
        ((EditText) ipDialog.findViewById(R.id.etIp)).setText(ScreeningSession.IP);

        // First case: nothing listens on the address, so the connection fails and the cant_connect
        // toast is shown.
        assertEquals(login.getString(R.string.txt_cant_connect), confirm(ipDialog));
        // A bare MockWebServer on the same address and port answers 404, so something is reachable
        // but it is not the screening server.
        MockWebServer notScreening = new MockWebServer();
        notScreening.enqueue(new MockResponse().setResponseCode(404));
        notScreening.start(InetAddress.getByName(ScreeningSession.IP), 8088);
        try {
            assertEquals(login.getString(R.string.txt_cant_serve), confirm(ipDialog));
        } finally {
            // Shut down in finally so that a failed assertion does not leave port 8088 taken when
            // the real server is started below.
            notScreening.shutdown();
        }
        // After both failures the dialog stays open and no address is saved under IP_CONNECT.
        assertTrue(ipDialog.isShowing());
        assertEquals("", SPUtils.getInstance().getString("IP_CONNECT"));

        // Only when the screening server answers does the dialog close and the address get stored.
        ScreeningSession.startServer();
        assertEquals(login.getString(R.string.txt_can_serve), confirm(ipDialog));
        assertFalse(ipDialog.isShowing());
        assertEquals(ScreeningSession.IP, SPUtils.getInstance().getString("IP_CONNECT"));
    }

    /**
     * Counting toasts first lets the wait also detect a new toast whose text matches the previous
     * one, such as two cant_connect results in a row; the latest toast's text is returned.
     */
    private static String confirm(Dialog ipDialog) {
        int toasts = ShadowToast.shownToastCount();
        ipDialog.findViewById(R.id.tvConfirm).performClick();
        ScreeningSession.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginOpensMainWithUserClassesPlanFlagAndUserDatabase() throws Exception {
        ScreeningSession.startServer();
        // connect returns a LoginActivity that is already past the server dialog; login fills in
        // the fields, submits them and returns the intent that was started next.
        LoginActivity login = ScreeningSession.connect();
        Intent main = ScreeningSession.login(login, "nurse", "health2026");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("nurse", DataCenter.getInstance().getCurrentUser().username);
        // The plan flag of 2 and the two classes under that grade key are what the server's seed
        // data gives this user.
        assertEquals(2, DataCenter.getInstance().getPlanFlag());
        assertEquals(2, DataCenter.getInstance().getClazzInfo().get("一年级").size());
        assertEquals("nurse", SPUtils.getInstance().getString("Account"));
        // The database file exists under the login activity's database path once login has
        // succeeded.
        assertTrue(login.getDatabasePath("8Screening.db").exists());
    }

    @Test
    public void loginChecksEmptyFieldsAndShowsTheServersRefusal() throws Exception {
        ScreeningSession.startServer();
        LoginActivity login = ScreeningSession.connect();
        // The empty account is checked before the empty password, and each shows its own hint as a
        // toast. A wrong password reaches the server, and the server's refusal text is shown as
        // is.
        assertEquals(login.getString(R.string.input_hint_account), clickLogin(login, "", "vision2026"));
        assertEquals(login.getString(R.string.input_hint_pwd), clickLogin(login, "screener", ""));
        assertEquals("账号或密码错误", clickLogin(login, "screener", "vision2025"));
        // None of the three attempts started another activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Both fields are overwritten on every call, so text from an earlier attempt never carries
     * into the next one.
     */
    private static String clickLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btnLogin).performClick();
        ScreeningSession.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordShowHideAndRememberedPasswordRefilledNextTime() throws Exception {
        ScreeningSession.startServer();
        LoginActivity login = ScreeningSession.connect();
        EditText pwd = login.findViewById(R.id.etPwd);
        // ivClearText toggles password visibility: the first click shows plain text and the second
        // masks it again.
        login.findViewById(R.id.ivClearText).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.ivClearText).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Tapping layoutAgree before logging in is what makes the login store remember_pwd and the
        // credentials.
        login.findViewById(R.id.layoutAgree).performClick();
        ScreeningSession.login(login, ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD);
        assertTrue(SPUtils.getInstance().getBoolean("remember_pwd"));
        // A fresh LoginActivity in the same test reads the saved preferences and refills both
        // fields.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(ScreeningSession.ACCOUNT, ((EditText) again.findViewById(R.id.etAccount)).getText().toString());
        assertEquals(ScreeningSession.PASSWORD, ((EditText) again.findViewById(R.id.etPwd)).getText().toString());
    }
}
