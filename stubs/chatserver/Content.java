// Part of the chat-server stand-in: the robots, favourite stickers and messages to sync (seeded), and a
// DoH (JSON) resolver of the server's own name, chat.test.
package chatserver;

import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Content {

    static final List<Object> robots = List.of(Map.of("robot_id", "r1", "username", "helper", "inline_on", 1,
            "status", 1, "version", 2, "menus", List.of(Map.of("robot_id", "r1", "cmd", "/help", "type", "text"))));
    static final List<Object> stickers = List.of(Map.of("path", "sticker/1.gif", "format", "gif"),
            Map.of("path", "sticker/2.png", "format", "png"));

    /** Messages, oldest first, each a mixed message (type 17) with its title and one item: Bob's chat (u2), Carol's (u3). */
    static final List<Map<String, Object>> messages = List.of(msg(1, "u2", "Hi Bob"), msg(2, "u2", "Trip"),
            msg(3, "u2", "See you"), msg(4, "u3", "Hi Carol"));

    private static Map<String, Object> msg(int seq, String channelID, String title) {
        return Map.of("clientMsgNO", "m" + seq, "messageSeq", seq, "channelID", channelID, "channelType", 1, "payload", Map.of("type",
                17, "content", Map.of("title", title, "items", List.of(Map.of("mediaType", "image", "url", "m" + seq + ".jpg")))));
    }

    /** A page of the channel's messages. */
    static Object channelMsgs(ChatServer.Request r) {
        return Map.of("messages", messages.stream().filter(m -> m.get("channelID").equals(r.param("channel_id"))
                && m.get("channelType").toString().equals(r.param("channel_type"))).collect(Collectors.toList()));
    }

    /** The conversations: each channel's latest message. */
    static Object conversations(ChatServer.Request r) {
        Map<String, Object> latest = new LinkedHashMap<>();
        messages.forEach(m -> latest.put(m.get("channelType") + "/" + m.get("channelID"), m));
        return Map.of("msgs", latest.values());
    }

    /** chat.test's A record, else no such name (3) with the zone's SOA. */
    static Object resolve(ChatServer.Request r) {
        return !"chat.test".equals(r.param("name")) ? Map.of("Status", 3, "Authority", List.of(Map.of("type", 6, "TTL", 900)))
                : Map.of("Status", 0, "Answer", List.of(Map.of("type", 1, "TTL", 300, "data", InetAddress.getLoopbackAddress().getHostAddress())));
    }
}
