// Stand-in for the business's booking back end, which can't be had here: the cluster's REST API that the app
// reaches under {cluster}/clientapp/ (sessions, sign-in and sign-up, business data, appointments, profile,
// messages, push tokens). Every call but Session/Guest must carry "Authorization: Bearer <token>" of a session
// issued here (or its ss-id cookie); client data also needs a signed-in client's session. Otherwise: 401.
package standin.backend;

import static standin.backend.StandInServer.at;
import static standin.backend.StandInServer.error;
import static standin.backend.StandInServer.field;
import static standin.backend.StandInServer.is;
import static standin.backend.StandInServer.ok;
import static standin.backend.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import standin.backend.StandInServer.Fail;
import standin.backend.StandInServer.Reply;
import standin.backend.StandInServer.Req;
import standin.backend.Store.Session;

/**
 * Routes each /clientapp request, by method and path segments, to one handler. The handlers read
 * and change the JSON records that Store holds in place, so a change shows in later requests. They
 * answer with ok(...) or refuse by throwing Fail with a status, a code and a message. Business
 * settings, reviews, holidays and similar fixed data come from the seed through seed and
 * seedObject.
 */
final class ClientApi {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");

    /**
     * Shared by every request. Handlers change its JSON objects directly rather than copies, so a
     * sign-up, cancel or token change is visible at once to other sessions.
     */
    private final Store store;

    ClientApi(Store store) {
        this.store = store;
    }

    /**
     * p is the path after /clientapp/ split into segments; cluster is not read here. Guest sign-in
     * is tested before session(r) because it is the only route that needs no session. Every other
     * request, even one to an unknown path, first passes session(r), so without a session it gets
     * 401 rather than 404.
     */
    Reply handle(Req r, List<String> p, String cluster) {
        if (r.method.equals("POST") && at(p, "Session/Guest")) {
            return guestSession(r);
        }
        // Resolved before routing, so routes that never read s, such as Business/settings, still
        // need a valid session.
        Session s = session(r);
        switch (r.method) {
            case "GET":
                if (at(p, "Business/Branding/*/*")) {
                    // Segments 2 and 3 are the tenant and location ids. location(...) throws 404
                    // for an unknown or inactive location before any reply is built.
                    JsonObject l = location(p.get(2), p.get(3));
                    // A location the business has turned off in the app ("brandingEnabled": false).
                    JsonObject branding = seedObject("branding").deepCopy();
                    // Copying the seed before the change keeps it intact for later calls.
                    // isEnabled comes from the location's brandingEnabled when that key exists,
                    // and otherwise stays the seed's value.
                    branding.add("isEnabled", l.has("brandingEnabled") ? l.get("brandingEnabled") : branding.get("isEnabled"));
                    return ok(branding);
                }
                if (at(p, "Business/settings/*/*")) {
                    // The result is discarded; the call only validates the ids, so a bad tenant or
                    // location gets 404 instead of the settings.
                    location(p.get(2), p.get(3));
                    return ok(seedObject("settings"));
                }
                if (at(p, "Settings/Clients")) {
                    // Same validation, from the TenantId and LocationId query keys, falling back
                    // to the session's own ids.
                    location(r, s);
                    return ok(seedObject("clientSettings"));
                }
                if (at(p, "Business/Info")) {
                    return ok(businessInfo(location(r, s)));
                }
                if (at(p, "user/exists")) {
                    return userExists(r, s);
                }
                if (at(p, "client/appointments/future")) {
                    // client(s) throws 401 for a guest session, so the appointment, profile,
                    // purchase and message routes need a signed-in client.
                    return future(client(s));
                }
                if (at(p, "client/appointments/past")) {
                    return past(client(s));
                }
                if (at(p, "Business/Employees/*/*")) {
                    return employees(r, location(p.get(2), p.get(3)));
                }
                if (at(p, "Business/EmployeeCategories/*/*")) {
                    return employeeCategories(location(p.get(2), p.get(3)));
                }
                if (at(p, "Business/Services/*/*")) {
                    return services(location(p.get(2), p.get(3)));
                }
                if (at(p, "Business/Packages/*/*")) {
                    return packages(location(p.get(2), p.get(3)));
                }
                if (at(p, "Business/Promotions/*/*")) {
                    return promotions(location(p.get(2), p.get(3)));
                }
                if (at(p, "Business/Promotion/*/*/*")) {
                    // Five segments: 2 is the promotion id, and 3 and 4 are the tenant and
                    // location. This cannot clash with the seven-segment action route below.
                    return ok(promotion(promo(p.get(2)), location(p.get(3), p.get(4))));
                }
                if (at(p, "Business/Promotion/*/Action/*/*/*")) {
                    // Segment 2 is the promotion id, 4 the action code, and 5 and 6 the tenant and
                    // location. Segment 3 is not read.
                    return promotionAction(promo(p.get(2)), p.get(4), location(p.get(5), p.get(6)));
                }
                if (at(p, "Client")) {
                    return ok(profile(client(s)));
                }
                if (at(p, "Client/Purchase/History")) {
                    location(r, s);
                    return purchases(client(s));
                }
                if (at(p, "Business/Locations")) {
                    location(r, s);
                    return locations();
                }
                if (at(p, "Messenger/*/*")) {
                    // Here the tenant and location are segments 1 and 2, not 2 and 3.
                    return messages(client(s), location(p.get(1), p.get(2)));
                }
                if (at(p, "business/hours")) {
                    location(r, s);
                    // The seed's hours array is wrapped under a businessHours key. Business/Info
                    // returns the same array inside its larger object.
                    return ok(o("businessHours", seed("hours")));
                }
                break;
            case "POST":
                if (at(p, "auth/credentials")) {
                    return login(r, s);
                }
                if (at(p, "user/password/forgot")) {
                    return forgotPassword(r, s);
                }
                if (at(p, "user/password/reset")) {
                    // Takes no session, because the reset code alone names the client. A session
                    // is still needed to get this far, since session(r) has already run.
                    return resetPassword(r);
                }
                if (at(p, "user/register")) {
                    return register(r, s);
                }
                if (at(p, "Client/Appointments/Checkin")) {
                    return checkIn(r, s);
                }
                if (at(p, "Appointment/CancelReason/List")) {
                    location(r, s);
                    return ok(seed("cancelReasons"));
                }
                if (at(p, "client/appointments/cancel")) {
                    return cancel(r, s);
                }
                if (at(p, "Employee/Rating")) {
                    location(r, s);
                    // employee(...) throws 404 for an id the store doesn't know.
                    return rating(employee(r.need("EmployeeId")));
                }
                if (at(p, "Business/Reviews")) {
                    location(r, s);
                    // ids accepts "[a, b]", "a,b" or a single id.
                    return reviews(ids(r.need("EmployeeIds")));
                }
                if (at(p, "Client")) {
                    return updateProfile(r, s);
                }
                if (at(p, "Messenger/Client/Tokens")) {
                    return saveFcmToken(r, s);
                }
                if (at(p, "Messenger/Send")) {
                    return sendMessage(r, s);
                }
                if (at(p, "business/holidays/list")) {
                    return holidays(r, location(r, s));
                }
                if (at(p, "User/RequestPurge")) {
                    return requestPurge(r, s);
                }
                if (at(p, "Stash/Token")) {
                    return stash(r);
                }
                break;
            case "PATCH":
                if (at(p, "session")) {
                    return patchSession(r, s);
                }
                break;
            case "DELETE":
                // An empty push token leaves the last segment out.
                if (at(p, "Messenger/Tokens/*/*/*") || at(p, "Messenger/Tokens/*/*")) {
                    // With five segments the token is segment 4. With four, the token is passed as
                    // the empty string.
                    return deleteFcmToken(s, location(p.get(2), p.get(3)), p.size() == 5 ? p.get(4) : "");
                }
                break;
            default:
                break;
        }
        // Also reached for a known path under another method: a GET on session, for example, falls
        // through to here.
        return error(404, "NotFound", "Unknown route " + r.method + " /clientapp/" + String.join("/", p));
    }

