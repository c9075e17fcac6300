// Stand-in for the TCP-client instruments, which can't be had here: the Welch Allyn screener (52, phone port 9100)
// and the Suowei Wi-Fi refractor (58, phone port 9000). It connects to the phone-side server, sends one reading as
// the device does (text, see stubs/devices/), reads the reply until the phone answers or closes, and closes.
// Run: java -cp <class path> standin.device.TcpPeer <host> <port> <reading file>
package standin.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TcpPeer {

    /** Sends the reading, half-closes, and returns what the phone answered within the wait (may be empty). */
    public static String send(String host, int port, byte[] reading, int waitMillis) throws IOException {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 5000);
            socket.getOutputStream().write(reading);
            socket.getOutputStream().flush();
            socket.shutdownOutput();
            socket.setSoTimeout(waitMillis);
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            InputStream in = socket.getInputStream();
            byte[] buf = new byte[256];
            try {
                for (int n; (n = in.read(buf)) != -1; ) {
                    reply.write(buf, 0, n);
                }
            } catch (SocketTimeoutException e) {
                // the phone keeps the link open: the reply so far is all there is
            }
            return new String(reply.toByteArray(), StandardCharsets.US_ASCII);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: TcpPeer <host> <port> <reading file>");
            System.exit(2);
        }
        byte[] reading = Files.readAllBytes(Paths.get(args[2]));
        System.out.println("reply: " + send(args[0], Integer.parseInt(args[1]), reading, 2000));
    }
}
