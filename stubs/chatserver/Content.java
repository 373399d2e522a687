// Part of the chat-server stand-in: the robots (with menus) and favourite stickers the app syncs,
// seeded in memory, and a DNS-over-HTTPS (JSON) resolver of the server's own name, chat.test.
package chatserver;

import com.google.gson.JsonElement;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Content {

    static final List<Map<String, Object>> robots = List.of(Map.of("robot_id", "r1", "username", "helper",
            "placeholder", "Ask me", "inline_on", 1, "status", 1, "version", 2L, "menus",
            List.of(Map.of("robot_id", "r1", "cmd", "/help", "type", "text", "remark", "Commands"))));
    static final List<Map<String, Object>> stickers = List.of(Map.of("path", "sticker/1.gif", "format", "gif",
            "category", "fav"), Map.of("path", "sticker/2.png", "format", "png", "category", "fav"));

    /** The robots newer than the versions the app sent ([{robotID, version}]). */
    static Object syncRobots(ChatServer.Request r) {
        Map<String, Long> known = new HashMap<>();
        for (JsonElement e : r.body.getAsJsonArray()) {
            known.put(e.getAsJsonObject().get("robotID").getAsString(), e.getAsJsonObject().get("version").getAsLong());
        }
        return robots.stream().filter(b -> (long) b.get("version") > known.getOrDefault(b.get("robot_id"), 0L)).toList();
    }

    /** chat.test's A record, else no such name (status 3) with the zone's SOA. */
    static Object resolve(ChatServer.Request r) {
        if (!"chat.test".equals(r.param("name"))) {
            return Map.of("Status", 3, "Authority", List.of(Map.of("name", "test.", "type", 6, "TTL", 900)));
        }
        String ip = InetAddress.getLoopbackAddress().getHostAddress();
        return Map.of("Status", 0, "Answer", List.of(Map.of("name", "chat.test.", "type", 1, "TTL", 300, "data", ip)));
    }
}
