package com.calnevio.visionscreening.module.main;

import com.calnevio.base.util.SPUtils;
import com.calnevio.visionscreening.ScreeningSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.robolectric.android.controller.ActivityController;

import standin.server.ScreeningServer;

/**
 * Shell tests' way in: the app's start up to a logged-in MainActivity, keeping the stand-in's handle, and the
 * clean-up that keeps one test's preferences and event observers out of the next.
 */
final class ShellStart {

    public static ScreeningServer server;
    private static ActivityController<MainActivity> main;

    private ShellStart() {
    }

    /** SPUtils keeps the preference files of an earlier test's application; this drops them. */
    public static void reset() throws Exception {
        Field instances = SPUtils.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
    }

    /** From the launcher to a resumed MainActivity, logged in as the seed's screener. */
    public static MainActivity loggedIn() throws Exception {
        main = ScreeningSession.startLoggedIn(ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD);
        server = ScreeningSession.server();
        return main.get();
    }

    /** MainActivity leaves the front and comes back. */
    public static void resumeMain() {
        main.pause().resume();
    }

    /** Destroys this test's MainActivity (its event-bus observers would answer the next test) and stops the stand-in. */
    public static void finish() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Restarts the stand-in on the same address from its data file with the task plan ended (as its admin would). */
    public static void endPlanOnServer() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/screening-data.json")
                .toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("plan").addProperty("ended", true);
        File file = File.createTempFile("shell-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = new ScreeningServer(ScreeningSession.IP, 8088, file);
        server.start(5000, false);
    }
}
