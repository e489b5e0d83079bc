package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the media portal's API, which can't be had: a server on 127.0.0.1 that answers
 * api/getContactText.php, api/streamApi.php, api/drawApi.php and api/luckyforApi.php from a JSON
 * data file (stubs/portal-data.json) whose keys are those endpoints' names. Each answer is
 * {"data": [...]}: the endpoint's entries whose "type" is the asked type and, where a date and an
 * end_date are asked, whose "date" (yyyy-MM-dd) lies between them, both included. Parameters come
 * from the query or a form body.
 */
public final class PortalServer implements Closeable {
    private final HttpServer server;
    private final JsonObject data;

    /** Serves dataFile on 127.0.0.1 at port, or at a free port when port is 0. */
    public PortalServer(File dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath())) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::answer);
        server.start();
    }

    /** The base URL that ApiClient takes, ending in /. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring("/api/".length()).replace(".php", "");
        Map<String, String> params = parameters(exchange.getRequestURI().getRawQuery());
        try (InputStream body = exchange.getRequestBody()) {
            params.putAll(parameters(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        if (!data.has(endpoint)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(endpoint)) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("type").getAsString().equals(params.get("type")) && inRange(entry, params)) {
                found.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", found);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean inRange(JsonObject entry, Map<String, String> params) {
        if (!params.containsKey("date")) {
            return true;
        }
        String date = entry.get("date").getAsString();
        return date.compareTo(params.get("date")) >= 0 && date.compareTo(params.get("end_date")) <= 0;
    }

    private static Map<String, String> parameters(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
