// Stand-in for the ECG recorder SDK's vendor licence server: it refuses every request.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ECG recorder SDK's vendor server (ServerConfig's host), a licence and sign-in
 * server that can't be had here. It refuses every request: version check, register, login and
 * record upload all get HTTP 200 {"success":false,"errorCode":1004,"message":"未授权"}. It keeps
 * the paths asked for. Start: {@code java server.LicenceServer <port>}; the SDK is pointed at it
 * with {@code -Dcp365.ecgServer=http://127.0.0.1:<port>}.
 */
public class LicenceServer {
    static final String REFUSAL = "{\"success\":false,\"errorCode\":1004,\"message\":\"未授权\"}";

    private final HttpServer http;
    private final List<String> paths = new ArrayList<>();

    private LicenceServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                while (in.read(new byte[4096]) > 0) {
                }
                synchronized (paths) {
                    paths.add(exchange.getRequestURI().getPath());
                }
                byte[] body = REFUSAL.getBytes(Charset.forName("UTF-8"));
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                exchange.close();
            }
        });
        http.start();
    }

    public static LicenceServer start(int port) throws IOException {
        return new LicenceServer(port);
    }

    /** The value for -Dcp365.ecgServer. */
    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public List<String> paths() {
        synchronized (paths) {
            return new ArrayList<>(paths);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0])).getUrl());
    }
}
