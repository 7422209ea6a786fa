// Stand-in for the business's booking back end, which can't be had here. One HTTP server on 127.0.0.1 serves
// everything the app talks to: the launch config (launchconfig.json), the phone-number lookup of the location
// directory (/rds.api/{deviceId}/location/{phone}), each cluster's REST API (/{cluster}/clientapp/...), the
// storage images (.../storage/.../{id}/Formated) and the booking web pages at the cluster root.
// Paths and query keys match case-insensitively, as the app mixes cases.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts an HTTP server on the loopback address, backed by a pool of four daemon threads, and
 * sends every request through a single handler. The handler decodes the path segments and a
 * case-insensitive query, then routes the request while holding a lock on the store list, so
 * requests are handled one at a time. Routes cover the launch config, the phone lookup (which
 * needs a SHA-256 bearer token for yesterday, today or tomorrow in UTC), each cluster's API,
 * gradient PNGs cached by id, and HTML pages. A thrown Fail or runtime exception becomes a JSON
 * responseStatus error body. In API replies, "{cluster}" is replaced with that cluster's URL.
 */
public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    /** The seed's own business; the others follow it in stores, each on its own cluster. */
    private final Store store;
    private final List<Store> stores;
    private final Map<Store, ClientApi> apis = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();

    private StandInServer(HttpServer http, ExecutorService pool, List<Store> stores) {
        this.http = http;
        this.pool = pool;
        this.store = stores.get(0);
        this.stores = stores;
        stores.forEach(s -> apis.put(s, new ClientApi(s)));
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-backend");
                t.setDaemon(true);
                return t;
            });
            StandInServer server = new StandInServer(http, pool, Store.fromSeed());
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The newest password-reset code of the client with this email: what the mail would carry (tests read it here). */
    public String resetCode(String email) {
        String id = store.clientByEmail(email).get("clientId").getAsString();
        return store.resetCodes.entrySet().stream().filter(e -> e.getValue().clientId().equals(id))
                .max(Map.Entry.comparingByValue(java.util.Comparator.comparing(Store.ResetCode::expires)))
                .map(Map.Entry::getKey).orElse(null);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The push tokens kept for the client with this email: where the messaging service would send (tests read them here). */
    public List<String> pushTokens(String email) {
        List<String> tokens = new ArrayList<>();
        store.clientByEmail(email).getAsJsonArray("fcmTokens").forEach(t -> tokens.add(t.getAsString()));
        return tokens;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Booking back-end stand-in at " + server.url());
        System.out.println("  launch config: " + server.url() + "launchconfig.json");
        for (Store s : server.stores) {
            for (JsonObject l : s.locations.values()) {
                System.out.println("  location " + l.get("id").getAsInt() + " " + l.get("name").getAsString()
                        + " (" + l.get("status").getAsString() + ") of " + s.clusterId + " found by " + l.get("lookupPhones"));
            }
        }
        System.out.println("  any other number (e.g. +13125550100) finds no location");
        for (JsonObject c : server.store.clients.values()) {
            System.out.println("  client " + c.get("emailAddress").getAsString() + " / " + c.get("password").getAsString());
        }
        Thread.currentThread().join();
    }

    // ---- plumbing ---------------------------------------------------------------------------------------------

    /** One request: path segments (decoded, empty ones dropped), case-insensitive query, body, and its own base URL. */
    static final class Req {
        final String method;
        final List<String> path;
        final Map<String, String> query;
        final HttpExchange ex;
        final String body;
        final String base;

        Req(HttpExchange ex, String body, String base) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = segments(ex.getRequestURI().getRawPath());
            this.query = query(ex.getRequestURI().getRawQuery());
            this.body = body;
            this.base = base;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? null : v.trim();
        }

        String need(String key) {
            String v = q(key);
            if (v == null || v.isEmpty()) {
                throw new Fail(400, "ValidationException", "'" + key + "' is required");
            }
            return v;
        }

        JsonObject json() {
            if (body.isBlank()) {
                return new JsonObject();
            }
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Fail(400, "SerializationException", "The request body is not a JSON object");
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Ends a request with a ServiceStack-style error body: {"responseStatus":{"errorCode","message","errors"}}. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(JsonElement body) {
        return json(200, body);
    }

    static Reply error(int status, String code, String message) {
        JsonObject rs = new JsonObject();
        rs.addProperty("errorCode", code);
        rs.addProperty("message", message);
        rs.add("errors", new JsonArray());
        JsonObject o = new JsonObject();
        o.add("responseStatus", rs);
        return json(status, o);
    }

    static Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static boolean is(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    /** Case-insensitive match of path segments against a pattern like "Business/Info"; "*" matches any one segment. */
    static boolean at(List<String> path, String pattern) {
        String[] parts = pattern.split("/");
        if (parts.length != path.size()) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].equals("*") && !is(parts[i], path.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Case-insensitive key lookup in a request body (the app sends NewPassword, locationid, LocationID ...). */
    static JsonElement field(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (is(e.getKey(), key) && !e.getValue().isJsonNull()) {
                return e.getValue();
            }
        }
        return null;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                // Decode %XX only: a "+" in a path (the phone number) stays a "+".
                out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    q.put(URLDecoder.decode(k, StandardCharsets.UTF_8).trim(), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + http.getAddress().getPort() : host);
            Req req = new Req(ex, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), base);
            try {
                synchronized (stores) {
                    reply = route(req);
                }
            } catch (Fail f) {
                reply = error(f.status, f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = error(500, "Exception", String.valueOf(e));
            }
            String raw = ex.getRequestURI().getRawQuery();
            System.out.println(req.method + " " + ex.getRequestURI().getRawPath() + (raw == null ? "" : "?" + raw)
                    + " -> " + reply.status);
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            if (reply.bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Reply route(Req r) {
        List<String> p = r.path;
        if (p.isEmpty()) {
            return html(200, "Booking back-end stand-in", "<p>Launch config: <a href=\"/launchconfig.json\">launchconfig.json</a></p>");
        }
        if (at(p, "launchconfig.json") && r.method.equals("GET")) {
            return launchConfig(r);
        }
        if (is(p.get(0), "rds.api")) {
            if (r.method.equals("GET") && p.size() == 4 && is(p.get(2), "location")) {
                return findLocations(r, p.get(1), p.get(3));
            }
            return error(404, "NotFound", "No such directory route");
        }
        for (Store store : stores) {
            if (!is(p.get(0), store.clusterId)) {
                continue;
            }
            String cluster = r.base + "/" + store.clusterId;
            List<String> rest = p.subList(1, p.size());
            if (!rest.isEmpty() && is(rest.get(0), "clientapp")) {
                List<String> apiPath = rest.subList(1, rest.size());
                if (r.method.equals("GET") && apiPath.size() >= 3 && is(apiPath.get(0), "storage")
                        && is(apiPath.get(apiPath.size() - 1), "Formated")) {
                    return image(store, apiPath.get(apiPath.size() - 2));
                }
                Reply reply = apis.get(store).handle(r, apiPath, cluster);
                // Seed strings name the cluster as "{cluster}" (settings URLs, promotion links, photos).
                String body = new String(reply.bytes, StandardCharsets.UTF_8).replace("{cluster}", cluster);
                return new Reply(reply.status, reply.type, body.getBytes(StandardCharsets.UTF_8));
            }
            return page(r, store, rest);
        }
        return error(404, "NotFound", "Unknown path /" + String.join("/", p));
    }

    // ---- launch config and location directory -----------------------------------------------------------------

    /** The app keeps only updated_server_url: the directory URL, which must pass its "…\.[a-z]{2,6}" URL check. */
    private Reply launchConfig(Req r) {
        String directory = r.base + "/rds.api";
        String cluster = r.base + "/" + store.clusterId + "/";
        JsonObject o = new JsonObject();
        o.addProperty("android_url", r.base + "/");
        o.addProperty("android_version", "2.4");
        o.addProperty("dev_web_server_url", cluster);
        o.addProperty("ios_url", r.base + "/");
        o.addProperty("ios_version", "2.4");
        o.addProperty("ios_version_check", "false");
        o.addProperty("server_url", directory);
        o.addProperty("updated_server_url", directory);
        o.addProperty("version_check", "false");
        o.addProperty("web_server_url", cluster);
        return ok(o);
    }

    /**
     * Locations found by a phone number, active or not (the app keeps the "Active" ones). The Authorization value
     * must be "Bearer " + base64(SHA-256("urn:{deviceId}:{phone}:{yyyyMMdd in UTC}")); yesterday's and tomorrow's
     * dates are taken too, for requests made around midnight.
     */
    private Reply findLocations(Req r, String deviceId, String phone) {
        String auth = r.header("Authorization");
        boolean valid = false;
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (int d = -1; d <= 1 && auth != null; d++) {
            valid |= auth.trim().equals(lookupToken(deviceId, phone, today.plusDays(d)));
        }
        if (!valid) {
            return error(401, "Unauthorized", "Invalid authorization token");
        }
        String digits = phone.replaceAll("\\D", "");
        JsonArray found = new JsonArray();
        for (Store store : stores) {
            for (JsonObject l : store.locations.values()) {
                for (JsonElement number : l.getAsJsonArray("lookupPhones")) {
                    if (!digits.isEmpty() && number.getAsString().replaceAll("\\D", "").equals(digits)) {
                        found.add(directoryEntry(r, store, l));
                        break;
                    }
                }
            }
        }
        return ok(found);
    }

    static String lookupToken(String deviceId, String phone, LocalDate day) {
        try {
            String raw = "urn:" + deviceId + ":" + phone + ":" + day.format(DateTimeFormatter.BASIC_ISO_DATE);
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(raw.getBytes(StandardCharsets.UTF_8));
            return "Bearer " + Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject directoryEntry(Req r, Store store, JsonObject l) {
        JsonObject b = store.business;
        String clusterUrl = r.base + "/" + store.clusterId;
        JsonObject tenant = new JsonObject();
        tenant.addProperty("callCenterLocationId", 0);
        tenant.addProperty("clusterId", store.clusterId);
        tenant.addProperty("clusterUrl", clusterUrl);
        tenant.addProperty("coLocationId", 0);
        tenant.addProperty("countryId", b.get("countryId").getAsString());
        tenant.addProperty("createdDateTime", b.get("createdDateTime").getAsString());
        tenant.addProperty("etag", 1);
        tenant.addProperty("id", store.tenantId);
        tenant.addProperty("name", b.get("name").getAsString());
        tenant.addProperty("status", b.get("status").getAsString());
        tenant.addProperty("subDomain", b.get("subDomain").getAsString());
        tenant.addProperty("updatedDateTime", b.get("createdDateTime").getAsString());
        tenant.addProperty("url", clusterUrl + "/");
        JsonObject o = new JsonObject();
        o.addProperty("address1", l.get("address1").getAsString());
        o.addProperty("address2", l.get("address2").getAsString());
        o.addProperty("city", l.get("city").getAsString());
        o.addProperty("countryId", b.get("countryId").getAsString());
        o.addProperty("createdDateTime", b.get("createdDateTime").getAsString());
        o.addProperty("email", l.get("email").getAsString());
        o.addProperty("etag", 1);
        o.addProperty("id", l.get("id").getAsInt());
        o.addProperty("latitude", l.get("latitude").getAsDouble());
        o.addProperty("longitude", l.get("longitude").getAsDouble());
        o.addProperty("name", l.get("name").getAsString());
        o.addProperty("phoneNumber", l.get("phoneNumber").getAsString());
        o.addProperty("postalCode", l.get("postalCode").getAsString());
        o.addProperty("regionCode", l.get("state").getAsString());
        o.addProperty("salesForceId", l.get("salesForceId").getAsString());
        o.addProperty("status", l.get("status").getAsString());
        o.addProperty("subDomain", b.get("subDomain").getAsString());
        o.add("tenant", tenant);
        o.addProperty("timeZone", zoneName());
        o.addProperty("updatedDateTime", b.get("createdDateTime").getAsString());
        o.addProperty("url", clusterUrl + "/");
        o.addProperty("zuoraId", l.get("zuoraId").getAsString());
        return o;
    }

    /**
     * The location's zone, named the Windows way the app maps ("Pacific Standard Time", "UTC"); the app turns the
     * UTC appointment and message times into it. A name the app doesn't know makes it fall back to UTC.
     */
    static String zoneName() {
        String id = Store.ZONE.normalized().getId();
        if (id.equals("Z") || id.equals("UTC") || id.equals("Etc/UTC") || id.equals("GMT") || id.equals("Etc/GMT")) {
            return "UTC";
        }
        return TimeZone.getTimeZone(Store.ZONE).getDisplayName(false, TimeZone.LONG, java.util.Locale.US);
    }

    // ---- storage images and web pages --------------------------------------------------------------------------

    private Reply image(Store store, String id) {
        JsonObject img = store.images.get(id);
        if (img == null) {
            return error(404, "NotFound", "No stored file " + id);
        }
        byte[] png = pngs.computeIfAbsent(id, k -> Png.gradient(img.get("width").getAsInt(), img.get("height").getAsInt(),
                img.get("from").getAsString(), img.get("to").getAsString()));
        return new Reply(200, "image/png", png);
    }

    /**
     * Pages the app opens in its WebView or the browser (online booking, eGift cards, products, promotion and social
     * links). Booking and eGift need the stash id issued by Stash/Token; without a valid one they answer 401.
     */
    private Reply page(Req r, Store store, List<String> p) {
        if (at(p, "OnlineBookingApp") || at(p, "CustomerPortal/egift")) {
            Store.Session s = store.stashes.get(r.q("stashId") == null ? "" : r.q("stashId"));
            JsonObject client = s == null ? null : store.clients.get(s.clientId);
            if (client == null) {
                return html(401, "Session expired", "<p>Please sign in again.</p>");
            }
            JsonObject location = store.locations.get(s.locationId);
            String who = esc(client.get("firstName").getAsString() + " " + client.get("lastName").getAsString());
            String where = esc(location.get("name").getAsString());
            if (at(p, "CustomerPortal/egift")) {
                return html(200, "Buy an eGift card", "<p>" + who + ", send a gift card for " + where + ".</p>"
                        + "<p><button>$25</button> <button>$50</button> <button>$100</button></p>");
            }
            StringBuilder list = new StringBuilder("<ul>");
            for (JsonObject svc : store.services.values()) {
                list.append("<li>").append(esc(svc.get("displayName").getAsString())).append("</li>");
            }
            return html(200, "Book an appointment", "<p>Booking at " + where + " for " + who + ".</p>" + list + "</ul>"
                    + "<p><a href=\"#\">Add to Google calendar</a> <a href=\"#\">Add to iCalendar</a> <a href=\"#\">Add to Outlook</a></p>");
        }
        if (at(p, "Products")) {
            return html(200, "Shop", "<ul><li>Argan Oil Shampoo</li><li>Lavender Body Oil</li><li>Clay Face Mask</li></ul>");
        }
        if (p.size() >= 2 && (is(p.get(0), "promo") || is(p.get(0), "social"))) {
            return html(200, String.join(" / ", p), "<p>" + esc(String.join("/", p)) + "</p>");
        }
        return html(404, "Not found", "<p>/" + esc(String.join("/", p)) + "</p>");
    }
}
