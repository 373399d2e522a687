// Stand-in for the chat server, which cannot be had here: an in-memory HTTP server on loopback (the
// JDK's com.sun.net.httpserver), port chosen at start, seeded with a few users and modules. Each
// endpoint works on what was sent; a failure answers its HTTP code with {status, msg}. Each endpoint
// is one on(...) line in the static block.
package chatserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class ChatServer {

    /** A request: query parameters and the JSON body (JsonNull if none). */
    public static final class Request {
        public final Map<String, String> query = new HashMap<>();
        public JsonElement body;
        public byte[] raw; // the body

        /** A query parameter, else a field of the body object, else null. */
        public String param(String name) {
            JsonElement v = body.isJsonObject() ? body.getAsJsonObject().get(name) : null;
            return query.containsKey(name) ? query.get(name) : v == null || v.isJsonNull() ? null : v.getAsString();
        }
    }

    /** Thrown by an endpoint to answer with an error code and message. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        final String uid, name, vercode;

        User(String uid, String name) {
            this.uid = uid;
            this.name = name;
            vercode = "vc_" + uid;
        }
    }

    private static final Gson gson = new Gson();
    private static final Map<String, Function<Request, Object>> endpoints = new HashMap<>();
    private static String url;

    static final Map<String, User> users = new LinkedHashMap<>();
    /** The signed-in user's profile fields. */
    public static final JsonObject myInfo = new JsonObject();
    /** Friend requests sent by the signed-in user: the other user's uid -> the note. */
    static final Map<String, String> friendRequests = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static String password = "123456";
    /** Reports on users: what was sent. */
    public static final List<JsonElement> reports = new ArrayList<>();
    static final Map<String, List<String>> groups = Map.of("g1", List.of("u1", "u2"));
    static final List<Map<String, Object>> modules = List.of(
            Map.of("sid", "wallet", "name", "Wallet", "status", 1),
            Map.of("sid", "sticker", "name", "Stickers", "status", 1),
            Map.of("sid", "robot", "name", "Robots", "status", 0));

    static {
        for (User user : new User[] {new User("u1", "Alice"), new User("u2", "Bob"), new User("u3", "Carol")}) {
            users.put(user.uid, user);
        }
        on("GET /user/search", r -> search(r.param("keyword")));
        on("POST /friend/apply", ChatServer::applyAddFriend);
        on("PUT /user/current", r -> {
            r.body.getAsJsonObject().entrySet().forEach(f -> myInfo.add(f.getKey(), f.getValue()));
            return reply(200, "");
        });
        on("PUT /user/updatepassword", r -> {
            if (!password.equals(r.param("password"))) throw new Failure(400, "wrong password");
            password = r.param("new_password");
            return reply(200, "");
        });
        on("GET /user/info", ChatServer::userInfo);
        on("POST /user/report", r -> {
            if (!users.containsKey(r.param("uid"))) throw new Failure(404, "no such user");
            reports.add(r.body);
            return reply(200, "");
        });
        files.put("app-2.0.1.apk", new byte[150_000]);
        on("GET /common/appversion", r -> Map.of("app_version", "2.0.1", "is_force", 0,
                "update_desc", "1. Fix crash\n2. Faster sync", "download_url", url + "file/preview?path=app-2.0.1.apk"));
        on("GET /file/preview", r -> {
            if (!files.containsKey(r.param("path"))) throw new Failure(404, "no such file");
            return files.get(r.param("path"));
        });
        on("GET /common/appmodule", r -> modules);
        on("GET /wallet/bills", Wallet::bills);
        on("GET /redpacket/records", Wallet::records);
        on("GET /robot/sync", r -> Content.robots);
        on("GET /sticker/user", r -> Content.stickers);
        on("GET /resolve", Content::resolve);
        on("GET /message/channel/sync", Content::channelMsgs);
        on("GET /conversation/sync", Content::conversations);
        on("GET /group/members", r -> groups.getOrDefault(r.param("group_no"), List.of()).stream().map(uid -> Map.of("channelID",
                r.param("group_no"), "channelType", 2, "memberUID", uid, "memberName", users.get(uid).name)).collect(Collectors.toList()));
        on("POST /file/upload", r -> {
            files.put(r.param("path"), r.raw);
            return Map.of("path", "file/preview?path=" + r.param("path")); // served by GET /file/preview
        });
    }

    /** Starts the server once; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (url == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ChatServer::handle);
            server.start();
            url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        }
        return url;
    }

    /** Serves route ("METHOD /path") with endpoint; its result goes out as JSON. */
    public static void on(String route, Function<Request, Object> endpoint) {
        endpoints.put(route, endpoint);
    }

    public static Map<String, Object> reply(int status, String msg) {
        return Map.of("status", status, "msg", msg);
    }

    /** Users whose name holds the keyword (any case) or whose uid is it; status 1 = request sent. */
    private static List<Object> search(String keyword) {
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (User user : users.values()) {
            if (user.uid.equals(keyword) || user.name.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(Map.of("status", friendRequests.containsKey(user.uid) ? 1 : 0, "data", user));
            }
        }
        return found;
    }

    /** Stores the request if the user exists and the code is the one the search gave. */
    private static Object applyAddFriend(Request r) {
        User user = users.get(r.param("uid"));
        if (user == null || !user.vercode.equals(r.param("vercode"))) {
            throw new Failure(400, "invalid verification code");
        }
        friendRequests.put(user.uid, r.param("remark"));
        return reply(200, "");
    }

    /** The user; with group_member when group_no names a group the user is in. */
    private static Object userInfo(Request r) {
        User user = users.get(r.param("uid"));
        if (user == null) throw new Failure(404, "no such user");
        JsonObject info = gson.toJsonTree(user).getAsJsonObject();
        String group = r.param("group_no");
        if (group != null && groups.getOrDefault(group, List.of()).contains(user.uid)) {
            info.add("group_member", gson.toJsonTree(Map.of("uid", user.uid, "name", user.name, "group_no", group, "status", 1, "version", 1)));
        }
        return info;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            request.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        request.raw = exchange.getRequestBody().readAllBytes();
        try {
            request.body = JsonParser.parseString(new String(request.raw, StandardCharsets.UTF_8));
        } catch (JsonParseException binary) {
            request.body = JsonNull.INSTANCE;
        }
        Function<Request, Object> endpoint = endpoints.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        int code = 200;
        Object result;
        try {
            if (endpoint == null) throw new Failure(404, "no such endpoint");
            result = endpoint.apply(request);
        } catch (Failure f) {
            code = f.code;
            result = reply(code, f.getMessage());
        }
        byte[] out = result instanceof byte[] ? (byte[]) result : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
