// Stand-in for the WSRMK-800 refractor (67), which can't be had here: it sends one reading, a JSON datagram in the
// device's own keys (see stubs/devices/wsrmk800.json), to the phone's UDP listener; the phone never answers.
// Run: java -cp <class path> standin.device.UdpPeer <host> <port> <reading file>
package standin.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class UdpPeer {

    public static void send(String host, int port, byte[] reading) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(reading, reading.length, InetAddress.getByName(host), port));
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: UdpPeer <host> <port> <reading file>");
            System.exit(2);
        }
        send(args[0], Integer.parseInt(args[1]), Files.readAllBytes(Paths.get(args[2])));
    }
}
