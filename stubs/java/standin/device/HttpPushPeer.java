// Stand-in for the instruments that post their readings to the phone's HTTP server (port 9988), which can't be had
// here: Wanling (68: /auth, then /data), HuoYan (101), SYS (102, JSON-RPC) and the Suowei biometer (105). Each
// (path, file) pair is one POST of the file's JSON, UTF-8, in order; the phone's replies are printed.
// Run: java -cp <class path> standin.device.HttpPushPeer http://<host>:9988 <path> <file> [<path> <file>...]
package standin.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class HttpPushPeer {

    /** POSTs the JSON body and returns "status body". */
    public static String post(String url, byte[] json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.getOutputStream().write(json);
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) != -1; ) {
                body.write(buf, 0, n);
            }
            in.close();
        }
        connection.disconnect();
        return status + " " + new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3 || args.length % 2 == 0) {
            System.err.println("usage: HttpPushPeer http://<host>:9988 <path> <file> [<path> <file>...]");
            System.exit(2);
        }
        for (int i = 1; i < args.length; i += 2) {
            System.out.println(args[i] + " -> " + post(args[0] + args[i], Files.readAllBytes(Paths.get(args[i + 1]))));
        }
    }
}
