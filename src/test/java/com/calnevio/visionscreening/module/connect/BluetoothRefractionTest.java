/*
 * Drives the app from a logged-in main screen through linking a bonded classic Bluetooth box,
 * reading a refraction printout it sends over SPP, and submitting that reading to the screening
 * server. The box is bonded before the device list opens. Its row is clicked, and the test waits
 * for the connected label before leaving with a device type. The printout then fills the right and
 * left lists, and the submit posts to two server endpoints.
 */
package com.calnevio.visionscreening.module.connect;

import static com.calnevio.visionscreening.module.connect.BluetoothInstruments.idle;
import static com.calnevio.visionscreening.module.connect.BluetoothInstruments.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.device.base.DeviceCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ScreeningServer;

/** Bluetooth classic (SPP): the Nidek box (57) sends its printout over RFCOMM; three readings, AVG and S.E. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothRefractionTest {

    /**
     * Runs after each test, whatever its outcome, to close the main screen that test opened.
     */
    @After
    public void closeMain() {
        BluetoothInstruments.closeMain();
    }

    @Test
    public void nidekBoxReadingReachesRowsAndUpload() throws Exception {
        MainActivity main = BluetoothInstruments.startLoggedIn();
        BluetoothInstruments.bluetoothOn();
        BluetoothDevice box = BluetoothInstruments.bonded("00:11:22:33:44:57", "HZ-BOX");

        ConnectBleActivity connect = BluetoothInstruments.chooseDevice(main, 57);
        RecyclerView devices = connect.findViewById(R.id.rl_devices);
        assertTrue(rows(devices), rows(devices).startsWith("HZ-BOX"));
        BluetoothInstruments.click(devices, 0);
        // Leaving with a device type happens only once the row shows the connected label. The type
        // typed here is the one DeviceCenter must then report.
        ScreeningSession.waitFor(() -> rows(devices).contains(connect.getString(R.string.text_ble_connected)));
        BluetoothInstruments.leaveWithDeviceType(connect, "NK-01");
        assertEquals("NK-01", DeviceCenter.getInstance().getDeviceType());

        Activity diopter = BluetoothInstruments.openRefraction(main, "王小明");
        // The printout arrives in two writes that split the right eye's readings, so the rows can
        // only match if the chunks are joined. Its AVG lines start with "<". Its S.E values equal
        // sphere plus half the cylinder, e.g. -1.25 + (-0.50 / 2) = -1.50 and -0.75 + (-0.25 / 2)
        // = -0.875, shown as -0.88.
        BluetoothInstruments.sendSpp(box,
                "@NIDEK ARK\r\nR\r\n-1.25 -0.50 180\r\n-1.25 -0.75 178\r\n",
                "-1.00 -0.50 180\r\n< -1.25 -0.50 179\r\nSE -1.50\r\nL\r\n-0.75 -0.25 90\r\n-0.75 -0.25 92\r\n"
                        + "-0.50 -0.25 90\r\n< -0.75 -0.25 91\r\nSE -0.88\r\nPD 62\r\n");
        RecyclerView right = diopter.findViewById(R.id.rvRight);
        // Each poll idles the looper for 100 ms so the SPP data can be parsed and bound before the
        // S.E row is looked for.
        ScreeningSession.waitFor(() -> {
            idle(100);
            return rows(right).contains("S.E -1.50");
        });
        assertTrue(rows(right), rows(right).contains("1 -1.25 -0.50 180 | 2 -1.25 -0.75 178 | 3 -1.00 -0.50 180 | AVG -1.25 -0.50 179"));
        assertTrue(rows(diopter.findViewById(R.id.rvLeft)), rows(diopter.findViewById(R.id.rvLeft)).contains("AVG -0.75 -0.25 91 | S.E -0.88"));

        BluetoothInstruments.tap(diopter.findViewById(R.id.btnSubmit));
        ScreeningServer server = BluetoothInstruments.server();
        // Waits on the second endpoint, then expects exactly one dioptricInfo post. Its first
        // right sphere is the first reading (-1.25), and the other endpoint's third right sphere
        // is the third reading (-1.00).
        ScreeningSession.waitFor(() -> !server.received("/admin/screening/v1/dioptricData").isEmpty());
        List<JsonObject> sent = server.received("/v3/admin/screening/dioptricInfo");
        assertEquals(1, sent.size());
        assertEquals("-1.25", sent.get(0).get("oneRightDs").getAsString());
        assertEquals("NK-01", sent.get(0).get("oneDevicenameNo").getAsString());
        assertEquals(-1.0, server.received("/admin/screening/v1/dioptricData").get(0).get("threeRightDs").getAsDouble(), 0.001);
    }
}
