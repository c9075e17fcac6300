package com.calnevio.visionscreening.module.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.device.base.DeviceInfo;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.common.adapter.ChooseDeviceAdapter;
import com.calnevio.visionscreening.module.main.LoginActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.vision.VisionResultActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.server.ScreeningServer;

/** Screening-flow test support: from the app's start through the drawer and a Home tile to the student screen. */
public final class StudentPickScreens {

    private StudentPickScreens() {
    }

    /** The stand-in of the last {@link #startWithDevice} call. */
    public static ScreeningServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * ScreeningSession.startLoggedIn's steps, keeping the stand-in, with all the permissions the screens ask
     * for granted and a device picked in the drawer.
     */
    public static MainActivity startWithDevice(int devCode) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        server = ScreeningSession.startServer();
        ScreeningSession.hostConnectService();
        LoginActivity login = ScreeningSession.connect();
        ScreeningSession.waitOutClickGuard();
        Intent intent = ScreeningSession.login(login, ScreeningSession.ACCOUNT, ScreeningSession.PASSWORD);
        assertNotNull("login failed", intent);
        MainActivity main = build(MainActivity.class, intent);
        RecyclerView devices = main.findViewById(R.id.rlDevList);
        List<DeviceInfo> list = ((ChooseDeviceAdapter) devices.getAdapter()).getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDevCode() == devCode) {
                layout(devices);
                devices.findViewHolderForAdapterPosition(i + 1).itemView.performClick(); // row 0 is the header
                return main;
            }
        }
        throw new AssertionError("no device " + devCode + " in the drawer");
    }

    /** Taps a Home tile and opens the student screen it starts, its class list loaded. */
    public static SelectOrScanActivity openTile(MainActivity main, int tileId) {
        main.findViewById(tileId).performClick();
        SelectOrScanActivity select = next(main, SelectOrScanActivity.class);
        ScreeningSession.waitFor(() -> rows(select.findViewById(R.id.rcyStudentData)).size() > 0);
        return select;
    }

    /** Builds the activity that {@code from} started last, which must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        ScreeningSession.waitFor(() -> true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    /** Creates and resumes the activity (closed again by {@link #closeAll}). */
    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * For @After: destroys the screens the test opened, so that their event-bus observers do not answer
     * the next test's events, and forgets the app-wide state a new app process would not have.
     */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        opened.clear();
        DataCenter.getInstance().setCurClassList(null);
        DataCenter.getInstance().setCurClassInfo(null);
        DataCenter.getInstance().destroy();
    }

    /** Taps a student of the class list, at a user's pace (see ScreeningSession.waitOutClickGuard). */
    public static void tapStudent(SelectOrScanActivity select, String name) throws Exception {
        tapRow(select.findViewById(R.id.rcyStudentData), name);
    }

    /**
     * Taps the student, picks the glasses type in the popup (R.id.clOkl with two lens powers for ortho-k)
     * and returns the vision form it opens.
     */
    public static VisionResultActivity visionForm(SelectOrScanActivity select, String name, int glasses,
                                                  String... lensPowers) throws Exception {
        tapStudent(select, name);
        ScreeningSession.waitFor(() -> popupView(select, R.id.rgGlasses) != null);
        popupView(select, glasses).performClick();
        if (lensPowers.length == 2) {
            ((EditText) popupView(select, R.id.etLeftEye)).setText(lensPowers[0]);
            ((EditText) popupView(select, R.id.etRightEye)).setText(lensPowers[1]);
        }
        ScreeningSession.waitOutClickGuard();
        popupView(select, R.id.btOK).performClick();
        return next(select, VisionResultActivity.class);
    }

    /** The names in a student list (rows of item_student_data*), in order. */
    public static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvTableName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Taps the row of a list (student, device or popup entry) holding the given text. */
    public static void tapRow(RecyclerView list, String text) {
        ScreeningSession.waitOutClickGuard();
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A view of the topmost popup window of the activity that has the id, or null. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V popupView(Activity activity, int id) {
        ScreeningSession.waitFor(() -> true);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && windows.get(i).getContext() == activity) {
                return (V) view;
            }
        }
        return null;
    }

    /** A PNG file holding a QR code of the text, for the scanner stand-in's qrcode.image property. */
    public static File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("student-qr", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The last request the app sent to the stand-in at this path. */
    public static JsonObject lastRequest(String path) {
        List<JsonObject> requests = server.received(path);
        assertTrue("nothing sent to " + path, !requests.isEmpty());
        return requests.get(requests.size() - 1);
    }

    /** Posts straight to the screening-server stand-in, as another screener's device would. */
    public static void postToServer(String path, String contentType, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://" + ScreeningSession.IP + ":8088" + path)
                .openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", contentType);
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /** Every text shown under the view (a row, a dialog's decor view), depth first. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Lays the view out on a phone-sized area (lists and popups are not laid out by themselves here). */
    public static View layout(View view) {
        ScreeningSession.waitFor(() -> true);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2400);
        return view;
    }
}
