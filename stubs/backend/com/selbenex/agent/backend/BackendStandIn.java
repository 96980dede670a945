// Stand-in for the family server, which commands the child's devices and cannot be had here: a
// small HTTP server on 127.0.0.1 answering every call of SelbenexApi from what it holds and what
// it is sent. It pairs devices for its pairing codes, checks their secrets, and signs policy, pause
// and grants with an Ed25519 key it makes at start. Built for the tests and the start command only.
package com.selbenex.agent.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.Ed25519KeyPairGenerator;
import org.bouncycastle.crypto.params.Ed25519KeyGenerationParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.util.encoders.Hex;

public final class BackendStandIn {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> codes = new HashSet<>();
    private final JsonObject child;
    private final Ed25519Signer signer = new Ed25519Signer();
    private final String publicKey;
    private final String keyId;

    private final Map<String, JsonObject> devicesBySecret = new LinkedHashMap<>();
    private final Set<String> accessTokens = new HashSet<>();
    private String policyCanonical;
    private int policyVersion;
    private JsonObject lock = lockState(false, null, 0L);
    private final Map<String, Map<String, Integer>> grantsByDay = new LinkedHashMap<>();
    private final List<JsonObject> extensionRequests = new ArrayList<>();
    private final List<JsonObject> accessRequests = new ArrayList<>();
    private final List<JsonObject> sosSessions = new ArrayList<>();
    private final List<JsonObject> sosLocations = new ArrayList<>();
    private final List<JsonObject> installedAlerts = new ArrayList<>();
    private final Map<String, JsonObject> usageByDay = new LinkedHashMap<>();
    private final Map<String, JsonObject> appSessions = new LinkedHashMap<>();
    private final List<JsonObject> locations = new ArrayList<>();
    private JsonObject kidsRelease;
    private byte[] kidsApk;

