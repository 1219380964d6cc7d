/*
 * Runs an HTTP server on localhost that answers every path from data.json, read relative to the
 * working directory. /config returns an object whose passcodes key holds, as a string, an object
 * mapping each listed passcode to baseUrl. Every other path is parsed as a form body and answered
 * by answer with a status and message, after finding the user by token, or by username for
 * FORGOT_URL. Port 0 picks a free port, which baseUrl reports, and any exception becomes a 500
 * reply with its text.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;

/**
 * Stand-in for the company's server, which can't be had. It serves the remote config at /config
 * and answers the app's form requests from the users and commissions in data.json beside it.
 * Every passcode in the config maps to this server, on this machine. Port: the system property
 * "port", 8080 by default.
 */
public class StandInServer {

    private final HttpServer http;
    private final JSONObject data;
    private final List<JSONObject> feedback = new ArrayList<JSONObject>();

    public static void main(String[] args) throws Exception {
        StandInServer server = start(Integer.parseInt(System.getProperty("port", "8080")));
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    public static StandInServer start(int port) throws Exception {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8"));
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    String path = exchange.getRequestURI().getPath();
                    String body = path.equals("/config") ? config() : answer(path, form(exchange.getRequestBody())).toString();
                    reply(exchange, 200, body);
                } catch (Exception e) {
                    reply(exchange, 500, String.valueOf(e));
                }
            }
        });
        http.start();
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The feedback recorded so far, each with username, category and message.
     */
    public synchronized List<JSONObject> feedback() {
        return new ArrayList<JSONObject>(feedback);
    }

    private String config() throws Exception {
        JSONObject passcodes = new JSONObject();
        JSONArray codes = data.getJSONArray("passcodes");
        for (int i = 0; i < codes.length(); i++) passcodes.put(codes.getString(i), baseUrl());
        return new JSONObject().put(AppConstants.KEY_PASSCODES, passcodes.toString()).toString();
    }

    private synchronized JSONObject answer(String path, Map<String, String> params) throws Exception {
        if (path.equals(AppConstants.FORGOT_URL)) {
            JSONObject user = find("username", params.get(AppConstants.PARAM_UID));
            return user == null ? status("FAILED", "No user with this user name")
                    : status("SUCCESS", "A new password has been sent to the registered mobile of " + user.getString("name"));
        }
        JSONObject user = find("token", params.get(AppConstants.KEY_TOKEN));
        if (user == null) return status("ERROR", "Your session has expired, please log in again");
        if (path.equals(AppConstants.FEEDBACK_URL)) {
            String category = params.get(AppConstants.KEY_CATEGORY);
            String message = params.get(AppConstants.KEY_MESSAGE);
            if (category == null || category.isEmpty() || message == null || message.isEmpty()) {
                return status("FAILED", "Please give a category and a message");
            }
            feedback.add(new JSONObject().put("username", user.getString("username")).put("category", category).put("message", message));
            return status("SUCCESS", "Thank you, your feedback has been recorded");
        }
        if (path.equals(AppConstants.COMMISSION_URL)) {
            return status("SUCCESS", "").put("data", user.getJSONArray("commissions"));
        }
        if (path.equals(AppConstants.USERS_URL)) {
            JSONArray names = user.getJSONArray("users");
            int offset = Integer.parseInt(params.get(AppConstants.PARAM_OFFSET));
            int end = Math.min(names.length(), offset + Integer.parseInt(params.get(AppConstants.PARAM_ROWS)));
            JSONArray rows = new JSONArray();
            for (int i = offset; i < end; i++) {
                JSONObject row = find("username", names.getString(i));
                rows.put(new JSONObject().put("username", row.getString("username")).put("name", row.getString("name"))
                        .put("balance", row.getString("balance")).put("dmrbalance", row.getString("dmrbalance")));
            }
            return status("SUCCESS", "").put("data", rows);
        }
        return status("FAILED", "Unknown request " + path);
    }

    private JSONObject find(String key, String value) throws Exception {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString(key).equals(value)) return users.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject status(String status, String message) throws Exception {
        return new JSONObject().put("status", status).put("message", message);
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
