// Stand-in for the instruments the phone pulls from over HTTP, which can't be had here: the Welch Allyn CSV service
// (53, GET /data.csv) and the Zeiss biometer service (104, GET /data.json). It serves each given file at its path
// on <address>:80 (the app's URL has no port) until stopped; the address is the one typed in ConnectIpActivity.
// Run (root, for port 80): java -cp <class path> standin.device.HttpPullPeer <address> <path> <file> [<path> <file>...]
package standin.device;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class HttpPullPeer {

    private final HttpServer server;

    public HttpPullPeer(String address, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
    }

    /** Serves the body at the path, replacing what was served there before. */
    public HttpPullPeer serve(String path, final byte[] body, final String contentType) {
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException e) {
            // nothing served there yet
        }
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return this;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3 || args.length % 2 == 0) {
            System.err.println("usage: HttpPullPeer <address> <path> <file> [<path> <file>...]");
            System.exit(2);
        }
        HttpPullPeer peer = new HttpPullPeer(args[0], 80);
        for (int i = 1; i < args.length; i += 2) {
            peer.serve(args[i], Files.readAllBytes(Paths.get(args[i + 1])),
                    args[i].endsWith(".csv") ? "text/csv; charset=utf-8" : "application/json; charset=utf-8");
        }
        peer.start();
        System.out.println("serving on http://" + args[0] + "/ (Ctrl-C stops)");
    }
}
