// Stands in for the conference's REST server (not available here). It serves every path of the app's
// ApiService from a JSON data file (stubs/conference.json) and computes each answer from the data and
// the request: list wrapping, uuid lookups, search, filters and cursor paging; its images come from stubs/images/.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConferenceServer {

    public static final int PAGE_SIZE = 8;

    /** Collections of the data file; each is served as a wrapped list at /name and by uuid at /name/{uuid}. */
    private static final List<String> LISTS = Arrays.asList("rooms", "speakers", "tags", "companies",
            "partner_types", "partners", "events", "slots", "organizers", "contacts");
    /** Fields searched by `query`, per collection (others: name). */
    private static final Map<String, List<String>> SEARCHED = new HashMap<>();
    static {
        SEARCHED.put("events", Arrays.asList("name", "description"));
        SEARCHED.put("speakers", Arrays.asList("name", "position", "bio"));
    }
    private final JsonObject data;
    private final File images;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private ExecutorService executor;
    private volatile String base;

    public ConferenceServer(File dataFile) {
        images = new File(dataFile.getAbsoluteFile().getParentFile(), "images");
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port) and returns the base URL, e.g. "http://127.0.0.1:18080/". */
    public synchronized String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "conference-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.start();
        return base;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    /** Paths (with decoded queries) of all requests received so far, oldest first, e.g. "/speakers?from=speaker-08". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String rawQuery = uri.getRawQuery();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            requests.add(uri.getPath() + (rawQuery == null ? "" : "?" + decode(rawQuery)));
            if (!"GET".equals(exchange.getRequestMethod())) throw new HttpError(405, "only GET is served");
            String[] path = uri.getPath().replaceAll("^/+|/+$", "").split("/");
            if (path.length == 2 && path[0].equals("images")) {
                File image = new File(images, path[1]);
                if (!image.isFile()) throw new HttpError(404, "no image " + path[1]);
                type = "image/png";
                body = Files.readAllBytes(image.toPath());
            } else {
                String json = gson.toJson(route(path, params(rawQuery))).replace("{base}", base);
                body = json.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = e instanceof HttpError ? ((HttpError) e).status : 500;
            body = ("{\"error\":" + gson.toJson(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement route(String[] path, Map<String, String> query) {
        String name = path[0];
        if (path.length == 1 && name.equals("about")) return data.get("about");
        if (!LISTS.contains(name)) throw new HttpError(404, "unknown path /" + String.join("/", path));
        JsonArray all = data.getAsJsonArray(name);
        if (path.length == 1) return page(name, all, query);
        JsonObject item = byUuid(all, path[1]);
        if (path.length == 2) return item;
        JsonArray out = new JsonArray();
        if (path.length == 3 && name.equals("speakers") && path[2].equals("events")) {
            for (JsonElement event : data.getAsJsonArray("events")) {
                if (values(event, new String[]{"speakers"}, 0).contains(path[1])) out.add(event);
            }
            return out;
        }
        if (path.length == 3 && name.equals("events") && path[2].equals("speakers")) {
            for (String speaker : values(item, new String[]{"speakers"}, 0)) {
                out.add(byUuid(data.getAsJsonArray("speakers"), speaker));
            }
            return out;
        }
        throw new HttpError(404, "unknown path /" + String.join("/", path));
    }

    /** Wraps the matching items, ordered by uuid, as {"data":[...],"meta":{"next":...}}, one page unless getAll=1. */
    private JsonObject page(String name, JsonArray all, Map<String, String> query) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : all) {
            if (matches(name, e.getAsJsonObject(), query)) items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.comparing(ConferenceServer::uuid));
        String from = query.get("from");
        if (from != null) items.removeIf(o -> uuid(o).compareTo(from) <= 0);
        String next = null;
        if (!"1".equals(query.get("getAll")) && items.size() > PAGE_SIZE) {
            items = items.subList(0, PAGE_SIZE);
            next = uuid(items.get(PAGE_SIZE - 1));
        }
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        JsonObject meta = new JsonObject();
        meta.add("next", next == null ? JsonNull.INSTANCE : new JsonPrimitive(next));
        JsonObject result = new JsonObject();
        result.add("data", list);
        result.add("meta", meta);
        return result;
    }

    /** `query` is a case-insensitive substring of a searched field; every filters[i] must hold. */
    private static boolean matches(String name, JsonObject item, Map<String, String> query) {
        String text = query.get("query");
        if (text != null && !text.isEmpty()) {
            boolean found = false;
            for (String field : SEARCHED.getOrDefault(name, Collections.singletonList("name"))) {
                for (String value : values(item, new String[]{field}, 0)) {
                    found |= value.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
                }
            }
            if (!found) return false;
        }
        for (int i = 0; query.containsKey("filters[" + i + "][field]"); i++) {
            String field = query.get("filters[" + i + "][field]");
            String predicate = query.getOrDefault("filters[" + i + "][predicate]", "=");
            String value = query.get("filters[" + i + "][value]");
            List<String> actual = values(item, field.split("\\."), 0);
            if (predicate.equals("=")) {
                if (actual.size() != 1 || !actual.get(0).equals(value)) return false;
            } else if (predicate.equals("contains")) {
                if (!actual.contains(value)) return false;
            } else {
                throw new HttpError(400, "unsupported predicate " + predicate);
            }
        }
        return true;
    }

    /** The scalar values found at a dotted field path, descending through arrays (e.g. tags.uuid). */
    private static List<String> values(JsonElement element, String[] path, int i) {
        List<String> out = new ArrayList<>();
        if (element == null || element.isJsonNull()) return out;
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) out.addAll(values(e, path, i));
        } else if (i == path.length) {
            if (element.isJsonPrimitive()) out.add(element.getAsString());
        } else if (element.isJsonObject()) {
            out.addAll(values(element.getAsJsonObject().get(path[i]), path, i + 1));
        }
        return out;
    }

    private static JsonObject byUuid(JsonArray items, String uuid) {
        for (JsonElement e : items) {
            if (uuid(e.getAsJsonObject()).equals(uuid)) return e.getAsJsonObject();
        }
        throw new HttpError(404, "no item with uuid " + uuid);
    }

    private static String uuid(JsonObject item) {
        return item.get("uuid").getAsString();
    }

    /** Decodes keys and values: the app sends them unencoded (@QueryMap(encoded = true)), curl may send %5B/%5D. */
    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new HttpError(400, "malformed query: " + s);
        }
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Args: [port] [data file], defaults 8080 and stubs/conference.json. Serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/conference.json");
        System.out.println(new ConferenceServer(dataFile).start(port));
        Thread.currentThread().join();
    }
}
