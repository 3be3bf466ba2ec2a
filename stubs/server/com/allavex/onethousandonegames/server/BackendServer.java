/*
 * Stand-in for the app's backend: a small HTTP server (com.sun.net.httpserver) on this machine's
 * loopback address that answers the calls of ApiInterface from a data file (backend.json beside
 * this folder) and serves the images under /upload/. "{base}" in the data becomes its own address.
 */
package com.allavex.onethousandonegames.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static final String DATA = "stubs/server/backend.json";
    private static final Path UPLOAD = Paths.get("stubs/server/upload");

    private final HttpServer server;
    private final JsonObject data;
    /** The paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(String dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        data = JsonParser.parseString(json.replace("{base}", baseUrl())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address for the app's base URL setting, with no trailing slash. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        switch (path) {
            case "/api/get_categories":
                list(answer, "categories", data.getAsJsonArray("categories"), category -> true);
                break;
            case "/api/get_games":
                Matcher cid = Pattern.compile("cid=(-?\\d+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
                int category = cid.find() ? Integer.parseInt(cid.group(1)) : -1;
                list(answer, "posts", data.getAsJsonArray("games"),
                        game -> category < 0 || game.get("category_id").getAsInt() == category);
                break;
            case "/api/get_popular_games":
                list(answer, "posts", data.getAsJsonArray("games"), game -> game.get("popular").getAsBoolean());
                break;
            case "/api/get_subs":
                list(answer, "subs", data.getAsJsonArray("subs"), plan -> true);
                break;
            case "/api/get_settings":
                answer.add("post", data.get("settings"));
                break;
            default:
                Path file = UPLOAD.resolve(path.replaceFirst("^/upload/", "")).normalize();
                if (path.startsWith("/upload/") && file.startsWith(UPLOAD) && Files.isRegularFile(file)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void list(JsonObject answer, String key, JsonArray items, Predicate<JsonObject> filter) {
        JsonArray chosen = new JsonArray();
        for (JsonElement item : items) {
            if (filter.test(item.getAsJsonObject())) {
                chosen.add(item);
            }
        }
        answer.addProperty("count", chosen.size());
        answer.add(key, chosen);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

}
