package com.calnevio.visionscreening;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.calnevio.base.util.ButtonUtils;
import com.calnevio.base.util.SPUtils;
import com.calnevio.visionscreening.common.utils.ConnectService;
import com.calnevio.visionscreening.module.main.LoginActivity;
import com.calnevio.visionscreening.module.main.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.server.ScreeningServer;

/**
 * Test support: the screening-server stand-in on 127.0.0.1:8088 (fresh per test) and the way in through the real
 * screens, from the launcher LoginActivity to MainActivity.
 */
public final class ScreeningSession {

    public static final String ACCOUNT = "screener";
    public static final String PASSWORD = "vision2026";

    /** The stand-in's address; a loopback address of its own lets several test runs share this machine. */
    public static final String IP = System.getProperty("vs.test.ip", "127.0.0.1");

    private static ScreeningServer server;
    private static ActivityController<MainActivity> main;

    private ScreeningSession() {
    }

    /** Starts a fresh stand-in (seeded from stubs/screening-data.json) on an app left as a fresh install. */
    public static ScreeningServer startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        // app statics outlive a test in Robolectric: SPUtils' cached preference files and utilcode's application
        // belong to an earlier test's application, and an earlier MainActivity's event-bus observers would answer
        // this test's events (its lifecycle ends them; destroying it would unregister receivers of a gone app)
        Field cached = SPUtils.class.getDeclaredField("INSTANCES");
        cached.setAccessible(true);
        ((Map<?, ?>) cached.get(null)).clear();
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        if (main != null) {
            ((LifecycleRegistry) main.get().getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
            main = null;
        }
        server = new ScreeningServer(IP, 8088, new File("stubs/screening-data.json"));
        server.start(5000, false);
        return server;
    }

    /** The texts of the latest dialog, if it is showing, each followed by '|'. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The stand-in that startServer started. */
    public static ScreeningServer server() {
        return server;
    }

    /** Runs the main looper until the condition holds (background work such as HTTP calls posts back to it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the app's guard against double taps (ButtonUtils.isFastClick: login, next screen, submit) has let
     * 500 ms pass since the last tap it took, as a user's pace would.
     */
    public static void waitOutClickGuard() {
        waitFor(() -> System.currentTimeMillis()
                - (long) ReflectionHelpers.getStaticField(ButtonUtils.class, "lastClickTime") > 550);
    }

    /** Launches LoginActivity, connects to the stand-in in its server dialog and leaves the dialog closed. */
    public static LoginActivity connect() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog ipDialog = ShadowDialog.getLatestDialog();
        ((EditText) ipDialog.findViewById(R.id.etIp)).setText(IP);
        ipDialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> !ipDialog.isShowing());
        return login;
    }

    /** Logs in with the given account on a connected LoginActivity; returns the intent it started, if any. */
    public static Intent login(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        waitOutClickGuard();
        login.findViewById(R.id.btnLogin).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null
                || ShadowToast.shownToastCount() > toasts + 1);
        return started[0];
    }

    /** What Android does for the app's bound ConnectService (bind it, list it as running), left to Robolectric's host. */
    public static void hostConnectService() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectService service = Robolectric.buildService(ConnectService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectService.class),
                service.onBind(new Intent()));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ConnectService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
    }

    /** From the app's start to MainActivity, logged in as the seed's screener. */
    public static MainActivity startLoggedIn() throws Exception {
        return startLoggedIn(ACCOUNT, PASSWORD).get();
    }

    /** From the app's start to MainActivity, logged in with the given account; closeMain() ends it. */
    public static ActivityController<MainActivity> startLoggedIn(String account, String password) throws Exception {
        startServer();
        hostConnectService();
        Intent intent = login(connect(), account, password);
        assertTrue("login opened " + intent, intent != null
                && MainActivity.class.getName().equals(intent.getComponent().getClassName()));
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitFor(() -> true);
        return main;
    }

    /** Ends the MainActivity that startLoggedIn opened, as Android would (for a test's @After). */
    public static void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
    }
}