    /**
     * childProfileJson is the child as ChildProfileDto reads it (id, tenant_id, display_name,
     * age_band, guardians); every pairing code pairs a device with that child.
     */
    public BackendStandIn(String childProfileJson, String... pairingCodes) throws IOException {
        child = JsonParser.parseString(childProfileJson).getAsJsonObject();
        for (String code : pairingCodes) codes.add(code.trim().toUpperCase(Locale.ROOT));
        Ed25519KeyPairGenerator generator = new Ed25519KeyPairGenerator();
        generator.init(new Ed25519KeyGenerationParameters(random));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        signer.init(true, pair.getPrivate());
        byte[] raw = ((Ed25519PublicKeyParameters) pair.getPublic()).getEncoded();
        publicKey = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        try {
            keyId = "k-" + Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(raw)).substring(0, 12);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give Retrofit, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- What a guardian does on the server ----

    /** Publishes a new compiled policy (CompiledPolicyDto JSON) under the next version. */
    public synchronized int setPolicy(String compiledPolicyJson) {
        policyCanonical = GSON.toJson(JsonParser.parseString(compiledPolicyJson));
        return ++policyVersion;
    }

    public synchronized void setLock(boolean locked, String reason, long until) {
        lock = lockState(locked, reason, until);
    }

    /** Adds minutes to today's grants (UTC day) for a bucket such as "screen". */
    public synchronized void grant(String bucket, int minutes) {
        grantsByDay.computeIfAbsent(today(), d -> new LinkedHashMap<>()).merge(bucket, minutes, Integer::sum);
    }

    /** Answers an extension request; approved minutes become a screen grant for today. */
    public synchronized void answerExtension(String requestId, int grantedMinutes) {
        for (JsonObject r : extensionRequests) {
            if (r.get("id").getAsString().equals(requestId) && "PENDING".equals(r.get("state").getAsString())) {
                r.addProperty("state", grantedMinutes > 0 ? "APPROVED" : "DENIED");
                r.addProperty("granted_minutes", grantedMinutes);
                if (grantedMinutes > 0) grant("screen", grantedMinutes);
            }
        }
    }

    /** A guardian acknowledges the open SOS session; false when none is open. */
    public synchronized boolean acknowledgeSos() {
        for (JsonObject s : sosSessions) {
            if ("open".equals(s.get("status").getAsString())) {
                s.addProperty("acknowledged", true);
                return true;
            }
        }
        return false;
    }

    /** Publishes a release of the kids app: the version manifest announces it and its APK is served. */
    public synchronized void announceUpdate(int versionCode, String versionName, byte[] apk) {
        kidsApk = apk.clone();
        kidsRelease = new JsonObject();
        kidsRelease.addProperty("versionCode", versionCode);
        kidsRelease.addProperty("versionName", versionName);
        kidsRelease.addProperty("apkUrl", baseUrl() + "app/kids-" + versionCode + ".apk");
        try {
            kidsRelease.addProperty("sha256", Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(kidsApk)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An access token for the child's own account, sent as "Authorization: Bearer <token>". */
    public synchronized String issueAccessToken() {
        String token = secret();
        accessTokens.add(token);
        return token;
    }

    /** Removes a paired device; its secret is refused from then on. */
    public synchronized void unpair(String deviceId) {
        devicesBySecret.values().removeIf(d -> d.get("device_id").getAsString().equals(deviceId));
    }

    // ---- What the server kept ----

    public synchronized List<JsonObject> devices() { return new ArrayList<>(devicesBySecret.values()); }
    public synchronized List<JsonObject> extensionRequests() { return new ArrayList<>(extensionRequests); }
    public synchronized List<JsonObject> accessRequests() { return new ArrayList<>(accessRequests); }
    public synchronized List<JsonObject> sosSessions() { return new ArrayList<>(sosSessions); }
    public synchronized List<JsonObject> sosLocations() { return new ArrayList<>(sosLocations); }
    public synchronized List<JsonObject> installedAlerts() { return new ArrayList<>(installedAlerts); }
    public synchronized List<JsonObject> usageReports() { return new ArrayList<>(usageByDay.values()); }
    public synchronized List<JsonObject> appSessions() { return new ArrayList<>(appSessions.values()); }
    public synchronized List<JsonObject> locations() { return new ArrayList<>(locations); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        byte[] apk = apkFor(ex.getRequestURI().getPath());
        if (apk != null) {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk);
            }
            return;
        }
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            synchronized (this) {
                reply = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), in, ex);
            }
        } catch (RuntimeException e) {
            reply = error(422, "Unreadable request: " + e.getMessage());
        }
        byte[] out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized byte[] apkFor(String path) {
        boolean published = kidsRelease != null && java.net.URI.create(kidsRelease.get("apkUrl").getAsString()).getPath().equals(path);
        return published ? kidsApk : null;
    }

    private Reply route(String call, JsonObject in, HttpExchange ex) {
        if (call.equals("POST /devices/enroll")) return enroll(in);
        if (call.equals("GET /app/version")) {
            JsonObject manifest = new JsonObject();
            if (kidsRelease != null) manifest.add("kids", kidsRelease.deepCopy());
            return new Reply(200, manifest);
        }
        String[] parts = call.split(" ", 2);
        String path = parts[1];
        if (path.startsWith("/devices/me")) {
            JsonObject device = devicesBySecret.get(ex.getRequestHeaders().getFirst("X-Device-Secret"));
            if (device == null) return error(401, "Unknown device.");
            return deviceCall(parts[0] + " " + path.substring("/devices/me".length()), in, device);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !accessTokens.contains(auth.substring(7))) {
            return error(401, "Not signed in.");
        }
        String childId = child.get("id").getAsString();
        switch (call) {
            case "GET /policy/active": return policy();
            case "GET /children/me": return new Reply(200, child.deepCopy());
            case "GET /children/me/reports/weekly": return weeklyReport();
            case "GET /children/me/guardians": return new Reply(200, guardians());
        }
        if (!path.startsWith("/children/" + childId + "/")) return error(404, "No such child.");
        switch (parts[0] + " " + path.substring(("/children/" + childId).length())) {
            case "GET /grants": return grants();
            case "GET /extension-requests": return new Reply(200, array(extensionRequests));
            case "POST /extension-requests": return createExtension(in);
            default: return error(404, "No such call.");
        }
    }

