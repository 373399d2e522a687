// Part of the chat-server stand-in: the robots and favourite stickers to sync (seeded), and a DoH
// (JSON) resolver of the server's own name, chat.test.
package chatserver;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

final class Content {

    static final List<Object> robots = List.of(Map.of("robot_id", "r1", "username", "helper", "inline_on", 1,
            "status", 1, "version", 2, "menus", List.of(Map.of("robot_id", "r1", "cmd", "/help", "type", "text"))));
    static final List<Object> stickers = List.of(Map.of("path", "sticker/1.gif", "format", "gif"),
            Map.of("path", "sticker/2.png", "format", "png"));

    /** chat.test's A record, else no such name (3) with the zone's SOA. */
    static Object resolve(ChatServer.Request r) {
        return !"chat.test".equals(r.param("name")) ? Map.of("Status", 3, "Authority", List.of(Map.of("type", 6, "TTL", 900)))
                : Map.of("Status", 0, "Answer", List.of(Map.of("type", 1, "TTL", 300, "data", InetAddress.getLoopbackAddress().getHostAddress())));
    }
}
