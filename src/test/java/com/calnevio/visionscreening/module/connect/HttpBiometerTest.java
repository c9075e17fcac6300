/*
 * Runs three network biometer flows from login to upload. In the first, the instrument posts its
 * reading to an HTTP server the app runs on the phone; in the second, the app pulls the reading
 * from an HTTP service; in the third, the app reads an exported file on an SMB share. Each flow
 * picks the device's drawer entry, waits for its link to come up, leaves with a device type and
 * opens the axial screen for the student. It then checks the rows and the uploaded axial lengths
 * through assertUploaded.
 */
package com.calnevio.visionscreening.module.connect;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static com.calnevio.visionscreening.module.connect.NetInstrumentScreens.chooseDevice;
import static com.calnevio.visionscreening.module.connect.NetInstrumentScreens.leave;
import static com.calnevio.visionscreening.module.connect.NetInstrumentScreens.measure;
import static com.calnevio.visionscreening.module.connect.NetInstrumentScreens.rows;
import static com.calnevio.visionscreening.module.connect.NetInstrumentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calnevio.device.http.HttpServerCenter;
import com.calnevio.device.http.zeiss.ZeissHttpCenter;
import com.calnevio.device.netshare.NetShareZeissCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.axial.BioMeasureActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.device.HttpPullPeer;
import standin.device.HttpPushPeer;

/** Biometers on the network, from the app's start: link screen, a stand-in's reading, the axial rows, upload. */
@RunWith(RobolectricTestRunner.class)
public class HttpBiometerTest {

    /**
     * The address the instrument peers use; NetInstrumentScreens puts the phone's Wi-Fi on the
     * same subnet, ending in 200.
     */
    private static final String IP = ScreeningSession.IP;

    @Test
    public void suoweiBiometerPostsToThePhone() throws Exception {
        MainActivity main = NetInstrumentScreens.start();
        ConnectIpActivity link = chooseDevice(main, 105, ConnectIpActivity.class);
        // The app's own HTTP server must be alive before the link screen is left, since the post
        // below needs it listening.
        waitFor(() -> HttpServerCenter.getInstance().isAlive());
        leave(link, "SW-9000");
        BioMeasureActivity screen = measure(main, R.id.rlAxial, BioMeasureActivity.class);

        // The reading goes to port 9988 on the shared address. The reply must read exactly as
        // asserted next: status code, then the JSON body.
        String reply = HttpPushPeer.post("http://" + IP + ":9988/",
                Files.readAllBytes(Paths.get("stubs/devices/suowei-biometer.json")));
        assertEquals("200 {\"code\":0}", reply);
        // The row lists the two axial lengths in the reverse order of the upload, which is right
        // then left: 23.41 23.58 on screen, 23.58 23.41 sent.
        waitFor(() -> rows(screen.findViewById(R.id.rvBioMeasure)).contains(screen.getString(R.string.axial_length) + " 23.41 23.58"));
        assertTrue(rows(screen.findViewById(R.id.rvBioMeasure)).contains(screen.getString(R.string.white_2_white_distance) + " 11.9 11.8"));
        assertUploaded(screen, "23.58 23.41");
    }

    @Test
    public void zeissServicePulledByThePhone() throws Exception {
        // The service is started before the app so that the pull, after the address is confirmed,
        // finds it on port 80. The finally block stops it even when an assertion fails, freeing
        // the port for later tests.
        HttpPullPeer zeiss = new HttpPullPeer(IP, 80)
                .serve("/data.json", Files.readAllBytes(Paths.get("stubs/devices/zeiss.json")), "application/json");
        zeiss.start();
        try {
            MainActivity main = NetInstrumentScreens.start();
            ConnectIpActivity link = chooseDevice(main, 104, ConnectIpActivity.class);
            ((EditText) link.findViewById(R.id.tv_eqip)).setText(IP);
            link.findViewById(R.id.btn_isdone).performClick();
            waitFor(() -> ZeissHttpCenter.getInstance().isConnected());
            leave(link, "IOLMaster");
            BioMeasureActivity screen = measure(main, R.id.rlAxial, BioMeasureActivity.class);

            // The start tap makes the app fetch the reading. The rows then show 23.66 23.74, and
            // the upload carries 23.74 23.66.
            tap(screen.findViewById(R.id.tvStart2));
            waitFor(() -> rows(screen.findViewById(R.id.rvBioMeasure)).contains(screen.getString(R.string.axial_length) + " 23.66 23.74"));
            assertTrue(rows(screen.findViewById(R.id.rvBioMeasure)).contains(screen.getString(R.string.corneal_curvature_r1) + " 7.80 7.86"));
            assertUploaded(screen, "23.74 23.66");
        } finally {
            zeiss.stop();
        }
    }

    /**
     * Zeiss export on an SMB share (samba, started by stubs/smb-share.sh when smbd is installed). Without smbd nothing
     * listens on the share's address and the app must say so and count the device as unlinked.
     */
    @Test
    public void zeissExportPulledFromTheShare() throws Exception {
        // Whether the share can run depends only on smbd being installed. The script must exit
        // with 0 when it starts the share; the exit code of its stop is not checked.
        boolean share = new File("/usr/sbin/smbd").exists();
        if (share) {
            assertEquals(0, new ProcessBuilder("bash", "stubs/smb-share.sh", "start", IP, "--no-install").inheritIO().start().waitFor());
        }
        try {
            MainActivity main = NetInstrumentScreens.start();
            ConnectIpActivity link = chooseDevice(main, 106, ConnectIpActivity.class);
            ((EditText) link.findViewById(R.id.tv_eqip)).setText(IP);
            link.findViewById(R.id.btn_isdone).performClick();
            // With no share, the link attempt must end in a dialog with that text and the device
            // must stay unlinked. Returning here skips the rest, and the finally block does
            // nothing because share is false.
            if (!share) {
                waitFor(() -> NetInstrumentScreens.latestDialogText().contains("导出文件不存在"));
                assertFalse(NetShareZeissCenter.getInstance().isConnected());
                return;
            }
            waitFor(() -> NetShareZeissCenter.getInstance().isConnected());
            leave(link, "IOLMaster");
            BioMeasureActivity screen = measure(main, R.id.rlAxial, BioMeasureActivity.class);

            tap(screen.findViewById(R.id.tvStart2));
            waitFor(() -> rows(screen.findViewById(R.id.rvBioMeasure)).contains(screen.getString(R.string.axial_length) + " 23.77 23.81"));
            assertTrue(rows(screen.findViewById(R.id.rvBioMeasure)).contains(screen.getString(R.string.chamber_depth) + " 3.22 3.25"));
            assertUploaded(screen, "23.81 23.77");
        } finally {
            if (share) {
                new ProcessBuilder("bash", "stubs/smb-share.sh", "stop", IP).inheritIO().start().waitFor();
            }
        }
    }

    /** Submits; the screening server gets the axial lengths "right left". */
    private static void assertUploaded(BioMeasureActivity screen, String axial) throws Exception {
        // Waits for the first upload post, then compares its right and left axial fields, joined
        // by a space, with the expected pair.
        tap(screen.findViewById(R.id.btnCommit));
        waitFor(() -> !NetInstrumentScreens.server.received("/v3/admin/screening/uploadBioInfo").isEmpty());
        JsonObject up = NetInstrumentScreens.server.received("/v3/admin/screening/uploadBioInfo").get(0);
        assertEquals(axial, up.get("bioOdAl").getAsString() + " " + up.get("bioOsAl").getAsString());
    }
}
