/*
 * execute serializes any request object to JSON with Gson, posts it to an endpoint named after its
 * class, and hands the status code and body to the given response to parse. upload streams a file
 * as the request body and reads the answer into a throwaway response. Both build their connections
 * through post, which applies the system property override and fixed timeouts. Both read answers
 * through readBody, which picks the input or error stream by status code.
 */
package com.calnenex.osdk.net.http;

import com.calnenex.osdk.net.response.BaseResponse;
import com.calnenex.osdk.net.response.ResponseParser;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 授权服务器客户端（版本校验、注册、登录、记录上传）：请求以 JSON POST 到 baseUrl/请求名
 * （checkVersion、login、register），记录文件 POST 到 uploadUrl。系统属性 cp365.ecgServer
 * （如 http://127.0.0.1:8124）在每次请求时替换地址的协议和主机，保留路径
 */
public class RecordCallbackAdapter {
    final ServerConfig serverConfig;

    public RecordCallbackAdapter(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    public void execute(Object request, BaseResponse response) throws IOException {
        // The endpoint comes from the class name: LoginRequest gives "Login" and then "login", and
        // CheckVersionRequest gives "checkVersion".
        String name = request.getClass().getSimpleName().replace("Request", "");
        HttpURLConnection connection = post(serverConfig.baseUrl + "/" + Character.toLowerCase(name.charAt(0))
                + name.substring(1), "application/json; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        try {
            // Gson serializes the request's fields, so a field added to a request class is sent as
            // well.
            out.write(new Gson().toJson(request).getBytes("UTF-8"));
        } finally {
            out.close();
        }
        response.read(connection.getResponseCode(), readBody(connection));
    }

    /** @return whether the server took the file */
    public boolean upload(String filePath, String openId, String token) {
        try {
            // openId and token go in the URL-encoded query string. A null token is sent as an
            // empty value.
            HttpURLConnection connection = post(serverConfig.uploadUrl + "?openId=" + URLEncoder.encode(openId, "UTF-8")
                    + "&token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8"), "application/octet-stream");
            OutputStream out = connection.getOutputStream();
            try {
                InputStream in = new FileInputStream(filePath);
                try {
                    byte[] buffer = new byte[8192];
                    // Copies the file in 8192-byte chunks until read reports end of file.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            } finally {
                out.close();
            }
            // This is an anonymous subclass because BaseResponse is abstract, and only the status
            // and success fields are needed.
            BaseResponse response = new BaseResponse(new ResponseParser()) {
            };
            response.read(connection.getResponseCode(), readBody(connection));
            return response.getStatusCode() == 200 && response.isSuccess();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static HttpURLConnection post(String url, String contentType) throws IOException {
        String server = System.getProperty("cp365.ecgServer");
        if (server != null) {
            url = server + url.replaceFirst("^\\w+://[^/]+", "");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read timeouts are 10 seconds each. A timeout reaches the caller as an
        // IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        return connection;
    }

    private static String readBody(HttpURLConnection connection) throws IOException {
        // Codes of 400 and above are read from the error stream, so a JSON error body still
        // reaches the parser. That stream can be null, which gives an empty body.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
        }
        // An empty body later parses to an empty JSON object, which reads as a failed response.
        return body.toString("UTF-8");
    }
}
