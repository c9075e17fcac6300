/*
 * Runs two network refraction flows from login to upload: one instrument prints over TCP to port
 * 9100, the other sends JSON over UDP to port 7778. Each flow picks the device's drawer entry,
 * waits for the TCP or UDP side to be ready, leaves with a device type and opens the diopter
 * screen for the student. It then checks the AVG and S.E rows, the pupillary distance and the
 * uploaded fields through assertUploaded.
 */
package com.calnevio.visionscreening.module.connect;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static com.calnevio.visionscreening.module.connect.NetInstrumentScreens.chooseDevice;
import static com.calnevio.visionscreening.module.connect.NetInstrumentScreens.leave;
import static com.calnevio.visionscreening.module.connect.NetInstrumentScreens.measure;
import static com.calnevio.visionscreening.module.connect.NetInstrumentScreens.rows;
import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.device.udp.UDPCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.diopter.DiopterActivity;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import standin.device.TcpPeer;
import standin.device.UdpPeer;

/** Refraction instruments on the network, from the app's start: link screen, a stand-in's reading, rows, upload. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRefractionTest {

    private static final String DIOPTRIC_INFO = "/v3/admin/screening/dioptricInfo";

    @Test
    public void welchAllynOverTcp() throws Exception {
        MainActivity main = NetInstrumentScreens.start();
        ConnectIpActivity link = chooseDevice(main, 52, ConnectIpActivity.class);
        // The TCP server for this device must exist before the link screen is left, so the
        // printout sent later has a listener.
        waitFor(() -> TCPCenter.getInstance().getWeilunServer() != null);
        leave(link, "VS100");
        DiopterActivity screen = measure(main, R.id.rlDiopter, DiopterActivity.class);

        String reading = new String(Files.readAllBytes(Paths.get("stubs/devices/welch-allyn-vs100.txt")), US_ASCII);
        // a printout in plus-cylinder form is shown, but the screen refuses to upload it
        TcpPeer.send(ScreeningSession.IP, 9100, reading.replace("-CYL", "+CYL").replace("-1.25", "-0.75").getBytes(US_ASCII), 2000);
        waitFor(() -> rows(screen.findViewById(R.id.rvRight)).contains("-0.75"));
        NetInstrumentScreens.tap(screen.findViewById(R.id.btnSubmit));
        assertTrue(NetInstrumentScreens.latestDialogText().contains(screen.getString(R.string.remind_is_minus_cyl)));
        assertTrue(NetInstrumentScreens.server.received(DIOPTRIC_INFO).isEmpty());

        // The unchanged printout replaces the rejected one in the rows, and it is the one
        // uploaded.
        TcpPeer.send(ScreeningSession.IP, 9100, reading.getBytes(US_ASCII), 2000);
        waitFor(() -> rows(screen.findViewById(R.id.rvRight)).contains("-1.25"));
        // S.E here equals sphere plus half the cylinder: -1.25 + (-0.50 / 2) = -1.50 on the right,
        // and -1.00 + (-0.25 / 2) = -1.125, shown as -1.13, on the left.
        assertEquals("球镜 柱镜 轴位 | AVG -1.25 -0.50 180 | S.E -1.50", rows(screen.findViewById(R.id.rvRight)));
        assertEquals("球镜 柱镜 轴位 | AVG -1.00 -0.25 90 | S.E -1.13", rows(screen.findViewById(R.id.rvLeft)));
        assertEquals("62", ((TextView) screen.findViewById(R.id.tvPdV)).getText().toString());
        // In the upload the axis and pupillary distance read back as 180.0 and 62.0, while the
        // screen shows 180 and 62.
        assertUploaded(screen, "-1.25 -0.5 180.0 / -1.0 -0.25 90.0 / 62.0");
    }

    @Test
    public void wsrmk800OverUdp() throws Exception {
        MainActivity main = NetInstrumentScreens.start();
        ConnectWsrmkActivity link = chooseDevice(main, 67, ConnectWsrmkActivity.class);
        waitFor(() -> UDPCenter.getInstance().isConnected());
        leave(link, "WSRMK-800");
        DiopterActivity screen = measure(main, R.id.rlDiopter, DiopterActivity.class);

        UdpPeer.send(ScreeningSession.IP, 7778, Files.readAllBytes(Paths.get("stubs/devices/wsrmk800.json")));
        waitFor(() -> rows(screen.findViewById(R.id.rvRight)).contains("-2.25"));
        // Here -2.25 + (-0.50 / 2) = -2.50 on the right, and -2.00 + (-0.75 / 2) = -2.375, shown
        // as -2.38, on the left.
        assertEquals("球镜 柱镜 轴位 | AVG -2.25 -0.50 170 | S.E -2.50", rows(screen.findViewById(R.id.rvRight)));
        assertEquals("球镜 柱镜 轴位 | AVG -2.00 -0.75 10 | S.E -2.38", rows(screen.findViewById(R.id.rvLeft)));
        assertEquals("61", ((TextView) screen.findViewById(R.id.tvPdV)).getText().toString());
        assertUploaded(screen, "-2.25 -0.5 170.0 / -2.0 -0.75 10.0 / 61.0");
    }

    /** Submits; the screening server gets "right S C A / left S C A / PD". */
    private static void assertUploaded(Activity screen, String expected) throws Exception {
        // Takes the first post to the endpoint once any has arrived. It joins that post's
        // right-eye fields, left-eye fields and pupillary distance, with slashes between the
        // groups.
        NetInstrumentScreens.tap(screen.findViewById(R.id.btnSubmit));
        waitFor(() -> !NetInstrumentScreens.server.received(DIOPTRIC_INFO).isEmpty());
        JsonObject up = NetInstrumentScreens.server.received(DIOPTRIC_INFO).get(0);
        assertEquals(expected, String.join(" ", field(up, "oneRightDs"), field(up, "oneRightDc"), field(up, "oneRightAxis"), "/",
                field(up, "oneLeftDs"), field(up, "oneLeftDc"), field(up, "oneLeftAxis"), "/", field(up, "pupillaryDistance")));
    }

    private static String field(JsonObject upload, String name) {
        // An absent field yields null, which String.join writes as the text null, so a missing
        // field shows up in the compared string instead of throwing.
        return upload.has(name) ? upload.get(name).getAsString() : null;
    }
}
