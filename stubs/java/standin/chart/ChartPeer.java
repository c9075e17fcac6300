// Stand-in for the vision chart device (plain stand-in; the device can't be had here): speaks the chart protocol
// over TCP 8080 (4-byte big-endian length, then the payload) and, through attach(), over any stream pair such as an
// RFCOMM socket (a 4-byte flag 0 before the length). It answers 100 to a new link or 101 while one is held, and each
// start/next request (0x05) of the app with the next scripted answer: the row highlight (0x02), then the result row
// (0x03, or 0x09 with an extra byte); settings (0x04) choosing the manual pattern get the scripted manual row (0x08).
// Run: java -cp <class path> standin.chart.ChartPeer [host] [script file | answer...]   (see stubs/chart-script.txt)
package standin.chart;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class ChartPeer {

    public static final int PORT = 8080;

    /** Script lines: "row" or "row extra" answer one 0x05; "manual pos code..." is the manual-mode row. */
    private final List<String> answers = new ArrayList<>();
    private byte[] manualRow;
    /** Every payload the app sent, in arrival order. */
    private final List<byte[]> received = new CopyOnWriteArrayList<>();
    private volatile Link held;
    private ServerSocket server;

    public ChartPeer(List<String> script) {
        for (String line : script) {
            String[] f = line.trim().split("\\s+");
            if (line.trim().isEmpty() || f[0].startsWith("#")) {
                continue;
            }
            if (f[0].equals("manual")) {
                ByteArrayOutputStream row = new ByteArrayOutputStream();
                row.write(0x08);
                for (int i = 1; i < f.length; i++) {
                    row.write(Integer.parseInt(f[i]));
                }
                manualRow = row.toByteArray();
            } else {
                answers.add(line.trim());
            }
        }
    }

    /** Serves TCP on host:8080 until stop(). */
    public ChartPeer start(String host) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(host), PORT));
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    s.setTcpNoDelay(true);
                    attach(s.getInputStream(), s.getOutputStream(), false, s);
                }
            } catch (IOException e) {
                // stopped
            }
        }, "chart-accept");
        acceptor.start();
        return this;
    }

    public void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
        Link l = held;
        if (l != null) {
            l.close();
        }
    }

    /** A new link from the app; bt adds the 4-byte flag word of the RFCOMM framing. */
    public void attach(InputStream in, OutputStream out, boolean bt, Closeable closer) {
        Link link = new Link(in, out, bt, closer);
        synchronized (this) {
            if (held == null) {
                held = link;
                link.send(new byte[]{100});
            } else {
                link.send(new byte[]{101});
            }
        }
        link.start();
    }

    public List<byte[]> received() {
        return received;
    }

    /** The payloads of the given message type the app sent, in order. */
    public List<byte[]> received(int type) {
        List<byte[]> list = new ArrayList<>();
        for (byte[] p : received) {
            if (p.length > 0 && p[0] == type) {
                list.add(p);
            }
        }
        return list;
    }

    public boolean linked() {
        return held != null;
    }

    /** Sends one payload on the held link (dropped when none is held). */
    public void send(byte... payload) {
        Link l = held;
        if (l != null) {
            l.send(payload);
        }
    }

    /** Sends bytes as they are, framing included, on the held link (to try the app's reading rules). */
    public void sendRaw(byte... bytes) {
        Link l = held;
        if (l != null) {
            l.outbox.offer(bytes);
        }
    }

    /** The chart moves its highlight to a row: 0x02 + int32 row. */
    public void row(int row) {
        send(ByteBuffer.allocate(5).put((byte) 0x02).putInt(row).array());
    }

    /** The examinee's result row: 0x03 + int32 row, or 0x09 + int32 row + extra byte when extra is given. */
    public void result(int row, Integer extra) {
        if (extra == null) {
            send(ByteBuffer.allocate(5).put((byte) 0x03).putInt(row).array());
        } else {
            send(ByteBuffer.allocate(6).put((byte) 0x09).putInt(row).put(extra.byteValue()).array());
        }
    }

    private synchronized void answerNext() {
        if (answers.isEmpty()) {
            return;
        }
        String[] f = answers.remove(0).split("\\s+");
        int row = Integer.parseInt(f[0]);
        row(row);
        result(row, f.length > 1 ? Integer.valueOf(f[1]) : null);
    }

    private void onFrame(byte[] payload) {
        received.add(payload);
        System.out.println("chart <- " + Arrays.toString(payload));
        if (payload.length == 0) {
            return;
        }
        if (payload[0] == 0x05) {
            answerNext();
        } else if (payload[0] == 0x04 && payload.length >= 18 && ByteBuffer.wrap(payload, 1, 4).getInt() == 2
                && manualRow != null) {
            send(manualRow);
        }
    }

    /** One link: a reader thread for the app's frames and a writer thread for the chart's. */
    private class Link {
        final DataInputStream in;
        final OutputStream out;
        final boolean bt;
        final Closeable closer;
        final LinkedBlockingQueue<byte[]> outbox = new LinkedBlockingQueue<>();
        Thread reader;
        Thread writer;

        Link(InputStream in, OutputStream out, boolean bt, Closeable closer) {
            this.in = new DataInputStream(in);
            this.out = out;
            this.bt = bt;
            this.closer = closer;
        }

        void send(byte[] payload) {
            ByteBuffer frame = ByteBuffer.allocate((bt ? 8 : 4) + payload.length);
            if (bt) {
                frame.putInt(0);
            }
            outbox.offer(frame.putInt(payload.length).put(payload).array());
        }

        void start() {
            writer = new Thread(() -> {
                try {
                    while (true) {
                        out.write(outbox.take());
                        out.flush();
                    }
                } catch (IOException | InterruptedException e) {
                    close();
                }
            }, "chart-write");
            reader = new Thread(() -> {
                try {
                    while (true) {
                        if (bt && in.readInt() != 0) {
                            continue;
                        }
                        int length = in.readInt();
                        if (length < 0) {
                            throw new IOException("bad length " + length);
                        }
                        byte[] payload = new byte[length];
                        in.readFully(payload);
                        if (held == this) {
                            onFrame(payload);
                        }
                    }
                } catch (IOException e) {
                    close();
                }
            }, "chart-read");
            writer.setDaemon(true);
            reader.setDaemon(true);
            writer.start();
            reader.start();
        }

        void close() {
            synchronized (ChartPeer.this) {
                if (held == this) {
                    held = null;
                }
            }
            writer.interrupt();
            try {
                closer.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    public static void main(String[] args) throws IOException {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        List<String> script = args.length > 1 && new File(args[1]).isFile()
                ? Files.readAllLines(new File(args[1]).toPath(), StandardCharsets.UTF_8)
                : Arrays.asList(args).subList(Math.min(1, args.length), args.length);
        new ChartPeer(script).start(host);
        System.out.println("chart stand-in on " + host + ":" + PORT);
    }
}