    private Reply deviceCall(String call, JsonObject in, JsonObject device) {
        switch (call) {
            case "GET ": {
                JsonObject me = child.deepCopy();
                me.addProperty("device_id", device.get("device_id").getAsString());
                me.addProperty("enrolled_at", device.get("enrolled_at").getAsString());
                return new Reply(200, me);
            }
            case "PUT /push-token":
                if (!in.has("push_token")) return error(422, "push_token is required.");
                device.add("push_token", in.get("push_token"));
                return new Reply(200, device.deepCopy());
            case "GET /signing-keys": {
                JsonObject keys = new JsonObject();
                keys.addProperty(keyId, publicKey);
                JsonObject out = new JsonObject();
                out.add("public_keys", keys);
                return new Reply(200, out);
            }
            case "GET /policy": return policy();
            case "GET /lock": return lock();
            case "GET /grants": return grants();
            case "GET /reports/weekly": return weeklyReport();
            case "GET /extension-requests": return new Reply(200, array(extensionRequests));
            case "POST /extension-requests": return createExtension(in);
            case "POST /app-access-requests": return accessRequest(in, "package_name", device);
            case "POST /website-access-requests": return accessRequest(in, "domain", device);
            case "POST /sos": return triggerSos(in, device);
            case "POST /sos/resolve": return resolveSos(in, device);
            case "GET /sos/active": {
                JsonObject open = openSession(device);
                return open == null ? error(404, "No open SOS.") : new Reply(200, open.deepCopy());
            }
            case "POST /sos/location": return sosLocation(in);
            case "POST /apps/installed":
                if (!in.has("package_name")) return error(422, "package_name is required.");
                in.add("device_id", device.get("device_id"));
                installedAlerts.add(in);
                return new Reply(201, in);
            case "POST /telemetry/usage":
                if (!in.has("day")) return error(422, "day is required.");
                // A report covers one whole day, so a later upload for the same day replaces it.
                usageByDay.put(in.get("day").getAsString(), in);
                return new Reply(200, in);
            case "POST /telemetry/app-sessions":
                for (JsonElement s : in.getAsJsonArray("sessions")) {
                    appSessions.put(s.getAsJsonObject().get("session_id").getAsString(), s.getAsJsonObject());
                }
                return new Reply(200, in);
            case "POST /telemetry/locations":
                for (JsonElement p : in.getAsJsonArray("points")) locations.add(p.getAsJsonObject());
                return new Reply(200, in);
            default:
                return error(404, "No such call.");
        }
    }

    private Reply enroll(JsonObject in) {
        String code = in.has("code") ? in.get("code").getAsString().trim().toUpperCase(Locale.ROOT) : "";
        // A pairing code pairs one device only.
        if (!codes.remove(code)) return error(400, "That pairing code is not valid or was already used.");
        JsonObject device = new JsonObject();
        device.addProperty("device_id", UUID.randomUUID().toString());
        device.addProperty("child_id", child.get("id").getAsString());
        device.addProperty("tenant_id", child.get("tenant_id").getAsString());
        device.addProperty("capability", in.has("capability") ? in.get("capability").getAsString() : "none");
        device.addProperty("device_secret", secret());
        device.addProperty("enrolled_at", Instant.now().toString());
        device.add("hardware_id", in.get("hardware_id"));
        device.add("model", in.get("model"));
        device.add("push_token", in.get("push_token"));
        devicesBySecret.put(device.get("device_secret").getAsString(), device);
        return new Reply(201, device.deepCopy());
    }

    // ---- Signed documents, in the byte layout SignedDocuments rebuilds ----

    private Reply policy() {
        if (policyCanonical == null) return error(404, "No policy has been published.");
        JsonObject out = new JsonObject();
        out.addProperty("child_id", child.get("id").getAsString());
        out.addProperty("version", policyVersion);
        out.addProperty("compiled_canonical", policyCanonical);
        out.addProperty("signature", sign(null, String.valueOf(policyVersion), policyCanonical));
        out.addProperty("signing_key_id", keyId);
        return new Reply(200, out);
    }

    private Reply lock() {
        String canonical = GSON.toJson(lock);
        JsonObject out = lock.deepCopy();
        out.addProperty("child_id", child.get("id").getAsString());
        out.add("paused", lock.get("locked"));
        out.addProperty("canonical", canonical);
        out.addProperty("signature", sign("example.lock.v1", null, canonical));
        out.addProperty("signing_key_id", keyId);
        return new Reply(200, out);
    }

