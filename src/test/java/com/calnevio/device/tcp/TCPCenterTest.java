/*
 * Runs TCPCenter's Suowei server on a loopback port and plays the device from a client socket. One
 * record is written in two pieces, 100 ms apart. The test checks that the parsed bean reaches the
 * data listener and that the server answers with the four bytes "SUCC". The listener feeds a
 * one-slot queue so the test thread can wait for the result, and stop shuts the server down after
 * each test so the port is free again.
 */
package com.calnevio.device.tcp;

import static org.junit.Assert.assertEquals;

import com.calnevio.device.analyser.entity.EyeResultBean;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone-side Suowei server: a record split over two packets from a peer on this machine. */
@RunWith(RobolectricTestRunner.class)
public class TCPCenterTest {

    @After
    public void stop() {
        TCPCenter.getInstance().stopSuoweiServer();
    }

    @Test
    public void suoweiRecordFromASocketIsAcknowledgedAndHandedOn() throws Exception {
        BlockingQueue<EyeResultBean> received = new ArrayBlockingQueue<>(1);
        TCPCenter.getInstance().setSuoweiDataReceiveListener(received::add);
        TCPCenter.getInstance().setSocketStatusListener(null); // the app's listener reports to a resumed screen; none here
        TCPCenter.getInstance().startSuoweiSocketServer("127.0.0.1", 19000);
        Socket peer = null;
        // The server may not be listening yet, so connecting is retried up to 50 times, 50 ms
        // apart (about 2.5 s), before giving up with peer still null.
        for (int i = 0; i < 50 && peer == null; i++) {
            try {
                peer = new Socket("127.0.0.1", 19000);
            } catch (java.net.ConnectException notYet) {
                Thread.sleep(50);
            }
        }
        try (Socket device = peer) {
            device.setSoTimeout(20000);
            OutputStream out = device.getOutputStream();
            out.write("@RS:-2.00,RC:-0.75,RA:10,".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // The pause makes it likely that the second write arrives as a separate read, so the
            // server has to join the pieces up to the closing '#'.
            Thread.sleep(100);
            out.write("LS:-1.50,LC:-0.50,LA:170,PD:63#".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // poll returns null after 20 seconds with no result, and the next line then fails with
            // a NullPointerException.
            EyeResultBean bean = received.poll(20, TimeUnit.SECONDS);
            assertEquals("-2.00", bean.getOrEyesMap().get(0).getOr_s());
            assertEquals("170", bean.getOlEyesMap().get(0).getOl_a());
            byte[] ack = new byte[4];
            InputStream in = device.getInputStream();
            // The acknowledgment is read after the bean has arrived; the 20-second socket timeout
            // bounds this blocking read.
            assertEquals(4, in.read(ack));
            assertEquals("SUCC", new String(ack, StandardCharsets.US_ASCII));
        }
    }
}
