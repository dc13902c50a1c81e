/*
 * Serves loopback HTTP on a cached thread pool: route dispatches each exchange by method and path,
 * and any exception becomes a 500 JSON answer before the exchange is closed. API and uploadPic
 * bodies pass through open, which hex-decodes and AES-decrypts data and requires sign to equal
 * md5Hex(md5Hex(data) + timeStamp), unless isEncrypt is "false". Every API and upload request,
 * refused ones included, is added under a lock to the shared record list. Answer files are read
 * anew for each request, from the overlay folder first. Each placeholder in them is replaced by
 * the JSON-escaped parameter, or by empty text when that parameter is absent. A single counter
 * numbers both the stored file names and the record_id values.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend, upload host and urine-strip (niaodaifu) upload host, none of
 * which can be reached here. Loopback HTTP only, JDK HttpServer + Gson.
 * <ul>
 * <li>POST /api... (form data, sign): decrypts data, checks sign, answers {@code <function>.json}
 * from the data folder with {@code ${param}} filled in, else {"code":"0000","message":""};
 * getTime (plain JSON, isEncrypt=false) gets the real server time.</li>
 * <li>POST /uploadPic (multipart file, data, sign, isEncrypt): stores the file, served at GET /files/NAME.</li>
 * <li>POST /sdk/v2/njuserdata/uploadimg (multipart): answers a record_id, or an error when usertoken or check is empty.</li>
 * <li>GET /_records: every request so far (function and parameters) as JSON.</li>
 * <li>{@link #useData}: a run's or a test's own answers, before the start's data folder.</li>
 * </ul>
 * Start: {@code java server.BackendServer <port> <dataDir>}; the app is pointed at it with
 * {@code -Dcp365.backend=http://127.0.0.1:<port>}.
 */
public class BackendServer {

    static final String KEY = "YOUR_SECRET_KEY_";
    static final int TIME_SPAN = 600000;
    static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

    /** One request as the stand-in received it. */
    public static class Record {
        public final String function;
        public final Map<String, String> params;

        Record(String function, Map<String, String> params) {
            this.function = function;
            this.params = params;
        }

        @Override
        public String toString() {
            return function + " " + params;
        }
    }

    private final File dataDir;
    private volatile File overlayDir;
    private final File filesDir;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Record> records = new ArrayList<>();
    private final AtomicInteger counter = new AtomicInteger();