    private Reply grants() {
        String day = today();
        String canonical = GSON.toJson(grantsByDay.getOrDefault(day, Map.of()));
        JsonObject out = new JsonObject();
        out.addProperty("day", day);
        out.addProperty("canonical", canonical);
        out.addProperty("signature", sign("example.grant.v1", day, canonical));
        out.addProperty("signing_key_id", keyId);
        return new Reply(200, out);
    }

    /**
     * Signs [domain] tenant id, child id, [middle], key id, canonical, each part a 4-byte
     * big-endian length and its UTF-8 bytes; the signature is hex.
     */
    private String sign(String domain, String middle, String canonical) {
        List<String> parts = new ArrayList<>();
        if (domain != null) parts.add(domain);
        parts.add(child.get("tenant_id").getAsString());
        parts.add(child.get("id").getAsString());
        if (middle != null) parts.add(middle);
        parts.add(keyId);
        parts.add(canonical);
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (String part : parts) {
            byte[] bytes = part.getBytes(StandardCharsets.UTF_8);
            payload.writeBytes(ByteBuffer.allocate(4).putInt(bytes.length).array());
            payload.writeBytes(bytes);
        }
        byte[] message = payload.toByteArray();
        signer.reset();
        signer.update(message, 0, message.length);
        return Hex.toHexString(signer.generateSignature());
    }

    // ---- Requests, reports, SOS ----

    private Reply createExtension(JsonObject in) {
        if (!in.has("requested_minutes")) return error(422, "requested_minutes is required.");
        for (JsonObject r : extensionRequests) {
            if ("PENDING".equals(r.get("state").getAsString())) return error(409, "A request is already waiting.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", UUID.randomUUID().toString());
        r.add("requested_minutes", in.get("requested_minutes"));
        r.add("reason", in.get("reason"));
        r.add("budget", in.get("budget"));
        r.addProperty("state", "PENDING");
        r.addProperty("created_at", Instant.now().toString());
        extensionRequests.add(r);
        return new Reply(201, r.deepCopy());
    }

    private Reply accessRequest(JsonObject in, String subject, JsonObject device) {
        if (!in.has(subject)) return error(422, subject + " is required.");
        in.addProperty("id", UUID.randomUUID().toString());
        in.addProperty("state", "PENDING");
        in.add("device_id", device.get("device_id"));
        accessRequests.add(in);
        return new Reply(201, in);
    }

    /** Sums the last seven days' usage uploads per bucket; the total is the "screen" minutes. */
    private Reply weeklyReport() {
        Map<String, JsonObject> buckets = new LinkedHashMap<>();
        LocalDate first = LocalDate.now(ZoneOffset.UTC).minusDays(6);
        for (JsonObject report : usageByDay.values()) {
            if (LocalDate.parse(report.get("day").getAsString()).isBefore(first)) continue;
            for (JsonElement e : report.getAsJsonArray("buckets")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject sum = buckets.computeIfAbsent(b.get("bucket").getAsString(), name -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("bucket", name);
                    s.add("app_name", b.get("app_name"));
                    s.addProperty("minutes", 0);
                    s.addProperty("sessions", 0);
                    s.addProperty("longest_session_minutes", 0);
                    s.addProperty("days_used", 0);
                    return s;
                });
                sum.addProperty("minutes", sum.get("minutes").getAsInt() + b.get("minutes").getAsInt());
                sum.addProperty("sessions", sum.get("sessions").getAsInt() + (b.has("sessions") ? b.get("sessions").getAsInt() : 1));
                int longest = b.has("longest_session_minutes") ? b.get("longest_session_minutes").getAsInt() : 0;
                sum.addProperty("longest_session_minutes", Math.max(sum.get("longest_session_minutes").getAsInt(), longest));
                sum.addProperty("days_used", sum.get("days_used").getAsInt() + 1);
            }
        }
        JsonObject out = new JsonObject();
        JsonObject screen = buckets.get("screen");
        out.addProperty("total_minutes", screen == null ? 0 : screen.get("minutes").getAsInt());
        out.add("buckets", array(new ArrayList<>(buckets.values())));
        return new Reply(200, out);
    }

