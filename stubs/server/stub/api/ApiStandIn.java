/*
 * Stand-in for the app's own HTTP API (no server of the app's can be had here): a small server on
 * this machine that answers the endpoints the screens call from the JSON files under stubs/data.
 * The reply is chosen by the request: for GET /<prefix>/a/b?id=7 it serves, in this order,
 *   stubs/data/a/b/id/7.json   (a file for that parameter value),
 *   stubs/data/a/b.json        (the endpoint's file),
 * and a numeric path segment may be stood for by "_" (stubs/data/league/_/info.json for
 * /league/12/info); a form POST's fields count as parameters as well. In the file served, {{name}} is replaced by the request's parameter of that
 * name and {{_}} by the numeric segment, so a reply carries the id, date or keyword asked for.
 * The path up to and including the API's version segment (v8_2_0, api/v1) is not part of the
 * lookup.
 * A data file may begin with lines "@status: 470" (answer that status), "@status-once: 421" (that
 * status once: the n-th such line answers the n-th request for the file, later ones get the body
 * with 200) and "@header: Name: value" (a response header, e.g. a Content-Type for a web page); they are not part of the body (see
 * stubs/data/README.md).
 * Where the server's reply depends on what the request asks or on what the app sent before (see
 * stubs/data/README.md), an Endpoint registered for the path works it out from the request, the body
 * and the file's text, keeping what it must in memory for the run.
 */