    private BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.filesDir = Files.createTempDirectory("cp365-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(exchange, 500, "{\"code\":\"9999\",\"message\":\"服务器错误\"}");
                } finally {
                    exchange.close();
                }
            }
        });
        http.setExecutor(executor);
        http.start();
    }

    public static BackendServer start(int port, File dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for -Dcp365.backend. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Answers from {@code dir} first, then from the start's data folder; null drops it. */
    public void useData(File dir) {
        overlayDir = dir;
    }

    public List<Record> records() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        BackendServer server = start(port, dir);
        System.out.println("backend stand-in on " + server.getUrl() + " data " + dir.getAbsolutePath());
    }

    private void route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if ("GET".equals(method) && path.equals("/_records")) {
            send(ex, 200, new Gson().toJson(records()));
        } else if ("GET".equals(method) && path.startsWith("/files/")) {
            File f = new File(filesDir, new File(path.substring("/files/".length())).getName());
            if (f.isFile()) {
                byte[] bytes = Files.readAllBytes(f.toPath());
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
            } else {
                send(ex, 404, "{\"code\":\"404\",\"message\":\"文件不存在\"}");
            }
        } else if ("POST".equals(method) && (path.equals("/api") || path.startsWith("/api;"))) {
            handleApi(ex);
        } else if ("POST".equals(method) && path.equals("/uploadPic")) {
            handleUpload(ex);
        } else if ("POST".equals(method) && path.equals("/sdk/v2/njuserdata/uploadimg")) {
            handleNdfUpload(ex);
        } else {
            send(ex, 404, "{\"code\":\"404\",\"message\":\"not found\"}");
        }
    }

    private void handleApi(HttpExchange ex) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(readAll(ex.getRequestBody()), UTF8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Map<String, String> params = open(form.get("data"), form.get("sign"), form.get("isEncrypt"));
        if (params == null) {
            record("(refused)", form);
            send(ex, 403, "{\"code\":\"1001\",\"message\":\"签名错误\"}");
            return;
        }
        String function = params.get("function");
        record(function, params);
        if ("getTime".equals(function)) {
            JsonObject answer = answerFile(function, params);
            answer.addProperty("serverTime", System.currentTimeMillis());
            answer.addProperty("timeSpan", TIME_SPAN);
            send(ex, 200, answer.toString());
        } else {
            send(ex, 200, answerFile(function, params).toString());
        }
    }

    private void handleUpload(HttpExchange ex) throws Exception {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        readMultipart(ex, parts, fileNames);
        Map<String, String> params = open(text(parts.get("data")), text(parts.get("sign")), text(parts.get("isEncrypt")));
        if (params == null) {
            record("(refused)", textParts(parts, fileNames));
            send(ex, 403, "{\"code\":\"1001\",\"message\":\"签名错误\"}");
            return;
        }
        String name = store(parts.get("file"), fileNames.get("file"));
        params.put("file", name);
        record("uploadPic", params);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0000");
        answer.addProperty("url", getUrl() + "/files/" + name);
        answer.addProperty("message", "");
        send(ex, 200, answer.toString());
    }

    private void handleNdfUpload(HttpExchange ex) throws Exception {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        readMultipart(ex, parts, fileNames);
        Map<String, String> params = textParts(parts, fileNames);
        params.put("file", store(parts.get("file"), fileNames.get("file")));
        record("niaodaifu/uploadimg", params);
        if (params.get("check") == null || params.get("check").isEmpty() || params.get("usertoken") == null || params.get("usertoken").isEmpty()) {
            send(ex, 200, "{\"error\":\"1\",\"error_msg\":\"签名校验失败\"}");
            return;
        }
        send(ex, 200, "{\"error\":\"0\",\"data\":{\"record_id\":\"" + (100000 + counter.incrementAndGet()) + "\"}}");
    }

    /** Decrypted parameters, or null when the data can't be read or the sign is wrong. */
    private Map<String, String> open(String data, String sign, String isEncrypt) {
        if (data == null) {
            return null;
        }
        try {
            String json;
            if ("false".equals(isEncrypt)) {
                json = data;
            } else {
                json = decrypt(data);
                JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
                String timeStamp = obj.has("timeStamp") ? obj.get("timeStamp").getAsString() : "";
                if (!md5Hex(md5Hex(data) + timeStamp).equals(sign)) {
                    return null;
                }
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
            }
            return params;
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject answerFile(String function, Map<String, String> params) throws IOException {
        File overlay = overlayDir;
        File f = new File(dataDir, function + ".json");
        if (overlay != null && new File(overlay, function + ".json").isFile()) {
            f = new File(overlay, function + ".json");
        }
        if (function == null || !f.isFile()) {
            JsonObject empty = new JsonObject();
            empty.addProperty("code", "0000");
            empty.addProperty("message", "");
            return empty;
        }
        Matcher m = PLACEHOLDER.matcher(new String(Files.readAllBytes(f.toPath()), UTF8));
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = params.containsKey(m.group(1)) ? params.get(m.group(1)) : "";
            String escaped = new Gson().toJson(value);
            m.appendReplacement(sb, Matcher.quoteReplacement(escaped.substring(1, escaped.length() - 1)));
        }
        m.appendTail(sb);
        return JsonParser.parseString(sb.toString()).getAsJsonObject();
    }

    private void record(String function, Map<String, String> params) {
        synchronized (records) {
            records.add(new Record(function, params));
        }
    }

    private String store(byte[] content, String fileName) throws IOException {
        String base = fileName == null ? "file" : new File(fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        String name = System.currentTimeMillis() + "_" + counter.incrementAndGet() + "_" + base;
        Files.write(new File(filesDir, name).toPath(), content == null ? new byte[0] : content);
        return name;
    }

    static String decrypt(String hex) throws Exception {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF8), "AES"));
        return new String(cipher.doFinal(bytes), UTF8);
    }

    static String md5Hex(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8))) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** Splits a multipart/form-data body into named parts; file parts also give their file name. */
    private static void readMultipart(HttpExchange ex, Map<String, byte[]> parts, Map<String, String> fileNames) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!bm.find()) {
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        byte[] delimiter = ("--" + bm.group(1)).getBytes(UTF8);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            String headers = new String(body, start, headerEnd - start, UTF8);
            byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), content);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) {
                    fileNames.put(name.group(1), file.group(1));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> textParts(Map<String, byte[]> parts, Map<String, String> fileNames) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            if (!fileNames.containsKey(part.getKey())) {
                params.put(part.getKey(), text(part.getValue()));
            }
        }
        return params;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, UTF8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(UTF8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }
}
