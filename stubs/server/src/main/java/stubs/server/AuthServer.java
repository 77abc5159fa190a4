// Stand-in for the app's REST server (the endpoints of network/ApiInterface), which cannot be had
// here. It does the real work from the app's requests: the registration key exchange, device
// verification, TOTP checks of login approvals, number matching, token refresh and audits.
// JDK + Gson only; tests start it in-process, main() runs it on its own.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AuthServer implements AutoCloseable {
    public static final String SUCCESS = "SUCCESS", DENIED = "DENIED", FAILED = "FAILED";
    public static final String PENDING = "PENDING", APPROVED = "APPROVED";
    public static final String QR_ISSUED = "QR_ISSUED", KEY_EXCHANGED = "KEY_EXCHANGED", REGISTERED = "REGISTERED";
    private static final DateTimeFormatter PUSH_TIME =
            DateTimeFormatter.ofPattern("yyyy.MM.dd 'at' HH:mm:ss").withZone(ZoneOffset.UTC);

    /** What the server holds per user (keyed by username, the app's userKey). */
    public static final class UserRecord {
        public final String username, guid, issuer;
        public final long customerId;
        public final BigInteger prime, generator, serverExponent, serverResult;
        public String sharedSecret;      // k, decimal, once the client's half has arrived
        public String verificationKey;   // plaintext the device must send back at register
        public String deviceToken, deviceType, status = QR_ISSUED;
        public int digits = 6, period = 30;
        public String algorithm = "SHA1";

        UserRecord(String username, long customerId, String guid, String issuer,
                   BigInteger p, BigInteger g, BigInteger a) {
            this.username = username; this.customerId = customerId; this.guid = guid; this.issuer = issuer;
            prime = p; generator = g; serverExponent = a; serverResult = g.modPow(a, p);
        }
    }

    /** A login request waiting for the device's approval or denial. */
    public static final class LoginRequest {
        public final String txId, username, guid, otpToken, timeStamp;
        public final long customerId;
        public final boolean numberMatching, biometric;
        public final Integer correctNumber;
        public final List<Integer> shuffledNumbers;
        public String appName = "Example Portal", transactionName = "Login";
        public String ipAddress = "203.0.113.7", city = "Springfield", region = "IL", country = "US";
        public String status = PENDING;
        public int failedAttempts;

        LoginRequest(String txId, UserRecord u, String otpToken, String timeStamp, boolean numberMatching,
                     boolean biometric, Integer correctNumber, List<Integer> shuffled) {
            this.txId = txId; username = u.username; guid = u.guid; customerId = u.customerId;
            this.otpToken = otpToken; this.timeStamp = timeStamp; this.numberMatching = numberMatching;
            this.biometric = biometric; this.correctNumber = correctNumber; shuffledNumbers = shuffled;
        }

        public String requestType() {
            return numberMatching ? "PUSH NOTIFICATIONS NUMBER MATCHING" : "PUSH NOTIFICATIONS";
        }
    }

    public record Audit(String txId, String status, Long customerId, String timeStamp) {}
    private record Reply(int code, String body) {}

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final BigInteger prime = BigInteger.probablePrime(512, random);
    private final BigInteger generator = BigInteger.TWO;
    private final Map<String, UserRecord> users = new LinkedHashMap<>();
    private final Map<String, LoginRequest> requests = new LinkedHashMap<>();
    private final List<Audit> audits = new ArrayList<>();
    private volatile long clockOffsetMillis;
    private final HttpServer http;

    private AuthServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- Java API for tests

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static AuthServer start(int port) {
        try {
            return new AuthServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in server on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The accounts' base URL, with the trailing slash the endpoint paths are relative to. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); }
    @Override public void close() { stop(); }
    public void setClockOffsetMillis(long offset) { clockOffsetMillis = offset; }
    public long serverTimeMillis() { return System.currentTimeMillis() + clockOffsetMillis; }

    public String registrationQr(String username, long customerId, String issuer) {
        return registrationQr(username, customerId, issuer, UUID.randomUUID().toString());
    }

    /**
     * Creates (or replaces) the user's server half of the key exchange and returns the QR text
     * "iss=ISSUER&data=BASE64" that QrCodeParser.parseRegistrationQr reads. A null guid leaves
     * the Guid field out.
     */
    public synchronized String registrationQr(String username, long customerId, String issuer, String guid) {
        if (issuer.contains("&") || issuer.isEmpty()) throw new IllegalArgumentException("issuer must be non-empty, without '&'");
        BigInteger a = new BigInteger(prime.bitLength() + 64, random).mod(prime.subtract(BigInteger.TWO)).add(BigInteger.ONE);
        UserRecord u = new UserRecord(username, customerId, guid, issuer, prime, generator, a);
        users.put(username, u);
        String data = "Base=" + baseUrl() + "CustomerId=" + customerId + "Username=" + username
                + "Prime=" + u.prime + "Gen=" + u.generator + "ResultA=" + u.serverResult
                + (guid == null ? "" : "Guid=" + guid);
        return "iss=" + issuer + "&data=" + Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8));
    }

    public String addLoginRequest(String username) { return addLoginRequest(username, false, false); }

    /**
     * Opens a login request for a registered user and returns its txId. The push payload carries
     * the user's TOTP at this moment as otpToken; validate-otp checks it within +-1 step.
     */
    public synchronized String addLoginRequest(String username, boolean numberMatching, boolean biometric) {
        UserRecord u = users.get(username);
        if (u == null || !REGISTERED.equals(u.status)) throw new IllegalStateException("User not registered: " + username);
        long now = serverTimeMillis();
        Integer correct = null;
        List<Integer> shuffled = List.of();
        if (numberMatching) {
            List<Integer> numbers = new ArrayList<>();
            while (numbers.size() < 3) {
                int n = 10 + random.nextInt(90);
                if (!numbers.contains(n)) numbers.add(n);
            }
            correct = numbers.get(0);
            Collections.shuffle(numbers, random);
            shuffled = List.copyOf(numbers);
        }
        String txId = UUID.randomUUID().toString();
        requests.put(txId, new LoginRequest(txId, u, totp(u, now / 1000 / u.period),
                PUSH_TIME.format(Instant.ofEpochMilli(now)), numberMatching, biometric, correct, shuffled));
        return txId;
    }

    public synchronized LoginRequest loginRequest(String txId) { return requests.get(txId); }

    /**
     * The login QR code a web page shows for the pending request txId, as the app's
     * SessionManager.parseAuthQr reads it: "otpauth-login://login?issuer=..&email=..&guid=..&txId=..
     * &secret=..", values URL-encoded; secret is AES(customerId ":" otpToken) under the user's TOTP
     * secret (Base32), which the app opens with the account's secretKey and sends back to
     * validate-otp as customerKey and otpToken.
     */
    public synchronized String loginQr(String txId) {
        LoginRequest r = requests.get(txId);
        if (r == null) throw new IllegalArgumentException("Unknown txId " + txId);
        UserRecord u = require(r.username);
        String secret = encryptAes(r.customerId + ":" + r.otpToken, totpSecretBase32(r.username));
        return "otpauth-login://login?issuer=" + urlEncode(u.issuer) + "&email=" + urlEncode(u.username)
                + "&guid=" + urlEncode(u.guid == null ? "" : u.guid) + "&txId=" + urlEncode(txId)
                + "&secret=" + urlEncode(secret);
    }

    private static String urlEncode(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** PENDING, APPROVED, DENIED or FAILED; null for an unknown txId. */
    public synchronized String requestStatus(String txId) {
        LoginRequest r = requests.get(txId);
        return r == null ? null : r.status;
    }

    /** The push message's data map ("title", "body") as NotificationResponse.fromJson reads it. */
    public synchronized Map<String, String> pushData(String txId) {
        LoginRequest r = requests.get(txId);
        if (r == null) throw new IllegalArgumentException("Unknown txId " + txId);
        Map<String, Object> body = obj("isBiometric", r.biometric, "guid", r.guid, "timeStamp", r.timeStamp,
                "transactionName", r.transactionName, "customerKey", String.valueOf(r.customerId),
                "appName", r.appName, "otpToken", r.otpToken, "requestType", r.requestType(), "txId", r.txId,
                "shuffledNumbersForNumberMatching", r.shuffledNumbers, "user", obj("userKey", r.username),
                "location", obj("ipAddress", r.ipAddress, "city", r.city, "region", r.region, "country", r.country));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("title", "New Authentication Request");
        data.put("body", gson.toJson(body));
        return data;
    }

    public synchronized UserRecord user(String username) { return users.get(username); }
    public synchronized String deviceToken(String username) { return require(username).deviceToken; }
    public synchronized String userStatus(String username) { return require(username).status; }
    public synchronized List<Audit> audits() { return List.copyOf(audits); }

    /** The TOTP secret the app should have stored for the user, Base32 as app/codec/Base32 writes it. */
    public synchronized String totpSecretBase32(String username) {
        UserRecord u = require(username);
        if (u.sharedSecret == null) throw new IllegalStateException("No key exchange yet for " + username);
        return base32(totpKeyFromSharedSecret(u.sharedSecret));
    }

    /** The user's TOTP code at the server's current time. */
    public synchronized String currentOtp(String username) {
        UserRecord u = require(username);
        return totp(u, serverTimeMillis() / 1000 / u.period);
    }

    // ---------------------------------------------------------------- secret derivations

    /**
     * The TOTP seed from the shared secret k (decimal string): its first 10 characters, as the app
     * takes them (take(10) in QrRegistrationCoroutine and LegacyDataMigrator).
     */
    public static String totpSeedFromSharedSecret(String k) {
        return k.substring(0, Math.min(10, k.length()));
    }

    /** HMAC key of the TOTP: the seed's UTF-8 bytes (what the app Base32-encodes and stores). */
    public static byte[] totpKeyFromSharedSecret(String k) {
        return totpSeedFromSharedSecret(k).getBytes(StandardCharsets.UTF_8);
    }

    /** AES key as decryptAes builds it: the key text's UTF-8 bytes cut to 16. */
    public static byte[] aesKey(String key) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        return bytes.length > 16 ? Arrays.copyOf(bytes, 16) : bytes;
    }

    /** AES/ECB/PKCS5Padding (Android's "AES"), Base64: the secret the app's decryptAes opens. */
    public static String encryptAes(String plain, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey(key), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** RFC 4648 Base32 with '=' padding, as app/codec/Base32.encode. */
    public static String base32(byte[] bytes) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder sb = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) { sb.append(alphabet.charAt((buffer >> (bits - 5)) & 31)); bits -= 5; }
        }
        if (bits > 0) sb.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        while (sb.length() % 8 != 0) sb.append('=');
        return sb.toString();
    }

    /** RFC 4226 HOTP over the user's TOTP key; counter = time step. */
    static String totp(UserRecord u, long counter) {
        try {
            String alg = "Hmac" + u.algorithm.replace("-", "").toUpperCase();
            Mac mac = Mac.getInstance(alg);
            mac.init(new SecretKeySpec(totpKeyFromSharedSecret(u.sharedSecret), alg));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            String code = String.valueOf(bin % (int) Math.pow(10, u.digits));
            return "0".repeat(u.digits - code.length()) + code;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean otpValid(UserRecord u, String token, long nowMillis) {
        if (token == null || u.sharedSecret == null) return false;
        long step = nowMillis / 1000 / u.period;
        boolean ok = false;
        for (long s = step - 1; s <= step + 1; s++)
            ok |= MessageDigest.isEqual(totp(u, s).getBytes(StandardCharsets.UTF_8), token.getBytes(StandardCharsets.UTF_8));
        return ok;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                reply = fail(405, "POST only");
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                reply = route(ex.getRequestURI().getPath(), in);
            }
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException | ClassCastException e) {
            reply = fail(400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            reply = fail(500, "Server error: " + e);
        }
        byte[] out = reply.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code(), out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** Paths are matched by suffix, so a base URL with a path prefix works too. */
    private Reply route(String path, JsonObject in) {
        if (path.endsWith("/rest/validate-otp")) return resolve(in, true);
        if (path.endsWith("/rest/validate-otp/deny")) return resolve(in, false);
        if (path.endsWith("/rest/mobile/fcm-token-refresh")) return refreshToken(in);
        if (path.endsWith("/rest/get-pending-auth-requests")) return pending(in);
        if (path.endsWith("/rest/mobile/response")) return keyExchange(in);
        if (path.endsWith("/rest/mobile/get-timestamp")) return new Reply(200, Long.toString(serverTimeMillis()));
        if (path.endsWith("/rest/mobile/register")) return register(in);
        if (path.endsWith("/rest/mobile/update-status")) return audit(in);
        return fail(404, "No such endpoint: " + path);
    }

    /** rest/mobile/response: the client's g^x arrives, k = (g^x)^a; the secret is AES(k, verificationKey). */
    private synchronized Reply keyExchange(JsonObject in) {
        UserRecord u = users.get(str(in, "userKey"));
        if (u == null) return fail(404, "Unknown user");
        if (REGISTERED.equals(u.status)) return fail(409, "Already registered; issue a new QR first");
        String clientHalf = str(in, "intermediateClientResult");
        if (clientHalf == null) return fail(400, "intermediateClientResult missing");
        BigInteger b = new BigInteger(clientHalf.trim());
        if (b.compareTo(BigInteger.ONE) <= 0 || b.compareTo(u.prime.subtract(BigInteger.ONE)) >= 0)
            return fail(400, "intermediateClientResult out of range");
        u.sharedSecret = b.modPow(u.serverExponent, u.prime).toString();
        byte[] v = new byte[16];
        random.nextBytes(v);
        u.verificationKey = HexFormat.of().formatHex(v);
        u.status = KEY_EXCHANGED;
        return ok(obj("customerKey", String.valueOf(u.customerId), "userKey", u.username,
                "secret", encryptAes(u.verificationKey, u.sharedSecret),
                "intermediateServerResult", u.serverResult.toString(),
                "statusCode", SUCCESS, "message", "Key exchange complete"));
    }

    /** rest/mobile/register: the device proves it holds k by sending the decrypted secret back. */
    private synchronized Reply register(JsonObject in) {
        UserRecord u = users.get(str(in, "userKey"));
        if (u == null) return fail(404, "Unknown user");
        if (u.verificationKey == null) return fail(409, "Key exchange not done");
        String key = str(in, "verificationKey");
        if (key == null || !MessageDigest.isEqual(key.getBytes(StandardCharsets.UTF_8),
                u.verificationKey.getBytes(StandardCharsets.UTF_8)))
            return fail(401, "Verification failed");
        u.deviceToken = str(in, "registrationID");
        u.deviceType = str(in, "deviceType");
        u.status = REGISTERED;
        return ok(obj("customerKey", String.valueOf(u.customerId), "userKey", u.username,
                "statusCode", SUCCESS, "message", "Registered"));
    }

    /** rest/mobile/fcm-token-refresh: the new token for every known user of usersList. */
    private synchronized Reply refreshToken(JsonObject in) {
        String token = str(in, "registrationID");
        if (token == null || token.isEmpty()) return fail(400, "registrationID missing");
        int updated = 0;
        for (String name : strings(in, "usersList")) {
            UserRecord u = users.get(name);
            if (u != null) { u.deviceToken = token; updated++; }
        }
        if (updated == 0) return fail(404, "No matching user");
        return new Reply(200, gson.toJson("Token updated for " + updated + " user(s)"));
    }

    /** rest/get-pending-auth-requests: pending requests of the listed (customerId, user|guid) pairs. */
    private synchronized Reply pending(JsonObject in) {
        List<String> ids = strings(in, "customerIds"), names = strings(in, "userList"), guids = strings(in, "guidList");
        List<Long> outIds = new ArrayList<>();
        List<String> outUsers = new ArrayList<>();
        List<Boolean> outBio = new ArrayList<>();
        for (LoginRequest r : requests.values()) {
            if (!PENDING.equals(r.status)) continue;
            for (int i = 0; i < ids.size(); i++) {
                String name = i < names.size() ? names.get(i) : null, guid = i < guids.size() ? guids.get(i) : null;
                boolean sameUser = r.username.equals(name) || (guid != null && !guid.isEmpty() && guid.equals(r.guid));
                if (String.valueOf(r.customerId).equals(ids.get(i)) && sameUser) {
                    outIds.add(r.customerId); outUsers.add(r.username); outBio.add(r.biometric);
                    break;
                }
            }
        }
        return ok(obj("pendingRequest", obj("customerId", outIds, "endUserEmail", outUsers, "biometricList", outBio),
                "statusCode", SUCCESS));
    }

    /** rest/validate-otp (approve) and rest/validate-otp/deny. */
    private synchronized Reply resolve(JsonObject in, boolean approve) {
        JsonObject user = in.has("user") && in.get("user").isJsonObject() ? in.getAsJsonObject("user") : new JsonObject();
        String guid = str(user, "guid");
        UserRecord u = null;
        if (guid != null && !guid.isEmpty())
            for (UserRecord c : users.values()) if (guid.equals(c.guid)) u = c;
        if (u == null) u = users.get(str(user, "userKey"));
        String customerKey = str(in, "customerKey");
        if (u == null || (customerKey != null && !customerKey.isEmpty() && Long.parseLong(customerKey) != u.customerId))
            return fail(404, "Unknown user");
        if (!REGISTERED.equals(u.status)) return fail(403, "User not registered");
        String token = str(in, "otpToken");
        LoginRequest req = null;
        for (LoginRequest r : requests.values()) {   // the one whose pushed token was sent, else the oldest
            if (!PENDING.equals(r.status) || !r.username.equals(u.username) || r.customerId != u.customerId) continue;
            if (req == null || r.otpToken.equals(token)) req = r;
            if (r.otpToken.equals(token)) break;
        }
        if (req == null) return fail(404, "No pending login request");
        if (!otpValid(u, token, serverTimeMillis())) {
            req.failedAttempts++;
            return authReply(401, FAILED, false, "Invalid OTP", req);
        }
        if (approve && req.numberMatching) {
            JsonElement sel = in.get("userSelectedValue");
            if (sel == null || sel.isJsonNull() || sel.getAsInt() != req.correctNumber) {
                req.status = FAILED;
                return authReply(401, FAILED, false, "Number matching failed", req);
            }
        }
        req.status = approve ? APPROVED : DENIED;
        return authReply(200, approve ? SUCCESS : DENIED, true,
                approve ? "Authentication approved" : "Authentication denied", req);
    }

    /** rest/mobile/update-status: records the audit; 404 for an unknown txId. */
    private synchronized Reply audit(JsonObject in) {
        String txId = str(in, "txId"), status = str(in, "status"), cid = str(in, "customerId");
        audits.add(new Audit(txId, status, cid == null ? null : Long.valueOf(cid), str(in, "timeStamp")));
        boolean known = txId != null && requests.containsKey(txId);
        return new Reply(known ? 200 : 404, gson.toJson(obj("transactionId", txId == null ? "" : txId,
                "message", known ? "Status recorded" : "Unknown transaction", "status", known ? status : FAILED)));
    }

    private Reply authReply(int code, String statusCode, boolean successful, String message, LoginRequest r) {
        return new Reply(code, gson.toJson(obj("successful", successful, "statusCode", statusCode, "message", message,
                "requestId", r.txId, "customerKey", String.valueOf(r.customerId), "responseType", r.requestType(),
                "user", obj("userKey", r.username, "guid", r.guid),
                "authnValidateResponse", obj("txId", r.txId, "responseType", r.requestType(), "status", r.status, "message", message))));
    }

    private Reply ok(Map<String, Object> body) { return new Reply(200, gson.toJson(body)); }

    private Reply fail(int code, String message) {
        return new Reply(code, gson.toJson(obj("successful", false, "statusCode", FAILED, "message", message)));
    }

    // ---------------------------------------------------------------- helpers

    private UserRecord require(String username) {
        UserRecord u = users.get(username);
        if (u == null) throw new IllegalArgumentException("Unknown user " + username);
        return u;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> strings(JsonObject o, String name) {
        JsonElement e = o.get(name);
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonNull() ? null : x.getAsString());
        return out;
    }

    /** Standalone: AuthServer [port [username customerId [issuer]]]; prints a registration QR if a user is given. */
    public static void main(String[] args) {
        AuthServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in REST server listening at " + server.baseUrl());
        if (args.length >= 3)
            System.out.println("Registration QR: " + server.registrationQr(args[1], Long.parseLong(args[2]),
                    args.length > 3 ? args[3] : "Example"));
    }
}
