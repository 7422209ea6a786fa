// Stand-in for the business's booking back end, which can't be had here: one business's in-memory state, seeded
// once from the data file standin/seed.json. Seed times are offsets from the moment of loading, so the future
// appointments stay in the future and the past ones in the past on every run.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * fromSeed parses the resource once and builds the first store from a deep copy of the seed, then
 * one more per otherBusinesses entry from a copy with that entry's keys laid over it; all stores
 * share one load instant. The constructor indexes locations, employees, services, promotions,
 * images and clients by id, copies each service's category id and name onto the service, and turns
 * day offsets into epoch millis at wall-clock times in ZONE. Services must be indexed before
 * clients, because seedTimes chains an appointment's services by looking up each one's minutes in
 * that map. The client id counter starts past the highest seeded numeric clientId. Sessions and
 * stashes are looked up by random URL-safe Base64 tokens. Reset codes are six-digit numbers not
 * already in use, each good for 30 minutes.
 */
final class Store {
    /** The location's zone: seeded days and hours are its wall-clock times. Appointment and visit times go out in UTC. */
    static final ZoneId ZONE = ZoneId.systemDefault();
    /** The app parses "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS" and takes the 7 digits as milliseconds, so they stay 0. */
    private static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.0000000'");

    static final int BOOKED = 195, RUNNING_LATE = 163, CHECKED_IN = 164, NO_SHOW = 166, CANCELLED = -1;

    final JsonObject seed;
    final JsonObject business;
    final int tenantId;
    final String clusterId;
    final Map<Integer, JsonObject> locations = new LinkedHashMap<>();
    final Map<String, JsonObject> employees = new LinkedHashMap<>();
    final Map<String, JsonObject> services = new LinkedHashMap<>();
    final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    final Map<String, JsonObject> images = new HashMap<>();
    final Map<String, JsonObject> clients = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Session> stashes = new HashMap<>();
    final Map<String, ResetCode> resetCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextClientId = 1;
    private int nextMessageId = 1;

    /** A guest session has no clientId; a PATCH session issues a new one for another location. */
    static final class Session {
        final String token;
        final String id;
        final int tenantId;
        final int locationId;
        final String clientId;
        String stashId;

        Session(String token, String id, int tenantId, int locationId, String clientId) {
            this.token = token;
            this.id = id;
            this.tenantId = tenantId;
            this.locationId = locationId;
            this.clientId = clientId;
        }
    }

    record ResetCode(String clientId, Instant expires) {
    }

    /**
     * One store per business: the seed's own first, then one per "otherBusinesses" entry, which is the seed with
     * that entry's keys in place of its own (its own tenant, cluster, locations ...; the rest alike).
     */
    static List<Store> fromSeed() {
        var in = Store.class.getResourceAsStream("/standin/seed.json");
        try (Reader reader = new InputStreamReader(Objects.requireNonNull(in, "standin/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            Instant now = Instant.now();
            List<Store> stores = new ArrayList<>(List.of(new Store(seed.deepCopy(), now)));
            for (JsonElement e : seed.getAsJsonArray("otherBusinesses")) {
                JsonObject own = seed.deepCopy();
                e.getAsJsonObject().entrySet().forEach(kv -> own.add(kv.getKey(), kv.getValue().deepCopy()));
                stores.add(new Store(own, now));
            }
            return stores;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    Store(JsonObject seed, Instant now) {
        this.seed = seed;
        business = seed.getAsJsonObject("business");
        tenantId = business.get("tenantId").getAsInt();
        clusterId = business.get("clusterId").getAsString();
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            locations.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("employees")) {
            employees.put(e.getAsJsonObject().get("employeeId").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement c : seed.getAsJsonArray("serviceCategories")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("services")) {
                JsonObject s = e.getAsJsonObject();
                s.addProperty("categoryId", c.getAsJsonObject().get("categoryId").getAsString());
                s.addProperty("categoryDisplayName", c.getAsJsonObject().get("categoryDisplayName").getAsString());
                services.put(s.get("serviceId").getAsString(), s);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("startMillis", atDays(now, p.get("startInDays").getAsInt(), "00:00"));
            p.addProperty("endMillis", atDays(now, p.get("endInDays").getAsInt(), "23:59"));
            p.addProperty("cardClicks", 0);
            p.addProperty("elementClicks", 0);
            promotions.put(p.get("id").getAsString(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("images")) {
            images.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            seedTimes(c, now);
            c.add("fcmTokens", new JsonArray());
            clients.put(c.get("clientId").getAsString(), c);
            nextClientId = Math.max(nextClientId, Integer.parseInt(c.get("clientId").getAsString()) + 1);
        }
    }

    /** Turns the seed's offsets into epoch millis: each service of an appointment starts when the one before ends. */
    private void seedTimes(JsonObject client, Instant now) {
        for (JsonElement e : client.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            long start = a.has("startInMinutes")
                    ? now.plus(a.get("startInMinutes").getAsLong(), ChronoUnit.MINUTES).truncatedTo(ChronoUnit.MINUTES).toEpochMilli()
                    : atDays(now, a.get("startInDays").getAsInt(), a.get("at").getAsString());
            a.addProperty("dateCreatedMillis", now.minus(Duration.ofDays(14)).toEpochMilli());
            for (JsonElement se : a.getAsJsonArray("services")) {
                JsonObject s = se.getAsJsonObject();
                s.addProperty("startMillis", start);
                s.addProperty("state", BOOKED);
                start += services.get(s.get("serviceId").getAsString()).get("minutes").getAsLong() * 60_000;
            }
        }
        for (String list : new String[] {"pastVisits", "purchases"}) {
            for (JsonElement e : client.getAsJsonArray(list)) {
                JsonObject v = e.getAsJsonObject();
                v.addProperty("whenMillis", atDays(now, -v.get("daysAgo").getAsInt(), v.get("at").getAsString()));
            }
        }
        for (JsonElement e : client.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("id", "msg-" + nextMessageId++);
            m.addProperty("createdMillis", now.minus(m.get("minutesAgo").getAsLong(), ChronoUnit.MINUTES).toEpochMilli());
        }
    }

    private static long atDays(Instant now, int days, String at) {
        return LocalDate.ofInstant(now, ZONE).plusDays(days).atTime(LocalTime.parse(at)).atZone(ZONE).toInstant().toEpochMilli();
    }

    static String appTime(long millis) {
        return APP_TIME.format(Instant.ofEpochMilli(millis).atZone(ZONE));
    }

    static String utcTime(long millis) {
        return APP_TIME.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC));
    }

    JsonObject clientByEmail(String email) {
        for (JsonObject c : clients.values()) {
            if (c.get("emailAddress").getAsString().equalsIgnoreCase(email.trim())) {
                return c;
            }
        }
        return null;
    }

    String newClientId() {
        return String.valueOf(nextClientId++);
    }

    String newMessageId() {
        return "msg-" + nextMessageId++;
    }

    Session newSession(int tenant, int location, String clientId) {
        Session s = new Session(randomToken(32), HexFormat.of().formatHex(randomBytes(12)), tenant, location, clientId);
        sessions.put(s.token, s);
        return s;
    }

    String stashFor(Session s) {
        if (s.stashId == null) {
            s.stashId = randomToken(18);
            stashes.put(s.stashId, s);
        }
        return s.stashId;
    }

    String newResetCode(String clientId) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (resetCodes.containsKey(code));
        resetCodes.put(code, new ResetCode(clientId, Instant.now().plus(Duration.ofMinutes(30))));
        return code;
    }

    private String randomToken(int bytes) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(bytes));
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }
}
