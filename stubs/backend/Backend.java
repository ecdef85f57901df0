/*
 * Stand-in for the app's own PHP backend, which can't be had: one small program that answers every
 * name the app calls (api.example, spin.example, spin.app.example, server.example: stubs/hosts
 * points them at this machine) over http on port 80 and https on port 443, with one user table and
 * one history table in memory. The update messages come from stubs/backend/updates.txt.
 *
 * Start it from the project's folder, after a build has made the https certificate:
 *   java stubs/backend/Backend.java target/backend.p12
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    static final char[] PASSWORD = "changeit".toCharArray();
    /** New users start with this many scratch cards (invc). */
    static final String FIRST_SCRATCH_CARDS = "5";

    /** The user table: email -> name, email, address, vc, clicks, invc, AccountNumber. */
    static final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    /** The history table: name (the user's email), email (what was earned), website (when). */
    static final List<Map<String, String>> history = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
        for (HttpServer server : List.of(http, https)) {
            server.createContext("/", Backend::handle);
            server.start();
        }
        System.out.println("Backend answering on ports 80 and 443");
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String answer = answer(exchange.getRequestURI().getPath(), params);
        int status = answer == null ? 404 : 200;
        byte[] body = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        String type = answer != null && answer.startsWith("{") ? "application/json" : "text/plain";
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static synchronized String answer(String path, Map<String, String> p) throws IOException {
        Map<String, String> user = users.get(p.getOrDefault("email", p.get("id")));
        switch (path) {
            case "/register.php":
                if (user == null) {
                    user = new LinkedHashMap<>();
                    user.put("name", p.get("name"));
                    user.put("email", p.get("email"));
                    user.put("address", "");
                    user.put("vc", "0");
                    user.put("clicks", "1");
                    user.put("invc", FIRST_SCRATCH_CARDS);
                    user.put("AccountNumber", p.get("mobilenumber"));
                    users.put(p.get("email"), user);
                }
                return "success";
            case "/select.php":
                return result(user == null ? List.of() : List.of(user));
            case "/refer.php":
                return user != null ? "success" : "failure";
            case "/l1.php":
            case "/upsa.php":
                return update(user, "vc", p.get("ServerData"));
            case "/upsa2.php":
                update(user, "invc", p.get("invc"));
                return update(user, "vc", p.get("ServerData"));
            case "/refinv.php":
                return update(user, "clicks", p.get("clicks"));
            case "/ins.php":
                Map<String, String> row = new LinkedHashMap<>();
                row.put("name", p.get("name"));
                row.put("email", p.get("email"));
                row.put("website", p.get("website"));
                history.add(row);
                return "success";
            case "/history.php":
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> h : history) {
                    if (h.get("name").equals(p.get("id"))) {
                        rows.add(h);
                    }
                }
                return result(rows);
            case "/payout.php":
                if (user == null) {
                    return "Unknown user";
                }
                if (Float.parseFloat(user.get("vc")) <= 0) {
                    return "You have no points to pay out";
                }
                String paid = user.get("vc");
                user.put("vc", "0");
                return "Payout of " + paid + " points to " + p.get("Number") + " requested";
            case "/updates.php":
                List<Map<String, String>> messages = new ArrayList<>();
                for (String line : Files.readAllLines(Path.of("stubs/backend/updates.txt"))) {
                    if (!line.isBlank()) {
                        messages.add(Map.of("message", line));
                    }
                }
                return result(messages);
            default:
                return null;
        }
    }

    static String update(Map<String, String> user, String column, String value) {
        if (user == null) {
            return "failure";
        }
        user.put(column, value);
        return "success";
    }

    static String result(List<Map<String, String>> rows) {
        StringBuilder json = new StringBuilder("{\"result\":[");
        for (int i = 0; i < rows.size(); i++) {
            json.append(i == 0 ? "{" : ",{");
            int n = 0;
            for (Map.Entry<String, String> field : rows.get(i).entrySet()) {
                json.append(n++ == 0 ? "" : ",").append(quote(field.getKey())).append(':').append(quote(field.getValue()));
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }

    static String quote(String s) {
        StringBuilder q = new StringBuilder("\"");
        for (char c : String.valueOf(s).toCharArray()) {
            if (c == '"' || c == '\\') {
                q.append('\\').append(c);
            } else if (c < 0x20) {
                q.append(String.format("\\u%04x", (int) c));
            } else {
                q.append(c);
            }
        }
        return q.append('"').toString();
    }
}