    private Reply triggerSos(JsonObject in, JsonObject device) {
        if (!in.has("client_event_id") || !in.has("trigger_method")) {
            return error(422, "client_event_id and trigger_method are required.");
        }
        String eventId = in.get("client_event_id").getAsString();
        JsonObject open = openSession(device);
        JsonObject session;
        if (open != null) {
            // A repeated delivery of the same event, or a new trigger while one is open, joins it.
            session = open;
        } else {
            session = new JsonObject();
            session.addProperty("id", UUID.randomUUID().toString());
            session.addProperty("status", "open");
            session.add("trigger", in.get("trigger_method"));
            session.addProperty("client_event_id", eventId);
            session.add("device_id", device.get("device_id"));
            session.add("client_raised_at", in.get("client_raised_at"));
            session.add("emergency_number", in.get("emergency_number"));
            session.addProperty("acknowledged", false);
            session.addProperty("guardians_notified", guardians().size());
            sosSessions.add(session);
        }
        if (in.has("fix") && in.get("fix").isJsonObject()) addLocation(session, in.getAsJsonObject("fix"));
        JsonObject out = session.deepCopy();
        boolean duplicate = open != null && eventId.equals(open.get("client_event_id").getAsString());
        out.addProperty("created", open == null);
        out.addProperty("duplicate", duplicate);
        out.addProperty("joined", open != null && !duplicate);
        return new Reply(open == null ? 201 : 200, out);
    }

    private Reply resolveSos(JsonObject in, JsonObject device) {
        for (JsonObject s : sosSessions) {
            boolean match = in.has("session_id") ? s.get("id").getAsString().equals(in.get("session_id").getAsString())
                    : in.has("client_event_id") && s.get("client_event_id").getAsString().equals(in.get("client_event_id").getAsString());
            if (match && s.get("device_id").equals(device.get("device_id")) && "open".equals(s.get("status").getAsString())) {
                s.addProperty("status", "resolved");
                s.add("outcome", in.get("outcome"));
                return new Reply(200, s.deepCopy());
            }
        }
        return error(404, "No open SOS to resolve.");
    }

    private Reply sosLocation(JsonObject in) {
        if (!in.has("session_id") || !in.has("fix")) return error(422, "session_id and fix are required.");
        for (JsonObject s : sosSessions) {
            if (s.get("id").getAsString().equals(in.get("session_id").getAsString())) {
                if (!"open".equals(s.get("status").getAsString())) return error(409, "The SOS is closed.");
                addLocation(s, in.getAsJsonObject("fix"));
                return new Reply(200, s.deepCopy());
            }
        }
        return error(404, "No such SOS.");
    }

    private void addLocation(JsonObject session, JsonObject fix) {
        JsonObject entry = fix.deepCopy();
        entry.add("session_id", session.get("id"));
        sosLocations.add(entry);
    }

    private JsonObject openSession(JsonObject device) {
        for (JsonObject s : sosSessions) {
            if ("open".equals(s.get("status").getAsString()) && s.get("device_id").equals(device.get("device_id"))) return s;
        }
        return null;
    }

    // ---- Helpers ----

    private JsonArray guardians() {
        return child.has("guardians") && child.get("guardians").isJsonArray() ? child.getAsJsonArray("guardians").deepCopy() : new JsonArray();
    }

    private static JsonObject lockState(boolean locked, String reason, long until) {
        JsonObject state = new JsonObject();
        state.addProperty("locked", locked);
        state.addProperty("reason", reason);
        state.addProperty("until", until);
        return state;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) out.add(item.deepCopy());
        return out;
    }

    private static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    private String secret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Hex.toHexString(bytes);
    }

    private static Reply error(int status, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("detail", detail);
        return new Reply(status, body);
    }

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Runs the server until the process ends: args are the child profile JSON, then pairing codes. */
    public static void main(String[] args) throws IOException {
        BackendStandIn server = new BackendStandIn(args[0], java.util.Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Backend stand-in at " + server.baseUrl());
    }
}
