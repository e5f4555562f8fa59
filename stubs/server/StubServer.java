// Stand-in for the app's servers, which can't be reached here: the content API (backend.example and
// content.example), the ad-settings service (ads.example) and the download counter (stats.example).
// It answers their paths and form fields from stubs/data.json, on port 80 of this machine (stubs/hosts).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    public static final String API = "/m6/expert-11/api/v1/";
    public static StubServer running;

    public JsonObject data;
    public final Map<String, Integer> downloads = new HashMap<>();

    public StubServer(int port) throws IOException {
        reset();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void reset() throws IOException {
        data = new Gson().fromJson(Files.readString(Paths.get("stubs/data.json")), JsonObject.class);
        downloads.clear();
    }

    // Starts the server once for this JVM; each call gives it its data afresh.
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(80);
        } else {
            running.reset();
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        int code = 200;
        synchronized (this) {
            switch (path) {
                case API + "home":
                    if (data.has("home")) {
                        answer.addProperty("status", "success");
                        answer.addProperty("message", data.get("home").getAsString());
                    } else {
                        code = 404;
                        answer.addProperty("message", "No home message");
                    }
                    break;
                case API + "languages":
                    answer = list(data.getAsJsonArray("languages"));
                    break;
                case API + "categories":
                    answer = list(select(data.getAsJsonArray("categories"), "lang_id", form.get("lang_id")));
                    break;
                case API + "matches":
                    answer = list(matchPage(form));
                    break;
                case API + "match_content":
                    JsonArray contents = select(select(data.getAsJsonArray("contents"), "info_id", form.get("info_id")),
                            "lang_id", form.get("lang_id"));
                    answer = list(contents);
                    break;
                case "/random_adservice/get_adconfig.php":
                    JsonElement config = data.getAsJsonObject("adconfig").get(form.get("packagename"));
                    answer.addProperty("success", config == null ? 0 : 1);
                    if (config != null) {
                        JsonArray configs = new JsonArray();
                        configs.add(config);
                        answer.add("data", configs);
                    }
                    break;
                case "/prank_adservice/updatedownloadcount.php":
                    int count = downloads.merge(form.get("packagename"), 1, Integer::sum);
                    answer.addProperty("success", 1);
                    answer.addProperty("count", count);
                    break;
                default:
                    code = 404;
            }
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The page `start` (from 1) of `limit` matches of a category, if that category is in the posted language.
    public JsonArray matchPage(Map<String, String> form) {
        JsonArray page = new JsonArray();
        JsonArray categories = select(select(data.getAsJsonArray("categories"), "id", form.get("category_id")),
                "lang_id", form.get("lang_id"));
        if (categories.size() == 0) {
            return page;
        }
        JsonArray matches = select(data.getAsJsonArray("matches"), "category_id", form.get("category_id"));
        int limit = Integer.parseInt(form.getOrDefault("limit", "10"));
        int first = (Integer.parseInt(form.getOrDefault("start", "1")) - 1) * limit;
        for (int i = Math.max(first, 0); i < matches.size() && i < first + limit; i++) {
            page.add(matches.get(i));
        }
        return page;
    }

    public static JsonArray select(JsonArray rows, String key, String value) {
        JsonArray selected = new JsonArray();
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                selected.add(row);
            }
        }
        return selected;
    }

    public static JsonObject list(JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", rows.size() > 0 ? "success" : "failed");
        answer.add("data", rows);
        return answer;
    }

    public static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