package stub.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiStandIn implements Closeable {
    private final HttpServer server;
    private final Path data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, List<String>>> requestHeaders = Collections.synchronizedList(new ArrayList<>());
    private final Map<Path, Integer> served = new java.util.concurrent.ConcurrentHashMap<>();

    private final Map<String, Endpoint> endpoints = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The server's clock, sent as the "Time" header (milliseconds) that the app sets its clock by: the
     * data's day, 15 Dec 2026 (stubs/data/README.md), from 12:00 UTC when the stand-in starts.
     */
    private static final long WORLD_START = 1797336000000L;
    private final long started = System.currentTimeMillis();

    /** A reply worked out by the stand-in instead of read from a file. */
    interface Endpoint {
        /**
         * The reply's text (it may begin with the data files' "@" lines), or null to serve the file as it is.
         * path is the request's path after the version segment, body the request's body (UTF-8), served
         * the body of the file that would be served (past its "@" lines, its parameters filled in), or null
         * when none is. An endpoint is not asked when that file answers an error status.
         */
        String answer(String path, Map<String, String> params, String body, String served) throws IOException;
    }

    private ApiStandIn(Path data) throws IOException {
        this.data = data;
        // the endpoints whose reply is worked out, by their path ("_" for a numeric segment)
        Profiles profiles = new Profiles();
        endpoints.put("user/profile/update", profiles::update);
        endpoints.put("user/profile/info", profiles::info);
        endpoints.put("user/profile/avatar", profiles::avatar);
        Search search = new Search(data);
        endpoints.put("search/search-favorite", search);
        endpoints.put("search/division/index2", search);
        Refusals refusals = new Refusals(data);
        for (String detail : new String[] {"team/division", "player/division", "tournament/division", "event/division",
                "news/detail/index", "referral/insert/index"}) {
            endpoints.put(detail, refusals);
        }
        Comments comments = new Comments(data, profiles);
        endpoints.put("comment/list", comments::list);
        endpoints.put("comment/insert", comments::insert);
        Favorites favorites = new Favorites(data);
        for (String path : new String[] {"list", "delta", "create/batch", "delete/batch"}) {
            endpoints.put(path, favorites::answer);
        }
        new Forecasts().register(endpoints);
        new Transfers().register(endpoints);
        endpoints.put("event/players-stats-compare/index", new Compare(data));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free loopback port, serving from the given data folder. */
    public static ApiStandIn start(Path data) throws IOException {
        return new ApiStandIn(data);
    }

    /** The base URL the app is pointed at, in the form the app's own setting has. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v8_2_0/";
    }

    /** Every request path and query received, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The headers of the last request whose path and query contain that text, or null. */
    public Map<String, List<String>> headersOf(String part) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).contains(part)) {
                    return requestHeaders.get(i);
                }
            }
        }
        return null;
    }

    /** The fields of URL-encoded parts (a query, a form body), decoded, in order; a later part's field wins. */
    public static Map<String, String> fields(String... parts) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String fields : parts) {
            if (fields == null || fields.isEmpty()) {
                continue;
            }
            for (String pair : fields.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        // a form POST's fields count as parameters too, after the query's
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String form = type != null && type.startsWith("application/x-www-form-urlencoded") ? sent : null;
        synchronized (requests) {
            requests.add(raw + (query == null ? "" : "?" + query) + (form == null || form.isEmpty() ? "" : " form " + form));
            Map<String, List<String>> headers = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.putAll(exchange.getRequestHeaders());
            requestHeaders.add(headers);
        }
        Map<String, String> params = fields(query, form);
        String path = raw.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
        path = path.replaceFirst("^([^/]+/)*?v\\d+(_\\d+)*(/|$)", "");
        path = path.replaceAll("\\.json$", "");
        Path file = find(path, params);
        String text = file == null ? null : fill(Files.readString(file), params);
        int status = text == null ? 200 : head(text, served.merge(file, 1, Integer::sum) - 1, exchange);
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            endpoint = endpoints.get(String.join("/", replaceNumbers(path.split("/"), new ArrayList<>())));
        }
        // a file answering an error is served as it is: the endpoint neither works out nor keeps anything
        String answer = endpoint == null || status >= 300 ? null : endpoint.answer(path, params, sent, text == null ? null : body(text));
        if (answer != null) {
            status = head(answer, 0, exchange);
            text = answer;
        }
        byte[] body;
        if (text == null) {
            status = 404;
            body = "{\"status\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            body = body(text).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Time", String.valueOf(WORLD_START + System.currentTimeMillis() - started));
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Adds a reply's "@header" lines to the exchange and answers its status ("@status", the before-th "@status-once", else 200). */
    private static int head(String text, int before, HttpExchange exchange) {
        int status = 200;
        int once = 0;
        for (String line : text.split("\n")) {
            if (!line.startsWith("@")) {
                break;
            }
            String[] at = line.substring(1).trim().split(":\\s*", 2);
            if (at[0].equals("header")) {
                String[] header = at[1].split(":\\s*", 2);
                exchange.getResponseHeaders().add(header[0], header[1]);
            } else if (at[0].equals("status") || at[0].equals("status-once") && once++ == before) {
                status = Integer.parseInt(at[1].trim());
            }
        }
        return status;
    }

    /** A data file's or reply's text past its "@" lines: the body. */
    static String body(String text) {
        return text.replaceFirst("^(@.*\n)*", "");
    }

    /** Whether a reply's body accepts what was sent: there is one, and its "status" and "code", where it has them, are 200. */
    static boolean accepts(String body) {
        if (body == null) {
            return false;
        }
        JsonObject reply = new JsonParser().parse(body).getAsJsonObject();
        return (!reply.has("status") || reply.get("status").getAsInt() == 200) && (!reply.has("code") || reply.get("code").getAsInt() == 200);
    }

    private static String fill(String text, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            text = text.replace("{{" + p.getKey() + "}}", p.getValue());
        }
        return text;
    }

    private Path find(String path, Map<String, String> params) {
        List<String> numbers = new ArrayList<>();
        String wild = String.join("/", replaceNumbers(path.split("/"), numbers));
        for (String base : new String[] {path, wild}) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                Path f = valueFile(data, base, p.getKey(), p.getValue());
                if (Files.isRegularFile(f)) {
                    return f;
                }
            }
            Path f = data.resolve(base + ".json");
            if (Files.isRegularFile(f)) {
                if (base.equals(wild) && !numbers.isEmpty()) {
                    params.put("_", numbers.get(numbers.size() - 1));
                }
                return f;
            }
        }
        return null;
    }

    private static List<String> replaceNumbers(String[] segments, List<String> numbers) {
        List<String> out = new ArrayList<>();
        for (String s : segments) {
            if (s.matches("\\d+")) {
                numbers.add(s);
                out.add("_");
            } else {
                out.add(s);
            }
        }
        return out;
    }

    /** The data file that answers the endpoint for that parameter value (a/b/id/7.json), whether it is there or not. */
    static Path valueFile(Path data, String path, String key, String value) {
        return data.resolve(path).resolve(key).resolve(value.replaceAll("[^A-Za-z0-9_\\-.]", "_") + ".json");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
