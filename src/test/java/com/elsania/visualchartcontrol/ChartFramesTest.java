/*
 * Checks the chart's wire format and its Bluetooth frame reader. MsgDataBean.parse and the Utils
 * int conversions are checked against fixed bytes. MyBtClient reads frames from a ChartPeer that
 * reaches it over an RFCOMM socket, which the ChartRig shadows route to the peer.
 */
package com.elsania.visualchartcontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.calnevio.visionscreening.ScreeningSession;
import com.elsania.visualchartcontrol.client.MyBtClient;
import com.elsania.visualchartcontrol.client.SocketActionListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.chart.ChartPeer;

/**
 * Both shadows are needed: ChartDevice hands out a socket wired to the peer, and ChartSocket ends
 * both streams on close so the reader sees the link go down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ChartRig.ChartDevice.class, ChartRig.ChartSocket.class})
public class ChartFramesTest {

    /** Frames: a 4-byte big-endian length of the payload alone; ints big-endian, -1 (blank) included. */
    @Test
    public void framesAndIntsAreBigEndian() {
        // 300 bytes of payload give 304 bytes in all; the prefix 0,0,1,44 is 300 as 1×256+44, and
        // the payload's first byte, 4, follows it.
        byte[] payload = new byte[300];
        payload[0] = 0x04;
        byte[] frame = new MsgDataBean(payload).parse();
        assertEquals(304, frame.length);
        assertArrayEquals(new byte[]{0, 0, 1, 44, 4}, Arrays.copyOf(frame, 5));
        // 345 is 1×256+89, so the last byte is 0x59; -1 becomes four 0xFF bytes and converts back
        // to -1.
        assertArrayEquals(new byte[]{0, 0, 1, 0x59}, Utils.intToByteArray(345));
        assertArrayEquals(new byte[]{-1, -1, -1, -1}, Utils.intToByteArray(-1));
        assertEquals(0x12345678, Utils.byteArrayToInt(new byte[]{0x12, 0x34, 0x56, 0x78}));
        assertEquals(-1, Utils.byteArrayToInt(Utils.intToByteArray(-1)));
    }

    /** RFCOMM reading: flag word 0 then length; another flag word is skipped alone; a negative length drops the link. */
    @Test
    public void bluetoothFramesAreReadByFlagAndLength() throws Exception {
        ChartPeer peer = ChartRig.startPeer();
        ChartRig.bondChart();
        List<byte[]> read = new CopyOnWriteArrayList<>();
        boolean[] down = {false};
        MyBtClient client = MyBtClient.getInstance();
        client.init(new SocketActionListener() {
            public void onConnected() {
            }

            public void onDisConnect() {
                down[0] = true;
            }

            public void onConnecting() {
            }

            public void onSocketRead(byte[] data) {
                read.add(data);
            }

            public void onSocketWrite() {
            }
        });
        try {
            client.connect(ChartRig.CHART_MAC);
            ScreeningSession.waitFor(() -> read.size() == 1);
            assertArrayEquals(new byte[]{100}, read.get(0));
            client.send(new MsgDataBean(new byte[]{5}));
            ScreeningSession.waitFor(() -> peer.received(5).size() == 1);

            // Flag word 7 is skipped alone; flag 0 with length 2 gives the frame {2,9}; flag 0
            // with length 0 gives an empty frame, so two more reads follow the first.
            peer.sendRaw(new byte[]{0, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0, 2, 2, 9, 0, 0, 0, 0, 0, 0, 0, 0});
            ScreeningSession.waitFor(() -> read.size() == 3);
            assertArrayEquals(new byte[]{2, 9}, read.get(1));
            assertEquals(0, read.get(2).length);

            // Flag 0 followed by length -2 ends the link: onDisConnect runs and the connect status
            // falls to 0.
            peer.sendRaw(new byte[]{0, 0, 0, 0, -1, -1, -1, -2});
            ScreeningSession.waitFor(() -> down[0]);
            assertEquals(0, client.getConnectStatus());
        } finally {
            ChartRig.tearDown();
        }
    }
}
