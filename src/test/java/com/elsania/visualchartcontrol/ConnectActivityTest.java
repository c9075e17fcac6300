/*
 * Runs the connect screen under Robolectric against a ChartPeer, once over Wi-Fi and once over
 * Bluetooth. Both tests take the same four steps: connect and check what was pushed, disconnect
 * through a confirm dialog, get refused while another socket holds the peer, then reconnect and
 * leave with a typed device number. A shared helper does the leaving, and each test then checks
 * that DeviceCenter holds the number that was typed.
 */
package com.elsania.visualchartcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.device.base.DeviceCenter;
import com.calnevio.visionscreening.ScreeningSession;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.elsania.visualchartcontrol.client.MyBtClient;
import com.elsania.visualchartcontrol.client.MySocketClient;

import java.net.Socket;
import java.nio.ByteBuffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.chart.ChartPeer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ChartRig.ChartDevice.class, ChartRig.ChartSocket.class})
public class ConnectActivityTest {

    @After
    public void tearDown() {
        ChartRig.tearDown();
    }

    /** Over Wi-Fi: connect (settings and pad width pushed), disconnect, refusal 101, then 100 and the number. */
    @Test
    public void wifiModeConnectsAndReturnsTheDeviceNumber() throws Exception {
        ChartPeer peer = ChartRig.startPeer();
        MainActivity main = ChartRig.loggedIn();
        // Set before the screen opens, so type C is already in the settings sent on connecting.
        ConfigModel.setVisualType(main, ConnectActivity.VISUAL_C);
        ConnectActivity connect = ChartRig.openConnect(main, 2);
        ChartRig.mode(connect, true);
        TextView button = connect.findViewById(R.id.btn_isdone);

        ChartRig.type(connect, R.id.tv_eqip, ScreeningSession.IP);
        ChartRig.click(connect, R.id.btn_isdone);
        // The pad width message and the success toast must both be seen in the same poll.
        ScreeningSession.waitFor(() -> peer.received(0x07).size() == 1 && "连接成功".equals(ShadowToast.getTextOfLatestToast()));
        // type C from the settings, with the fast pattern it forces; 345 for the 15.6" chart
        assertEquals("[4, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1]",
                java.util.Arrays.toString(peer.received(0x04).get(0)));
        // The int after the code byte is read big-endian: 345 arrives as the bytes 0, 0, 1, 89.
        assertEquals(345, ByteBuffer.wrap(peer.received(0x07).get(0), 1, 4).getInt());
        assertEquals("断开", button.getText().toString());
        // Once connected, a dialog asks for the number of the connected device.
        assertTrue(ChartRig.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入所连接设备的编号") != null);

        // While the button reads disconnect, a click asks for confirmation; confirming resets the
        // label and the peer drops the link.
        ChartRig.click(connect, R.id.btn_isdone);
        ChartRig.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("连接", button.getText().toString());
        ScreeningSession.waitFor(() -> !peer.linked());

        // A second socket takes the peer first, so this connect is refused. Closing that socket at
        // the end of the try frees the peer for the final connect.
        try (Socket otherTablet = new Socket(ScreeningSession.IP, ChartPeer.PORT)) {
            ScreeningSession.waitFor(peer::linked);
            ChartRig.click(connect, R.id.btn_isdone);
            ScreeningSession.waitFor(() -> ShadowToast.showedToast("已经被别的设备连接"));
            assertEquals(0, MySocketClient.getInstance().getConnectStatus());
        }
        ScreeningSession.waitFor(() -> !peer.linked());

        ChartRig.click(connect, R.id.btn_isdone);
        ScreeningSession.waitFor(() -> "连接成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) connect.findViewById(R.id.ll_head).findViewById(R.id.et_device_type)).setText("C-17");
        leaveWithTheNumber(connect, main);
        assertEquals("C-17", DeviceCenter.getInstance().getDeviceType());
    }

    /** Over Bluetooth: the bonded chart listed, connect by tapping it, disconnect, refusal 101, then the number. */
    @Test
    public void bluetoothModeConnectsAndReturnsTheDeviceNumber() throws Exception {
        ChartPeer peer = ChartRig.startPeer();
        // Bonded before the connect screen opens, and the chart is then tapped at list position 1.
        ChartRig.bondChart();
        MainActivity main = ChartRig.loggedIn();
        ConnectActivity connect = ChartRig.openConnect(main, 1);
        ChartRig.mode(connect, false);
        RecyclerView list = connect.findViewById(R.id.rl_devices);

        ChartRig.clickItem(list, 1);
        ScreeningSession.waitFor(() -> peer.received(0x07).size() == 1 && "连接成功".equals(ShadowToast.getTextOfLatestToast()));
        // Over Bluetooth the pad width sent is 0, while Wi-Fi with the 15.6" chart sends 345.
        assertEquals(0, ByteBuffer.wrap(peer.received(0x07).get(0), 1, 4).getInt());
        assertTrue(ChartRig.find(list, connect.getString(R.string.text_ble_connected)) != null);

        ChartRig.clickItem(list, 1);
        ChartRig.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Disconnecting counts as done only when the peer has dropped the link and the Bluetooth
        // client status is back to 0.
        ScreeningSession.waitFor(() -> !peer.linked() && MyBtClient.getInstance().getConnectStatus() == 0);

        try (Socket otherTablet = new Socket(ScreeningSession.IP, ChartPeer.PORT)) {
            ScreeningSession.waitFor(peer::linked);
            ChartRig.clickItem(list, 1);
            ScreeningSession.waitFor(() -> ShadowToast.showedToast("已经被别的设备连接"));
            // Here the status is awaited, while the Wi-Fi test asserts 0 at once.
            ScreeningSession.waitFor(() -> MyBtClient.getInstance().getConnectStatus() == 0);
        }
        ScreeningSession.waitFor(() -> !peer.linked());

        ChartRig.clickItem(list, 1);
        ScreeningSession.waitFor(() -> "连接成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) list.findViewById(R.id.et_device_type)).setText("B-3");
        leaveWithTheNumber(connect, main);
        assertEquals("B-3", DeviceCenter.getInstance().getDeviceType());
    }

    /** Back while connected asks to confirm the number; 201 and the number go back to MainActivity. */
    private static void leaveWithTheNumber(ConnectActivity connect, MainActivity main) {
        // Back is consumed while connected: the screen stays open until the number dialog is
        // confirmed, then finishes with result code 201.
        assertTrue(connect.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ScreeningSession.waitFor(() -> true);
        assertFalse(connect.isFinishing());
        ChartRig.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(connect.isFinishing());
        assertEquals(201, shadowOf(connect).getResultCode());
        // Hands the 201 result to MainActivity; the tests then read the number from DeviceCenter.
        ChartRig.returnResult(connect, main);
    }
}
