/*
 * Runs a BLE refractor with device code 59 from scan to upload. A shadowed peripheral with one
 * characteristic that can notify and take writes is advertised to the connect screen's scan, then
 * tapped and connected. A record notified in four packets must appear as averaged rows for each
 * eye on the refraction screen. The app must answer the peripheral with a write of "SUCC". On
 * submit, the upload must carry the values and the device type typed when leaving the connect
 * screen.
 */
package com.calnevio.visionscreening.module.connect;

import static com.calnevio.visionscreening.module.connect.BluetoothInstruments.idle;
import static com.calnevio.visionscreening.module.connect.BluetoothInstruments.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ScreeningServer;

/** BLE: the Suowei refractor (59) is found by a scan, notifies its record in 20-byte packets and gets "SUCC". */
@RunWith(RobolectricTestRunner.class)
public class BleRefractionTest {

    /**
     * Closes the main screen within the test, so its teardown meets the receivers it registered.
     */
    @After
    public void closeMain() {
        BluetoothInstruments.closeMain();
    }

    @Test
    public void suoweiReadingReachesRowsAndUpload() throws Exception {
        MainActivity main = BluetoothInstruments.startLoggedIn();
        BluetoothInstruments.bluetoothOn();
        // One characteristic both notifies the record and receives the app's reply.
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        // A Client Characteristic Configuration descriptor (0x2902, from the Bluetooth standard)
        // gives the app a descriptor to write when it enables notifications.
        data.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothDevice refractor = BluetoothInstruments.peripheral("00:11:22:33:44:59", "SW-800",
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), data);

        ConnectBleActivity connect = BluetoothInstruments.chooseDevice(main, 59);
        // Advertising comes after the connect screen opens, so its scan callback is already
        // registered to see the device.
        BluetoothInstruments.advertise(refractor);
        RecyclerView devices = connect.findViewById(R.id.rl_devices);
        assertTrue(rows(devices), rows(devices).startsWith("SW-800"));
        BluetoothInstruments.click(devices, 0);
        // Waits until the tapped row shows the connected text, meaning the GATT link is up.
        ScreeningSession.waitFor(() -> rows(devices).contains(connect.getString(R.string.text_ble_connected)));
        // "SW-01" typed here is the value later sent as oneDevicenameNo.
        BluetoothInstruments.leaveWithDeviceType(connect, "SW-01");

        Activity diopter = BluetoothInstruments.openRefraction(main, "王小明");
        String record = "@RS:-1.25,RC:-0.50,RA:180,RSE:-1.50,LS:-1.00,LC:-0.25,LA:90,LSE:-1.13,PD:62#";
        // Packets of 20, 20, 20 and 16 characters from the 76-character record split fields
        // midway: the first ends on the "R" of "RA" and the second on "LS:-". The screen must
        // therefore join the packets before parsing.
        BluetoothInstruments.notifyGatt(refractor, data, record.substring(0, 20), record.substring(20, 40),
                record.substring(40, 60), record.substring(60));
        RecyclerView right = diopter.findViewById(R.id.rvRight);
        // Each check lets 100 ms of fake time pass, because the screens debounce device data.
        ScreeningSession.waitFor(() -> {
            idle(100);
            // R fields go to the right-eye list: RS -1.25, RC -0.50, RA 180 and RSE -1.50 appear
            // as the AVG row with its S.E.
            return rows(right).contains("AVG -1.25 -0.50 180 | S.E -1.50");
        });
        assertTrue(rows(diopter.findViewById(R.id.rvLeft)), rows(diopter.findViewById(R.id.rvLeft)).contains("AVG -1.00 -0.25 90 | S.E -1.13"));
        // The reply "SUCC" is what the app last wrote to the peripheral after taking the record.
        assertEquals("SUCC", BluetoothInstruments.written(refractor));

        BluetoothInstruments.tap(diopter.findViewById(R.id.btnSubmit));
        ScreeningServer server = BluetoothInstruments.server();
        ScreeningSession.waitFor(() -> !server.received("/v3/admin/screening/dioptricInfo").isEmpty());
        List<JsonObject> sent = server.received("/v3/admin/screening/dioptricInfo");
        // LS -1.00 from the record is sent as the string "-1.0".
        assertEquals("-1.0", sent.get(0).get("oneLeftDs").getAsString());
        assertEquals("SW-01", sent.get(0).get("oneDevicenameNo").getAsString());
    }
}
