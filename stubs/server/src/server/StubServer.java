// Stand-in for the app's backend, which cannot be had: a small working server on 127.0.0.1 and a
// free port. It keeps users, coins, topics and the rest in memory for the run and answers
// {"success":true,"data":...} or {"success":false,"code":..,"msg":..} as ApiJsonRequest expects.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server: users and tokens, the route table and the settings. The endpoints live in
 * {@link AccountRoutes}, {@link RewardRoutes}, {@link ConfigRoutes} and {@link SocialRoutes}.
 */
public class StubServer {

    /** One endpoint: returns the reply's data, or throws {@link Fail}. */
    interface Handler {
        Object handle(Call call) throws Fail;
    }

    /** A refused call: {"success":false,"code":code,"msg":msg} with data when given. */
    static class Fail extends Exception {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A user and what the endpoints keep for it. */
    static class User {
        final long id;
        final String inviteCode;
        String nickName;
        String avatarUrl = "";
        long coin;
        User inviter;
        /** Invitee id -> coins this user got for inviting them. */
        final Map<Long, Long> inviteeCoin = new LinkedHashMap<>();
        final Set<Long> following = new LinkedHashSet<>();
        final Set<String> signDays = new TreeSet<>();
        /** One-off flags and counters, e.g. "protect:2024-05-01" or "steps:2024-05-01". */
        final Map<String, Object> marks = new HashMap<>();

        User(long id, String inviteCode, String nickName) {
            this.id = id;
            this.inviteCode = inviteCode;
            this.nickName = nickName;
        }

        /** True the first time a key is marked. */
        boolean once(String key) {
            return marks.putIfAbsent(key, Boolean.TRUE) == null;
        }

        long count(String key) {
            Object value = marks.get(key);
            return value instanceof Long ? (Long) value : 0;
        }

        long add(String key, long amount) {
            long value = count(key) + amount;
            marks.put(key, value);
            return value;
        }
    }

    /** One request: its path, query, JSON body and the user its token names. */
    static class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonObject body;
        final byte[] raw;
        final String token;
        final User user;
        final String authorization;

        Call(String method, String path, Map<String, String> query, JsonObject body, byte[] raw,
             String token, User user, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.raw = raw;
            this.token = token;
            this.user = user;
            this.authorization = authorization;
        }

        /** The request fields: the body's "data" object when there is one, else the body. */
        JsonObject fields() {
            JsonElement data = body.get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : body;
        }

        String str(String key) {
            JsonElement value = fields().get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        long num(String key) throws Fail {
            try {
                return (long) Double.parseDouble(str(key));
            } catch (RuntimeException e) {
                throw new Fail(400, "参数错误: " + key);
            }
        }

        boolean bool(String key) {
            String value = str(key);
            return "true".equals(value) || "1".equals(value);
        }

        /** The logged-in user, or a 401 refusal. */
        User user() throws Fail {
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }
    }

    final Gson gson = new Gson();
    final Random random = new Random();
    final Map<String, User> tokens = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    /** Uploaded files by key, served at baseUrl() + "files/" + key. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Object> settings = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        RewardRoutes.register(this);
        ConfigRoutes.register(this);
        new SocialRoutes(this);
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/": the app's base URL and the prefix of every path served. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Creates a user with this nick name and returns its token, as the login module would. */
    public synchronized String issueToken(String nickName) {
        long id = users.size() + 1;
        String code;
        do {
            // six letters or digits
            code = Long.toString(60466176L + Math.floorMod(random.nextLong(), 2116316160L), 36).toUpperCase();
        } while (userByCode(code) != null);
        User user = new User(id, code, nickName);
        users.put(id, user);
        String token = newId();
        tokens.put(token, user);
        return token;
    }

    /** The settings the endpoints answer from; tests may change them. */
    public Map<String, Object> settings() {
        return settings;
    }

    /** Every request so far as "METHOD path" (path without the leading '/' and the query). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The coin balance of the token's user. */
    public synchronized long coins(String token) {
        return tokens.get(token).coin;
    }

    /** Adds coins to the token's user, e.g. so a test can withdraw. */
    public synchronized void addCoins(String token, long coin) {
        tokens.get(token).coin += coin;
    }

    /** The invite code of the token's user. */
    public synchronized String inviteCode(String token) {
        return tokens.get(token).inviteCode;
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    User userByCode(String code) {
        for (User user : users.values()) {
            if (user.inviteCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    String newId() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    Object setting(String key) {
        return settings.get(key);
    }

    long settingNum(String key) {
        return ((Number) settings.get(key)).longValue();
    }

    boolean settingBool(String key) {
        return Boolean.TRUE.equals(settings.get(key));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * The plain text of a value the app signs or encrypts, if it matches the pattern: the value as
     * sent, its Base64 decoding, or its AES/CBC decryption with the key the app passes
     * (TrafficRewardManager). Null when none matches.
     */
    static String reveal(String value, String pattern) {
        if (value == null || value.matches(pattern)) {
            return value;
        }
        try {
            byte[] bytes = Base64.getDecoder().decode(value.trim());
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (text.matches(pattern)) {
                return text;
            }
            byte[] key = "YOUR_ENCRYPT_KEY".getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            text = new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
            return text.matches(pattern) ? text : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        requests.add(method + " " + path);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            byte[] file = method.equals("GET") && path.startsWith("files/") ? files.get(path.substring(6)) : null;
            if (file != null) {
                out = file;
                String guess = URLConnection.guessContentTypeFromName(path);
                type = guess != null ? guess : "application/octet-stream";
            } else {
                out = gson.toJson(answer(exchange, method, path, raw)).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Map<String, Object> answer(HttpExchange exchange, String method, String path, byte[] raw) {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                // A path ending in a parameter, e.g. ".../outSideAdSwitch/7" or "files/<key>".
                handler = routes.get(path.substring(0, path.lastIndexOf('/') + 1));
            }
            if (handler == null) {
                throw new Fail(404, "接口不存在: " + path);
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = tokenOf(authorization);
            Object data = handler.handle(new Call(method, path, query(exchange.getRequestURI().getRawQuery()),
                    json(raw), raw, token, tokens.get(token), authorization));
            reply.put("success", true);
            reply.put("data", data);
        } catch (Fail fail) {
            reply.put("success", false);
            reply.put("code", fail.code);
            reply.put("msg", fail.getMessage());
            reply.put("data", fail.data);
        } catch (RuntimeException e) {
            reply.put("success", false);
            reply.put("code", 500);
            reply.put("msg", e.toString());
        }
        return reply;
    }

    /** The token from the Authorization header, a JSON text with "token" or "access_token". */
    private static String tokenOf(String authorization) {
        JsonObject header = json(authorization == null ? new byte[0] : authorization.getBytes(StandardCharsets.UTF_8));
        for (String key : new String[]{"token", "access_token"}) {
            JsonElement value = header.get(key);
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return value.getAsString();
            }
        }
        return null;
    }

    private static JsonObject json(byte[] raw) {
        try {
            JsonElement element = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** Starts a server and prints its base URL; with a nick name, also a token for that user. */
    public static void main(String[] args) {
        StubServer server = start();
        System.out.println(server.baseUrl());
        if (args.length > 0) {
            System.out.println("token " + server.issueToken(args[0]));
        }
    }
}
