// Stand-in for the chat server, which cannot be had here: an in-memory HTTP server on loopback (the
// JDK's com.sun.net.httpserver), port chosen at start, seeded with a few users and modules. Each
// endpoint works on what was sent; a failure answers its HTTP code with {status, msg}. An area adds
// its endpoint with one on(...) line in the static block.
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
    static final JsonObject myInfo = new JsonObject();
    /** Friend requests sent by the signed-in user: the other user's uid -> the note. */
    static final Map<String, String> friendRequests = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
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
        on("GET /common/appmodule", r -> modules);
        on("GET /wallet/bills", Wallet::bills);
        on("GET /redpacket/records", Wallet::records);
        on("GET /robot/sync", r -> Content.robots);
        on("GET /sticker/user", r -> Content.stickers);
        on("GET /resolve", Content::resolve);
        on("POST /file/upload", r -> {
            files.put(r.param("path"), r.raw);
            return Map.of("path", "file/" + r.param("path"));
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
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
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