    // ---- sessions and accounts ---------------------------------------------------------------------------------

    private Session session(Req r) {
        String auth = r.header("Authorization");
        Session s = null;
        // The "Bearer " prefix is matched without regard to case. The rest, trimmed, is looked up
        // as a session token. An unknown token is not an error yet, because the cookie is tried
        // next.
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            s = store.sessions.get(auth.substring(7).trim());
        }
        String cookie = r.header("Cookie");
        // The cookie is read only when the bearer header found no session. Its ss-id value is
        // matched against the session id, not the token, by scanning every session.
        if (s == null && cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                // There is no break, so when the header has several ss-id pairs the last one
                // decides, even if it names no session.
                if (kv.length == 2 && kv[0].equals("ss-id")) {
                    s = store.sessions.values().stream().filter(x -> x.id.equals(kv[1])).findFirst().orElse(null);
                }
            }
        }
        if (s == null) {
            throw new Fail(401, "Unauthorized", "Not authenticated");
        }
        return s;
    }

    private JsonObject client(Session s) {
        // A guest session has no clientId. A session whose client was removed by RequestPurge
        // finds no record. Both cases end in 401.
        JsonObject c = s.clientId == null ? null : store.clients.get(s.clientId);
        if (c == null) {
            throw new Fail(401, "Unauthorized", "Sign in as a client first");
        }
        return c;
    }

    private Reply guestSession(Req r) {
        // The location is validated first. The session takes its tenant from the store, which
        // location(...) has just checked equals TenantId. It carries no client, so client(s)
        // refuses it until the user signs in.
        JsonObject l = location(r.need("TenantId"), r.need("LocationId"));
        Session s = store.newSession(store.tenantId, id(l), null);
        return ok(o("userName", "guest", "displayName", "Guest", "bearerToken", s.token, "roles", strings("Guest"),
                "permissions", new JsonArray(), "responseStatus", new JsonObject()));
    }

    private Reply login(Req r, Session s) {
        // The location comes from the query keys, or from the caller's session, which is usually a
        // guest session.
        JsonObject l = location(r, s);
        JsonObject c = store.clientByEmail(r.need("UserName"));
        // An unknown address and a wrong password give the same 401 and message. The password must
        // match exactly.
        if (c == null || !str(c, "password").equals(r.need("Password"))) {
            throw new Fail(401, "Unauthorized", "Invalid UserName or Password");
        }
        // A new session is issued for the client at that location; the caller's old session stays
        // valid. The reply's bearerToken is the one the app must send from now on.
        Session us = store.newSession(store.tenantId, id(l), str(c, "clientId"));
        return ok(o("userId", str(c, "clientId"), "sessionId", us.id, "userName", str(c, "emailAddress"),
                "displayName", str(c, "firstName") + " " + str(c, "lastName"), "bearerToken", us.token,
                "profileUrl", photoUrl(c), "roles", strings("Client"), "permissions", new JsonArray(),
                "responseStatus", new JsonObject()));
    }

    /** A new session for the same client (or guest) at another location of the business. */
    private Reply patchSession(Req r, Session s) {
        JsonObject b = r.json();
        // This body uses lowercase keys (tenantid, locationid), unlike the query keys that
        // location(r, s) reads.
        JsonObject l = location(text(b, "tenantid"), text(b, "locationid"));
        // The new session keeps the old one's clientId, so a signed-in client stays signed in at
        // the new location. The old session is not removed.
        Session n = store.newSession(store.tenantId, id(l), s.clientId);
        // If that client has since been removed, the reply describes a guest, although the new
        // session still carries the clientId. client(...) will then answer 401 on it.
        JsonObject c = s.clientId == null ? null : store.clients.get(s.clientId);
        return ok(o("bearerToken", n.token, "displayName", c == null ? "Guest" : str(c, "firstName") + " " + str(c, "lastName"),
                "permissions", new JsonArray(), "responseStatus", new JsonObject(),
                "roles", strings(c == null ? "Guest" : "Client"), "userName", c == null ? "guest" : str(c, "emailAddress")));
    }

    private Reply userExists(Req r, Session s) {
        location(r, s);
        String email = r.need("loginEmail");
        JsonObject c = store.clientByEmail(email);
        // An unknown address is echoed with every flag false. A known one reports the stored
        // address and the client's id.
        return ok(c == null
                ? o("emailAddress", email, "isActive", false, "isEmailInUse", false, "isPasswordSet", false)
                : o("clientID", str(c, "clientId"), "emailAddress", str(c, "emailAddress"), "isActive", true,
                "isEmailInUse", true, "isPasswordSet", true));
    }

    /** No mail leaves this machine: the reset code is written to the log. */
    private Reply forgotPassword(Req r, Session s) {
        location(r, s);
        String email = r.need("Email");
        JsonObject c = store.clientByEmail(email);
        // Unlike sign-in, this says plainly that no account uses the address (404).
        if (c == null) {
            throw new Fail(404, "NotFound", "No account uses this email address");
        }
        // The code is tied to the client's id. resetPassword checks its expiry and whether that
        // client still exists.
        String code = store.newResetCode(str(c, "clientId"));
        System.out.println("[password reset] code for " + str(c, "emailAddress") + ": " + code);
        return ok(o("emailSent", true, "responseStatus", new JsonObject()));
    }

    private Reply resetPassword(Req r) {
        JsonObject b = r.json();
        String code = text(b, "ResetCode");
        // The code is trimmed both for the lookup and for its removal below, so stray spaces
        // around it don't matter.
        Store.ResetCode rc = code == null ? null : store.resetCodes.get(code.trim());
        // An unknown code, an expired code, and a code whose client has since been removed all
        // give the same 400.
        if (rc == null || rc.expires().isBefore(java.time.Instant.now()) || !store.clients.containsKey(rc.clientId())) {
            throw new Fail(400, "InvalidResetCode", "Invalid or expired reset code");
        }
        String password = text(b, "NewPassword");
        // This is checked only after the code passed. On a mismatch the code is not removed, so
        // the user can try again with it.
        if (password == null || password.isEmpty() || !password.equals(text(b, "VerifyPassword"))) {
            throw new Fail(400, "ValidationException", "The new passwords do not match");
        }
        store.clients.get(rc.clientId()).addProperty("password", password);
        // Removed only after the new password is stored, so each code works once.
        store.resetCodes.remove(code.trim());
        return ok(o("responseStatus", new JsonObject()));
    }

    private Reply register(Req r, Session s) {
        location(r, s);
        JsonObject b = r.json();
        // The address comes from loginEmail when present, otherwise from accountEmail.
        String email = text(b, "loginEmail") != null ? text(b, "loginEmail") : text(b, "accountEmail");
        // The checks run in this order: address format, address in use (409), passwords, terms,
        // then names. A taken address with mismatched passwords therefore gets 409.
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new Fail(400, "ValidationException", "A valid email address is required");
        }
        if (store.clientByEmail(email) != null) {
            throw new Fail(409, "EmailInUse", "This email address is already in use");
        }
        String password = text(b, "password");
        if (password == null || password.isEmpty() || !password.equals(text(b, "confirmPassword"))) {
            throw new Fail(400, "ValidationException", "The passwords do not match");
        }
        if (!flag(b, "terms")) {
            throw new Fail(400, "ValidationException", "Please accept the terms and conditions");
        }
        String first = text(b, "firstName"), last = text(b, "lastName");
        if (first == null || first.isBlank() || last == null || last.isBlank()) {
            throw new Fail(400, "ValidationException", "First and last name are required");
        }
        JsonArray phones = new JsonArray();
        JsonElement ph = field(b, "phoneNumbers");
        // Only a single phone object is read here, not an array, and it needs a number. Non-digits
        // are stripped: "(555) 123-4567" becomes "5551234567". useForTextMarketing comes from the
        // top-level flag.
        if (ph != null && ph.isJsonObject() && text(ph.getAsJsonObject(), "number") != null) {
            JsonObject po = ph.getAsJsonObject();
            phones.add(o("number", text(po, "number").replaceAll("\\D", ""), "countryCode", text(po, "countryCode"),
                    "isPrimary", true, "useForTextMarketing", flag(b, "useForTextMarketing")));
        }
        String id = store.newClientId();
        // number(...) returns null for absent or non-numeric text, and o(...) drops nulls, so a
        // missing birthYear leaves the key out. The empty arrays are needed because future, past,
        // purchases, messages and saveFcmToken call getAsJsonArray on them.
        JsonObject c = o("clientId", id, "emailAddress", email.trim(), "password", password, "firstName", first.trim(),
                "lastName", last.trim(), "gender", number(text(b, "gender")), "birthDay", number(text(b, "birthDay")),
                "birthMonth", number(text(b, "birthMonth")), "birthYear", number(text(b, "birthYear")), "phoneNumbers", phones,
                "regTextMe", flag(b, "regTextMe"), "isMarketingEmailEnabled", flag(b, "isMarketingEmailEnabled"),
                "useForTextMarketing", flag(b, "useForTextMarketing"), "noSellSharePersonalInfo", flag(b, "noSellSharePersonalInfo"),
                "notificationOptions", o("isSMSEnabled", flag(b, "regTextMe")), "points", o("remainingPoints", 0, "remainingAmount", 0.0),
                "appointments", new JsonArray(), "pastVisits", new JsonArray(), "purchases", new JsonArray(),
                "messages", new JsonArray(), "fcmTokens", new JsonArray());
        store.clients.put(id, c);
        System.out.println("[sign-up] client " + id + " " + email.trim());
        return ok(o("clientId", id, "responseStatus", new JsonObject()));
    }

    /** The password must be the signed-in client's own; the account is removed at once. */
    private Reply requestPurge(Req r, Session s) {
        // client(s) runs first, so a guest session gets 401 before the body is read.
        JsonObject c = client(s);
        JsonObject b = r.json();
        // Tenant and location are checked only when at least one is sent. If only one of them is
        // sent, location(...) receives a null and answers 404.
        if (text(b, "TenantID") != null || text(b, "LocationID") != null) {
            location(text(b, "TenantID"), text(b, "LocationID"));
        }
        String user = text(b, "Username"), password = text(b, "Password");
        // The username is trimmed and compared without regard to case with the stored address. The
        // password must match exactly. Anything else gives 403.
        if (user == null || !user.trim().equalsIgnoreCase(str(c, "emailAddress")) || !str(c, "password").equals(password)) {
            throw new Fail(403, "Forbidden", "Only an authorized user can delete their account");
        }
        // Sessions are kept. Afterwards client(s) finds no record for them and answers 401, while
        // deleteFcmToken still accepts them.
        store.clients.remove(str(c, "clientId"));
        store.resetCodes.values().removeIf(rc -> rc.clientId().equals(str(c, "clientId")));
        System.out.println("[account] client " + str(c, "clientId") + " " + str(c, "emailAddress") + " removed");
        return ok(o("purgeRequested", true, "responseStatus", new JsonObject()));
    }

    /** One stash id per session; the booking and eGift pages accept only a known one. */
    private Reply stash(Req r) {
        // Token is a session token sent as a parameter, not the caller's own session. It must
        // belong to a signed-in client whose record still exists; a guest token gets 401.
        Session owner = store.sessions.get(r.need("Token"));
        if (owner == null || owner.clientId == null || !store.clients.containsKey(owner.clientId)) {
            throw new Fail(401, "Unauthorized", "Unknown session token");
        }
        return ok(o("stashId", store.stashFor(owner)));
    }

    // ---- profile -----------------------------------------------------------------------------------------------

    private JsonObject profile(JsonObject c) {
        // The points are copied before meevoFile is added to them, so the stored record is not
        // changed.
        JsonObject points = c.getAsJsonObject("points").deepCopy();
        JsonArray files = new JsonArray();
        // photoUrl returns "" when there is no photo, and then the files array stays empty.
        if (!photoUrl(c).isEmpty()) {
            files.add(o("fileUrl", photoUrl(c)));
        }
        points.add("meevoFile", o("files", files));
        JsonObject out = new JsonObject();
        // Only these keys are copied, so the password and the stored appointment, purchase,
        // message and token arrays never reach the reply. A key missing from the record, such as a
        // cleared birthYear, is left out.
        for (String k : new String[] {"clientId", "firstName", "lastName", "emailAddress", "gender", "birthDay", "birthMonth",
                "birthYear", "phoneNumbers", "regTextMe", "isMarketingEmailEnabled", "useForTextMarketing",
                "noSellSharePersonalInfo", "notificationOptions"}) {
            if (c.has(k)) {
                out.add(k, c.get(k).deepCopy());
            }
        }
        out.add("points", points);
        return out;
    }

    /**
     * The app posts the whole profile back after each edit. Birth date parts it has cleared arrive absent (Gson
     * leaves nulls out), so they are cleared here too; other absent fields keep their value.
     */
    private Reply updateProfile(Req r, Session s) {
        JsonObject c = client(s);
        location(r, s);
        JsonObject b = r.json();
        String first = text(b, "firstName"), last = text(b, "lastName"), email = text(b, "emailAddress");
        // An absent name leaves the stored one. A name that is present but blank gives 422.
        if ((first != null && first.isBlank()) || (last != null && last.isBlank())) {
            throw new Fail(422, "ValidationException", "First and last name can't be empty");
        }
        if (email != null) {
            // Both checks run before anything is changed. Matching one's own address is allowed
            // because other == c.
            JsonObject other = store.clientByEmail(email);
            if (!EMAIL.matcher(email.trim()).matches()) {
                throw new Fail(422, "ValidationException", "'" + email + "' is not a valid email address");
            }
            if (other != null && other != c) {
                throw new Fail(422, "ValidationException", "This email address is already in use");
            }
            c.addProperty("emailAddress", email.trim());
        }
        if (first != null) {
            c.addProperty("firstName", first.trim());
        }
        if (last != null) {
            c.addProperty("lastName", last.trim());
        }
        // Each birth part is always removed first, then set again only from a non-zero number.
        // Absent, blank, "0" or non-numeric text clears it; "7" sets 7.
        for (String k : new String[] {"birthDay", "birthMonth", "birthYear"}) {
            Integer v = number(text(b, k));
            c.remove(k);
            if (v != null && v != 0) {
                c.addProperty(k, v);
            }
        }
        if (text(b, "gender") != null) {
            // Non-numeric gender text makes number(...) return null, which Gson's addProperty
            // stores as JSON null.
            c.addProperty("gender", number(text(b, "gender")));
        }
        for (String k : new String[] {"regTextMe", "isMarketingEmailEnabled", "useForTextMarketing", "noSellSharePersonalInfo"}) {
            // A flag absent from the body keeps its stored value. A present flag is set from
            // flag(), which is false for anything but true or "true".
            if (field(b, k) != null) {
                c.addProperty(k, flag(b, k));
            }
        }
        JsonElement phones = field(b, "phoneNumbers");
        // A sent array replaces the whole phone list. Each number keeps only its digits, and
        // entries left with no digits are dropped, so [] clears every phone.
        if (phones != null && phones.isJsonArray()) {
            JsonArray list = new JsonArray();
            for (JsonElement e : phones.getAsJsonArray()) {
                JsonObject po = e.getAsJsonObject();
                String n = text(po, "number") == null ? "" : text(po, "number").replaceAll("\\D", "");
                if (!n.isEmpty()) {
                    list.add(o("number", n, "countryCode", text(po, "countryCode"), "isPrimary", flag(po, "isPrimary"),
                            "useForTextMarketing", flag(po, "useForTextMarketing")));
                }
            }
            c.add("phoneNumbers", list);
        }
        JsonElement notify = field(b, "notificationOptions");
        if (notify != null && notify.isJsonObject() && field(notify.getAsJsonObject(), "isSMSEnabled") != null) {
            // This runs before the top-level check below, so a top-level regTextMe sent in the
            // same body overrides a nested isSMSEnabled.
            c.add("notificationOptions", o("isSMSEnabled", flag(notify.getAsJsonObject(), "isSMSEnabled")));
        }
        // The top-level consent flags are the ones the client edits; their nested copies follow them, as at sign-up.
        if (field(b, "regTextMe") != null) {
            c.add("notificationOptions", o("isSMSEnabled", flag(b, "regTextMe")));
        }
        if (field(b, "useForTextMarketing") != null) {
            // This runs after the phone list may have been replaced, so newly sent phones also get
            // the top-level value.
            c.getAsJsonArray("phoneNumbers").forEach(e -> e.getAsJsonObject().addProperty("useForTextMarketing", flag(b, "useForTextMarketing")));
        }
        // The reply is the updated profile, built the same way as GET Client builds it.
        return ok(profile(c));
    }

    private String photoUrl(JsonObject c) {
        // Built only from the stored photo and client ids; "{cluster}" is part of the returned
        // text here.
        return c.has("photo") ? "{cluster}/clientapp/storage/Client/" + store.tenantId + "/" + str(c, "photo")
                + "/Formated?ClientId=" + str(c, "clientId") + "&MimeType=image/png" : "";
    }

    // ---- appointments ------------------------------------------------------------------------------------------

    /** One row per booked service from the start of today on; cancelled services drop out. */
    private Reply future(JsonObject c) {
        // Midnight at the start of today in Store.ZONE, in epoch millis. A service that started
        // earlier today is still listed.
        long today = LocalDate.now(Store.ZONE).atStartOfDay(Store.ZONE).toInstant().toEpochMilli();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement ae : c.getAsJsonArray("appointments")) {
            JsonObject a = ae.getAsJsonObject();
            for (JsonElement se : a.getAsJsonArray("services")) {
                JsonObject s = se.getAsJsonObject();
                // One row per service rather than per appointment. A two-service appointment
                // yields two rows, and a cancelled service drops out while its sibling stays.
                if (num(s, "state") != Store.CANCELLED && s.get("startMillis").getAsLong() >= today) {
                    rows.add(futureRow(c, a, s));
                }
            }
        }
        // Sorted by the startDateTime text that Store.utcTime produced.
        rows.sort(Comparator.comparing(x -> x.get("startDateTime").getAsString()));
        return ok(array(rows));
    }

    private JsonObject futureRow(JsonObject c, JsonObject a, JsonObject s) {
        JsonObject svc = store.services.get(str(s, "serviceId"));
        JsonObject emp = store.employees.get(str(s, "employeeId"));
        JsonObject loc = store.locations.get(num(a, "locationId"));
        long start = s.get("startMillis").getAsLong();
        int state = num(s, "state");
        // Both dates are taken in Store.ZONE. isAppointmentInFuture uses the exact current time,
        // so a row from earlier today reads today but not future.
        boolean today = LocalDate.now(Store.ZONE).equals(LocalDate.ofInstant(java.time.Instant.ofEpochMilli(start), Store.ZONE));
        return o("appointmentId", str(a, "appointmentId"), "id", str(s, "id"), "locationId", num(a, "locationId"),
                "tenantId", store.tenantId, "clientId", str(c, "clientId"), "startDateTime", Store.utcTime(start),
                "totalMinutes", num(svc, "minutes"), "serviceId", str(svc, "serviceId"),
                "serviceDisplayName", str(svc, "displayName"), "price", svc.get("price").getAsDouble(),
                "transitionState", state, "transitionStateDisplayValue", stateName(state),
                "canPerformCheckin", state == Store.BOOKED || state == Store.RUNNING_LATE || state == Store.NO_SHOW,
                "canPerformCheckout", state == Store.CHECKED_IN, "canPerformEdit", false,
                "canPerformDelete", state == Store.BOOKED, "isCheckedOut", false, "isOwner", true,
                "clientFirstName", str(c, "firstName"), "clientLastName", str(c, "lastName"), "clientGender", c.get("gender"),
                "employeeId", str(emp, "employeeId"), "employeeFirstName", str(emp, "firstName"),
                "employeeLastName", str(emp, "lastName"), "employeeDisplayName", employeeName(emp),
                "employeeNickName", str(emp, "nickName"), "employeeCode", str(emp, "employeeCode"),
                "storeName", str(loc, "name"), "isAppointmentToday", today, "isAppointmentInFuture", start > System.currentTimeMillis(),
                "isConfirmed", true, "bookingMethod", 2, "dateCreated", Store.appTime(a.get("dateCreatedMillis").getAsLong()));
    }

    private static String stateName(int state) {
        // Any other state, including BOOKED, reads "Booked".
        switch (state) {
            case Store.CHECKED_IN: return "Checked In";
            case Store.RUNNING_LATE: return "Running Late";
            case Store.NO_SHOW: return "No Show";
            default: return "Booked";
        }
    }

    /**
     * Check-in opens allowCheckInForAppointmentsWithinMinutes before the appointment starts (422 before that,
     * which the app reports as too early) and closes when its last service ends.
     */
    private Reply checkIn(Req r, Session s) {
        JsonObject c = client(s);
        location(r, s);
        // The checks come in this order: signed-in client, location, the setting (403),
        // appointment (404), services (400), the time window, then already-checked-in.
        if (!seedObject("settings").get("canCheckInForAppointments").getAsBoolean()) {
            throw new Fail(403, "Forbidden", "Online check-in is turned off");
        }
        JsonObject a = appointment(c, r.need("AppointmentId"));
        List<String> wanted = new ArrayList<>();
        JsonElement list = field(r.json(), "appointmentServices");
        // The body's appointmentServices array names service ids. When it is absent the list stays
        // empty, which pick treats as every service that is not cancelled.
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                wanted.add(text(e.getAsJsonObject(), "id"));
            }
        }
        // pick runs before start(a), so there is at least one non-cancelled service and start(a)
        // is not Long.MAX_VALUE.
        List<JsonObject> targets = pick(a, wanted);
        long now = System.currentTimeMillis();
        int minutes = Integer.parseInt(seedObject("settings").get("allowCheckInForAppointmentsWithinMinutes").getAsString());
        // The setting is parsed from its text form. With 30 minutes and a 10:00 start, check-in
        // opens at 9:30, and an attempt at 9:20 gets 422.
        if (start(a) - now > minutes * 60_000L) {
            throw new Fail(422, "TooEarly", "It's too early to check in: check-in opens " + minutes + " minutes before the appointment");
        }
        // end(a) is the latest start plus duration over all of the appointment's services.
        if (now > end(a)) {
            throw new Fail(400, "TooLate", "You can no longer check in to this appointment online");
        }
        JsonArray done = new JsonArray();
        for (JsonObject t : targets) {
            if (num(t, "state") == Store.CHECKED_IN) {
                throw new Fail(400, "AlreadyCheckedIn", "This appointment is already checked in");
            }
            t.addProperty("state", Store.CHECKED_IN);
            done.add(str(t, "id"));
        }
        System.out.println("[check-in] " + str(a, "appointmentId") + " " + done);
        return ok(o("appointmentId", str(a, "appointmentId"), "checkedInServiceIds", done, "responseStatus", new JsonObject()));
    }

    /** Refused within preventCancelFutureAppointmentsWithinHours of the start, and for checked-in services. */
    private Reply cancel(Req r, Session s) {
        JsonObject c = client(s);
        location(r, s);
        if (!seedObject("settings").get("canCancelFutureAppointments").getAsBoolean()) {
            throw new Fail(403, "Forbidden", "Cancelling online is turned off");
        }
        // appointment(...) searches only this client's appointments, so another client's
        // appointment id gives 404.
        JsonObject a = appointment(c, r.need("id"));
        String reason = r.need("cancellationReasonId");
        boolean known = false;
        // The reason must be the id of one of the seed's cancelReasons.
        for (JsonElement e : seed("cancelReasons")) {
            known |= str(e.getAsJsonObject(), "id").equals(reason);
        }
        if (!known) {
            throw new Fail(400, "ValidationException", "Unknown cancellation reason " + reason);
        }
        // Service ids come from the appointmentServiceIds query key; when it is absent, every
        // service that is not cancelled is a target.
        List<JsonObject> targets = pick(a, ids(r.q("appointmentServiceIds") == null ? "" : r.q("appointmentServiceIds")));
        int hours = Integer.parseInt(seedObject("settings").get("preventCancelFutureAppointmentsWithinHours").getAsString());
        // The appointment's earliest remaining start counts. With 24 hours and a start 20 hours
        // away, the cancel is refused.
        if (start(a) - System.currentTimeMillis() < hours * 3_600_000L) {
            throw new Fail(400, "TooLate", "You cannot cancel an appointment within " + hours
                    + " hours of the appointment. Please contact the business to cancel.");
        }
        JsonArray done = new JsonArray();
        // All targets are checked before any is changed, so refusing one checked-in service leaves
        // the whole appointment untouched.
        for (JsonObject t : targets) {
            if (num(t, "state") == Store.CHECKED_IN) {
                throw new Fail(400, "ValidationException", "A checked-in service can't be cancelled");
            }
        }
        for (JsonObject t : targets) {
            t.addProperty("state", Store.CANCELLED);
            t.addProperty("cancellationReasonId", reason);
            // When the query key is absent, the stored cancellationType is JSON null.
            t.addProperty("cancellationType", r.q("cancellationType"));
            done.add(str(t, "id"));
        }
        System.out.println("[cancel] " + str(a, "appointmentId") + " " + done + " reason " + reason);
        return ok(o("appointmentId", str(a, "appointmentId"), "cancelledServiceIds", done, "responseStatus", new JsonObject()));
    }

    private JsonObject appointment(JsonObject c, String id) {
        for (JsonElement e : c.getAsJsonArray("appointments")) {
            if (str(e.getAsJsonObject(), "appointmentId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "NotFound", "No appointment " + id);
    }

    /** The named services of the appointment that are still booked; none named means all of them. */
    private static List<JsonObject> pick(JsonObject a, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("services")) {
            JsonObject s = e.getAsJsonObject();
            // Any state other than CANCELLED counts, checked-in services included.
            if ((ids.isEmpty() || ids.contains(str(s, "id"))) && num(s, "state") != Store.CANCELLED) {
                out.add(s);
            }
        }
        // Every named id must match a distinct service that is not cancelled. For [s1, s2] with s2
        // cancelled, one match against two ids gives 400. A repeated id also fails, because [s1,
        // s1] yields a single match.
        if (out.isEmpty() || (!ids.isEmpty() && out.size() != ids.size())) {
            throw new Fail(400, "ValidationException", "No such booked service in appointment " + str(a, "appointmentId"));
        }
        return out;
    }

    private static long start(JsonObject a) {
        // Cancelled services are skipped. If all are cancelled the result stays Long.MAX_VALUE,
        // which callers avoid by calling pick first.
        long start = Long.MAX_VALUE;
        for (JsonElement e : a.getAsJsonArray("services")) {
            if (num(e.getAsJsonObject(), "state") != Store.CANCELLED) {
                start = Math.min(start, e.getAsJsonObject().get("startMillis").getAsLong());
            }
        }
        return start;
    }

    private long end(JsonObject a) {
        // Cancelled services count here too. Each contributes its start plus its service's minutes
        // times 60,000 ms; an appointment with no services gives 0.
        long end = 0;
        for (JsonElement e : a.getAsJsonArray("services")) {
            JsonObject s = e.getAsJsonObject();
            end = Math.max(end, s.get("startMillis").getAsLong() + num(store.services.get(str(s, "serviceId")), "minutes") * 60_000L);
        }
        return end;
    }

    private Reply past(JsonObject c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("pastVisits")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject svc = store.services.get(str(v, "serviceId"));
            JsonObject emp = store.employees.get(str(v, "employeeId"));
            JsonObject loc = store.locations.get(num(v, "locationId"));
            double price = svc.get("price").getAsDouble();
            String when = Store.utcTime(v.get("whenMillis").getAsLong());
            // Each visit becomes a one-line sale whose ids are derived from saleId: line
            // "<saleId>-1", guid "<saleId>-guid", and a transaction number of its digits only, so
            // "S-0042" gives "0042".
            rows.add(o("saleId", str(v, "saleId"), "saleLineId", str(v, "saleId") + "-1", "transactionDate", when, "saleDate", when,
                    "transactionGuid", str(v, "saleId") + "-guid", "transactionNumber", str(v, "saleId").replaceAll("\\D", ""),
                    "storeName", str(loc, "name"), "locationId", num(loc, "id"), "homeLocationId", num(loc, "id"),
                    "client_TId", str(c, "clientId"), "displayName", str(c, "firstName") + " " + str(c, "lastName"),
                    "firstName", str(c, "firstName"), "lastName", str(c, "lastName"),
                    "itemId", str(svc, "serviceId"), "itemDisplayName", str(svc, "displayName"),
                    "serviceCatId", str(svc, "categoryId"), "serviceCatDisplayName", str(svc, "categoryDisplayName"),
                    "serviceIsPrivate", false, "employeeId", str(emp, "employeeId"), "employeeFirstName", str(emp, "firstName"),
                    "employeeLastName", str(emp, "lastName"), "employeeNickName", str(emp, "nickName"),
                    "employeeCode", str(emp, "employeeCode"), "employeeEntityType", 1, "userDisplayName", employeeName(emp),
                    "userTDisplayName", employeeName(emp), "quantity", 1, "totalPrice", price, "totalCharge", price,
                    "totalTax", 0.0, "totalTaxIncluded", 0.0, "saleLineType", 1810, "saleState", 2, "isRefund", false,
                    "isRebooked", false, "isEgift", false, "isLocalTransaction", true, "objectState", 1,
                    "objectCreationType", 1, "entityVersion", 1, "drawerId", "drawer-" + num(loc, "id"),
                    "clientMembershipBillStatusEnum", 0));
        }
        // Newest first, by the transactionDate text.
        rows.sort(Comparator.comparing((JsonObject x) -> x.get("transactionDate").getAsString()).reversed());
        return ok(array(rows));
    }

    private Reply purchases(JsonObject c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("purchases")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject emp = store.employees.get(str(v, "employeeId"));
            JsonObject loc = store.locations.get(num(v, "locationId"));
            // Purchase dates use Store.appTime, while past visits above use Store.utcTime.
            String when = Store.appTime(v.get("whenMillis").getAsLong());
            String name = str(c, "firstName") + " " + str(c, "lastName");
            // totalCharge is price plus tax: 20.0 and 1.6 give 21.6.
            double price = v.get("totalPrice").getAsDouble(), tax = v.get("totalTax").getAsDouble();
            // An empty nickname becomes null, which o(...) drops from the row.
            String nick = str(emp, "nickName");
            rows.add(o("id", str(v, "saleId") + "-1", "saleId", str(v, "saleId"), "saleLineId", str(v, "saleId") + "-1",
                    "saleLineType", num(v, "saleLineType"), "itemDisplayName", str(v, "itemDisplayName"), "itemId", str(v, "saleId") + "-item",
                    "giftCardNumber", v.has("giftCardNumber") ? str(v, "giftCardNumber") : "",
                    "packageNumber", v.has("packageNumber") ? str(v, "packageNumber") : "",
                    "clientPackage_TId", v.has("packageNumber") ? str(v, "packageNumber") + "-t" : "",
                    "isEgift", v.has("isEgift") && v.get("isEgift").getAsBoolean(), "isProductBundle", false,
                    "quantity", num(v, "quantity"), "totalPrice", price, "totalTax", tax, "totalCharge", price + tax,
                    "totalTaxIncluded", 0.0, "transactionDate", when, "saleDate", when,
                    "transactionGuid", str(v, "saleId") + "-guid", "transactionNumber", str(v, "saleId").replaceAll("\\D", ""),
                    "storeName", str(loc, "name"), "locationId", num(loc, "id"), "homeLocationId", num(loc, "id"),
                    "client_TId", str(c, "clientId"), "displayName", name, "firstName", str(c, "firstName"),
                    "lastName", str(c, "lastName"), "cardOwnerDisplayName", name, "cardOwnerFirstName", str(c, "firstName"),
                    "cardOwnerLastName", str(c, "lastName"), "employeeId", str(emp, "employeeId"),
                    "employeeFirstName", str(emp, "firstName"), "employeeLastName", str(emp, "lastName"),
                    "employeeNickName", nick.isEmpty() ? null : nick, "employeeCode", str(emp, "employeeCode"),
                    "employeeEntityType", 1, "userDisplayName", employeeName(emp), "userTDisplayName", employeeName(emp),
                    "serviceCatId", "", "serviceCatDisplayName", "", "serviceIsPrivate", false, "saleState", 2,
                    "isRefund", false, "isRebooked", false, "isLocalTransaction", true, "objectState", 1,
                    "objectCreationType", 1, "entityVersion", 1, "drawerId", "drawer-" + num(loc, "id"),
                    "clientMembershipBillStatusEnum", 0));
        }
        // Newest first, by the transactionDate text.
        rows.sort(Comparator.comparing((JsonObject x) -> x.get("transactionDate").getAsString()).reversed());
        return ok(array(rows));
    }

    // ---- business data -----------------------------------------------------------------------------------------

    private JsonObject businessInfo(JsonObject l) {
        JsonObject b = store.business;
        // The social media list is flattened into numbered keys starting at 1. Two entries give
        // socialMediaName_1, socialMediaName_2 and so on, with socialMediaCount 2.
        JsonObject social = o("businessTypeId", str(b, "businessTypeId"), "groupEnum", 0, "settings", new JsonArray(),
                "socialMediaCount", seed("socialMedia").size());
        int n = 1;
        for (JsonElement e : seed("socialMedia")) {
            JsonObject m = e.getAsJsonObject();
            social.addProperty("socialMediaName_" + n, str(m, "name"));
            social.addProperty("socialMediaValue_" + n, str(m, "value"));
            social.addProperty("socialMediaUrl_" + n, str(m, "url"));
            social.addProperty("socialMediaIsActive_" + n, m.get("active").getAsBoolean());
            social.addProperty("socialMediaOrder_" + n, n);
            social.addProperty("socialMediaIconUrl_" + n, "");
            social.addProperty("socialMediaIconLgUrl_" + n, "");
            n++;
        }
        String phone = str(l, "phoneNumber");
        // Only a ten-digit number is formatted: "5551234567" becomes "(555) 123-4567". Any other
        // length is shown as stored.
        String shown = phone.length() == 10 ? "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6) : phone;
        // The current offset of Store.ZONE, for example "-05:00". For UTC the id is "Z", which is
        // sent as "+00:00".
        String offset = Store.ZONE.getRules().getOffset(java.time.Instant.now()).getId();
        // The app's address bean reads latitude and longitude as whole numbers.
        JsonObject address = o("address1", str(l, "address1"), "city", str(l, "city"), "state", str(l, "state"),
                "zipCode", str(l, "postalCode"), "countryCode", str(l, "countryCode"), "country", str(l, "country"),
                "latitude", (int) l.get("latitude").getAsDouble(), "longitude", (int) l.get("longitude").getAsDouble());
        // The (int) casts in the address truncate toward zero: 40.71 gives 40 and -73.99 gives
        // -73.
        return o("address", address, "businessHours", seed("hours"), "businessType", 1,
                "businessTypeId", str(b, "businessTypeId"), "businessTypeName", str(b, "businessTypeName"),
                "canUpdateLocationTimeZone", false, "contentType", "application/json", "countryCode", str(l, "countryCode"),
                "cultureInfo", str(b, "cultureInfo"), "customerNumber", String.valueOf(store.tenantId),
                "formatedPhoneNumber", shown,
                "implementationDate", str(b, "createdDateTime"), "isStorageUpdated", false, "locationId", id(l),
                "locationTimeZone", StandInServer.zoneName(), "name", str(b, "name"), "phoneNumber", phone,
                "priceGroupDisplayName", "Standard", "resourceType", 0, "setServicePriorityBookingOrder", false,
                "socialMediaSettings", social, "storeName", str(l, "name"), "storeNumber", str(l, "storeNumber"),
                "taxNumber", "", "timeZoneOffset", offset.equals("Z") ? "+00:00" : offset);
    }

    private Reply locations() {
        JsonArray out = new JsonArray();
        for (JsonObject l : store.locations.values()) {
            // Only locations whose status is Active are listed. id and locationId both carry the
            // numeric id.
            if (is(str(l, "status"), "Active")) {
                out.add(o("address1", str(l, "address1"), "address2", str(l, "address2"),
                        "businessTypeName", str(store.business, "businessTypeName"), "city", str(l, "city"),
                        "currentMarketName", str(l, "currentMarketName"), "id", id(l), "inTransfering", false, "locationId", id(l),
                        "phoneNumber", str(l, "phoneNumber"), "state", str(l, "state"), "storeName", str(l, "name"),
                        "storeNumber", str(l, "storeNumber"), "subscriptionStatusEnum", 1, "zipCode", str(l, "postalCode")));
            }
        }
        return ok(out);
    }

    /** Employees working at the location, paged by PageNumber/ItemsPerPage when given. */
    private Reply employees(Req r, JsonObject l) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : store.employees.values()) {
            // Employees whose locations array lacks this location's id are skipped.
            if (!e.getAsJsonArray("locations").contains(new com.google.gson.JsonPrimitive(id(l)))) {
                continue;
            }
            JsonArray cats = new JsonArray();
            // Category ids are resolved against the seed's employeeCategories; an id not found
            // there adds nothing.
            for (JsonElement cid : e.getAsJsonArray("categories")) {
                for (JsonElement cat : seed("employeeCategories")) {
                    if (str(cat.getAsJsonObject(), "categoryId").equals(cid.getAsString())) {
                        cats.add(o("categoryDisplayName", str(cat.getAsJsonObject(), "categoryDisplayName"),
                                "categoryId", cid.getAsString(), "employeeId", str(e, "employeeId")));
                    }
                }
            }
            rows.add(o("displayName", employeeName(e), "employeeBio", str(e, "employeeBio"), "employeeCategories", cats,
                    "employeeCode", str(e, "employeeCode"), "employeeId", str(e, "employeeId"), "fileGuid", str(e, "fileGuid"),
                    "firstName", str(e, "firstName"), "hasOverride", e.get("hasOverride").getAsBoolean(),
                    "isEnabled", e.get("isEnabled").getAsBoolean(), "lastName", str(e, "lastName"), "locationId", id(l),
                    "nickName", str(e, "nickName").isEmpty() ? null : str(e, "nickName"), "tenantId", store.tenantId, "title", str(e, "title")));
        }
        Integer page = number(r.q("PageNumber")), per = number(r.q("ItemsPerPage"));
        // Paging applies only when both values are positive numbers; otherwise every row is
        // returned. With 25 rows and 10 per page, page 2 gives rows 10–19, and page 4 starts at
        // min(25, 30) = 25 and is empty.
        if (page != null && per != null && page > 0 && per > 0) {
            int from = Math.min(rows.size(), (page - 1) * per);
            rows = rows.subList(from, Math.min(rows.size(), from + per));
        }
        return ok(array(rows));
    }

    private Reply employeeCategories(JsonObject l) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed("employeeCategories")) {
            // The seed entry is copied, so adding the tenant and location leaves the seed
            // unchanged.
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("tenantId", store.tenantId);
            c.addProperty("locationId", id(l));
            out.add(c);
        }
        return ok(out);
    }

    /** The average of the employee's review ratings. */
    private Reply rating(JsonObject emp) {
        int count = 0, sum = 0;
        for (JsonElement e : seed("reviews")) {
            if (str(e.getAsJsonObject(), "employeeId").equals(str(emp, "employeeId"))) {
                count++;
                sum += num(e.getAsJsonObject(), "rating");
            }
        }
        // Rounded to one decimal: ratings 5, 4 and 4 give sum 13 over 3, so 10 × 13 / 3 = 43.33
        // rounds to 43, or 4.3. No reviews give 0.
        float ratings = count == 0 ? 0f : Math.round(10f * sum / count) / 10f;
        return ok(o("employeeId", str(emp, "employeeId"), "ratings", ratings, "numberOfRatings", count));
    }

    private Reply reviews(List<String> employeeIds) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed("reviews")) {
            JsonObject rv = e.getAsJsonObject();
            if (employeeIds.contains(str(rv, "employeeId"))) {
                // employee(...) throws 404 if a review names an employee the store lacks, failing
                // the whole list.
                out.add(o("empName", employeeName(employee(str(rv, "employeeId"))), "id", str(rv, "id"),
                        "rating", num(rv, "rating"), "review", str(rv, "review"), "employeeId", str(rv, "employeeId")));
            }
        }
        return ok(out);
    }

    private Reply services(JsonObject l) {
        JsonArray out = new JsonArray();
        for (JsonElement ce : seed("serviceCategories")) {
            JsonObject cat = ce.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement se : cat.getAsJsonArray("services")) {
                JsonObject s = se.getAsJsonObject();
                // Formatted as US dollars with two decimals: a price of 45 gives "$45.00". It is
                // used for both priceText fields.
                String price = price(s);
                list.add(o("displayName", str(s, "displayName"), "desc", str(s, "desc"), "catalog", str(s, "catalog"),
                        "hasOverride", false, "isEnabled", true, "isEnabled_T", true, "locationId", id(l), "priceText", price,
                        "priceText_T", price, "serviceId", str(s, "serviceId"), "tenantId", store.tenantId));
            }
            out.add(o("categoryDisplayName", str(cat, "categoryDisplayName"), "categoryId", str(cat, "categoryId"),
                    "locationId", id(l), "tenantId", store.tenantId, "services", list));
        }
        return ok(out);
    }

    private Reply packages(JsonObject l) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed("packages")) {
            JsonObject p = e.getAsJsonObject();
            out.add(o("displayName", str(p, "displayName"), "description", str(p, "description"), "hasOverride", false,
                    "id", str(p, "id"), "isEnabled", p.get("isEnabled").getAsBoolean(), "locationId", id(l), "order", num(p, "order"),
                    "priceText", price(p), "priceText_T", price(p), "tenantId", store.tenantId));
        }
        return ok(out);
    }

    /** Promotions running now. */
    private Reply promotions(JsonObject l) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject p : store.promotions.values()) {
            // The window includes both ends. Promotions outside it are left out of this list, but
            // they can still be fetched by id.
            if (p.get("startMillis").getAsLong() <= now && now <= p.get("endMillis").getAsLong()) {
                out.add(o("id", str(p, "id"), "displayName", str(p, "displayName"),
                        "startDate", Store.appTime(p.get("startMillis").getAsLong()),
                        "endDate", Store.appTime(p.get("endMillis").getAsLong()), "tenantId", store.tenantId, "locationId", id(l)));
            }
        }
        return ok(out);
    }

    private JsonObject promo(String id) {
        JsonObject p = store.promotions.get(id);
        if (p == null) {
            throw new Fail(404, "NotFound", "No promotion " + id);
        }
        return p;
    }

    private JsonObject promotion(JsonObject p, JsonObject l) {
        JsonArray elements = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("elements")) {
            // Each element is copied before the location and tenant are added, so the stored
            // promotion is unchanged.
            JsonObject el = e.getAsJsonObject().deepCopy();
            el.addProperty("locationId", id(l));
            el.addProperty("tenantId", store.tenantId);
            elements.add(el);
        }
        return o("backgroundEndColor", str(p, "backgroundEndColor"), "backgroundStartColor", str(p, "backgroundStartColor"),
                "backgroundType", num(p, "backgroundType"), "backgroundImage", str(p, "backgroundImage"),
                "backgroundUrl", str(p, "backgroundUrl"), "displayName", str(p, "displayName"), "elements", elements,
                "entityVersion", 1, "id", str(p, "id"), "isEnabled", true, "locationId", id(l), "objectStateEnum", 1,
                "scheduleEndDate", Store.appTime(p.get("endMillis").getAsLong()), "scheduleShowOption", 1,
                "scheduleStartDate", Store.appTime(p.get("startMillis").getAsLong()), "tenantId", store.tenantId);
    }

    /** Click tracking: action 0 is a tap on the card, 1 a tap on one of its elements. */
    private Reply promotionAction(JsonObject p, String action, JsonObject l) {
        // Any code other than "0" or "1" gives 400.
        String key = action.equals("0") ? "cardClicks" : action.equals("1") ? "elementClicks" : null;
        if (key == null) {
            throw new Fail(400, "ValidationException", "Unknown promotion action " + action);
        }
        // The counter is kept on the stored promotion, so clicks add up across requests and
        // clients.
        p.addProperty(key, num(p, key) + 1);
        return ok(o("promotionId", str(p, "id"), "locationId", id(l), "cardClicks", num(p, "cardClicks"),
                "elementClicks", num(p, "elementClicks")));
    }

    /** Holidays between StartDate and EndDate (yyyy-MM-dd; default today and a year on). */
    private Reply holidays(Req r, JsonObject l) {
        LocalDate from = day(r.q("StartDate"), LocalDate.now(Store.ZONE));
        // The default end is a year after the start, even when the start came from the query.
        LocalDate to = day(r.q("EndDate"), from.plusYears(1));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed("holidays")) {
            JsonObject h = e.getAsJsonObject();
            if (!h.getAsJsonArray("locations").contains(new com.google.gson.JsonPrimitive(id(l)))) {
                continue;
            }
            // The month-day text is split on '-', month first. It is tried in every calendar year
            // from the start to the end and kept only where it falls inside the range, so a range
            // spanning two years can list a holiday twice or once.
            String[] md = str(h, "monthDay").split("-");
            for (int y = from.getYear(); y <= to.getYear(); y++) {
                LocalDate d = LocalDate.of(y, Integer.parseInt(md[0]), Integer.parseInt(md[1]));
                if (!d.isBefore(from) && !d.isAfter(to)) {
                    rows.add(o("displayName", str(h, "displayName"),
                            "holidayDate", Store.appTime(d.atStartOfDay(Store.ZONE).toInstant().toEpochMilli())));
                }
            }
        }
        rows.sort(Comparator.comparing(x -> x.get("holidayDate").getAsString()));
        return ok(array(rows));
    }

    private static LocalDate day(String raw, LocalDate absent) {
        try {
            // Only the first ten characters are parsed, so a full timestamp is read by its date
            // part. Unparseable text gives 400.
            return raw == null ? absent : LocalDate.parse(raw.substring(0, Math.min(10, raw.length())));
        } catch (DateTimeParseException e) {
            throw new Fail(400, "ValidationException", "Dates are written yyyy-MM-dd");
        }
    }

    // ---- messages and push tokens ------------------------------------------------------------------------------

    private Reply messages(JsonObject c, JsonObject l) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("messages")) {
            // Only messages for this location are listed; a client has a separate thread per
            // location.
            if (num(e.getAsJsonObject(), "locationId") == id(l)) {
                rows.add(message(c, e.getAsJsonObject()));
            }
        }
        // Newest first, by the createdDateTime text.
        rows.sort(Comparator.comparing((JsonObject x) -> x.get("createdDateTime").getAsString()).reversed());
        return ok(array(rows));
    }

    /** Message times are UTC, as the app's chat bubble reads them. isInbound: sent by the client to the business. */
    private JsonObject message(JsonObject c, JsonObject m) {
        String when = Store.utcTime(m.get("createdMillis").getAsLong());
        boolean inbound = m.get("isInbound").getAsBoolean();
        // conversationId is per client and location. Messages from the business name
        // "staff-<locationId>" as sender; the client's own messages name none.
        return o("body", str(m, "body"), "classification", "General",
                "conversationId", "conv-" + str(c, "clientId") + "-" + num(m, "locationId"), "createdDateTime", when,
                "entityVersion", 1, "hasAttachment", false, "id", str(m, "id"), "isDeleted", false, "isInbound", inbound,
                "isRead", true, "locationId", num(m, "locationId"), "meevoSenderUserId", inbound ? "" : "staff-" + num(m, "locationId"),
                "tenantId", store.tenantId, "updatedDateTime", when);
    }

    private Reply sendMessage(Req r, Session s) {
        JsonObject c = client(s);
        JsonObject l = location(r, s);
        // The text comes from the message query key, not the body.
        String text = r.q("message");
        if (text == null || text.isBlank()) {
            throw new Fail(400, "ValidationException", "The message is empty");
        }
        // Stored as inbound, from the client, at the current time. The reply is that one new
        // message in the same form the list uses.
        JsonObject m = o("id", store.newMessageId(), "locationId", id(l), "isInbound", true, "body", text,
                "createdMillis", System.currentTimeMillis());
        c.getAsJsonArray("messages").add(m);
        return ok(message(c, m));
    }

    private Reply saveFcmToken(Req r, Session s) {
        JsonObject c = client(s);
        location(r, s);
        String token = r.need("Token");
        JsonArray tokens = c.getAsJsonArray("fcmTokens");
        // A token the client already has is not added again, so repeated registrations keep one
        // copy.
        if (!tokens.contains(new com.google.gson.JsonPrimitive(token))) {
            tokens.add(token);
        }
        System.out.println("[push] token stored for client " + str(c, "clientId") + " (" + tokens.size() + " in all)");
        return ok(o("saved", true, "responseStatus", new JsonObject()));
    }

    /** Deleting works for a session whose client has just been removed too, and is a no-op for unknown tokens. */
    private Reply deleteFcmToken(Session s, JsonObject l, String token) {
        JsonObject c = s.clientId == null ? null : store.clients.get(s.clientId);
        // Without a client record nothing is removed and deleted is false. Otherwise Gson's remove
        // drops the first equal token and reports whether it found one.
        boolean removed = c != null && c.getAsJsonArray("fcmTokens").remove(new com.google.gson.JsonPrimitive(token));
        System.out.println("[push] token " + (removed ? "deleted" : "not stored") + " for location " + id(l));
        return ok(o("deleted", removed, "responseStatus", new JsonObject()));
    }

    // ---- helpers -----------------------------------------------------------------------------------------------

    /** The business's active location, from the tenant and location ids the app sends. */
    private JsonObject location(String tenant, String location) {
        // The tenant is compared as trimmed text with the store's tenant id.
        if (tenant == null || !tenant.trim().equals(String.valueOf(store.tenantId))) {
            throw new Fail(404, "NotFound", "Unknown business " + tenant);
        }
        // The location id is parsed by number(...), so " 3 " finds location 3, and non-numeric
        // text gives 404.
        Integer id = number(location);
        JsonObject l = id == null ? null : store.locations.get(id);
        if (l == null || !is(str(l, "status"), "Active")) {
            throw new Fail(404, "NotFound", "Unknown location " + location);
        }
        return l;
    }

    /** From the TenantId/LocationId query keys, else the session's own. */
    private JsonObject location(Req r, Session s) {
        // Each key falls back on its own. Sending only LocationId uses the session's tenant with
        // that location.
        return location(r.q("TenantId") == null ? String.valueOf(s.tenantId) : r.q("TenantId"),
                r.q("LocationId") == null ? String.valueOf(s.locationId) : r.q("LocationId"));
    }

    private JsonObject employee(String id) {
        JsonObject e = store.employees.get(id);
        if (e == null) {
            throw new Fail(404, "NotFound", "No employee " + id);
        }
        return e;
    }

    private JsonArray seed(String key) {
        return store.seed.getAsJsonArray(key);
    }

    private JsonObject seedObject(String key) {
        return store.seed.getAsJsonObject(key);
    }

    private static String employeeName(JsonObject e) {
        // A non-empty nickname replaces the first and last name.
        return str(e, "nickName").isEmpty() ? str(e, "firstName") + " " + str(e, "lastName") : str(e, "nickName");
    }

    private static String price(JsonObject o) {
        return String.format(Locale.US, "$%.2f", o.get("price").getAsDouble());
    }

    /** "[a, b]" (a Kotlin list's toString), "a,b" or a single id. */
    private static List<String> ids(String raw) {
        List<String> out = new ArrayList<>();
        // Brackets and quotes are stripped, then the text is split on commas and each part
        // trimmed: "[a, b]" gives [a, b]. An empty string gives an empty list.
        for (String s : raw.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!s.isBlank()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static int id(JsonObject location) {
        return location.get("id").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        // The key must be present. Gson's get returns null for a missing key, and the call then
        // throws NullPointerException rather than Fail.
        return o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = field(o, key);
        // true, or a string that is(…, "true") accepts, gives true. Absent keys, objects, arrays
        // and numbers such as 1 give false.
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : is(e.getAsString(), "true"));
    }

    private static Integer number(String s) {
        try {
            // " 42 " gives 42. Null, blank, "4.5" and "abc" give null.
            return s == null || s.isBlank() ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** A JSON object from key/value pairs; null values are left out, as Gson leaves them out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        // Keys sit at even indexes, each followed by its value. JSON elements, numbers and
        // booleans keep their type; other values are stored as their toString. o("a", 1, "b",
        // null) gives {"a":1}.
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }
}
