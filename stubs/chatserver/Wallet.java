// Part of the chat-server stand-in: the wallet's bills (10 a page, grouped by month) and the red
// envelopes received (20 a page, with their total), seeded in memory. Pages start at 1.
package chatserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wallet {

    static final List<Map<String, Object>> bills = new ArrayList<>(), records = new ArrayList<>();

    static {
        for (int i = 0; i < 45; i++) {
            if (i < 25) bills.add(Map.of("title", i % 2 == 0 ? "Sent red envelope" : "Received red envelope",
                    "time", String.format("2024-%02d-%02d", 5 - i / 8, 28 - i % 8 * 3), "amount", 1 + i * 0.5));
            records.add(Map.of("name", "Friend " + (1 + i % 3), "time", "2024-05-" + (10 + i % 19), "amount", 0.5 + i % 10));
        }
    }

    static Object bills(ChatServer.Request r) {
        Map<String, List<Object>> byMonth = new LinkedHashMap<>();
        for (Map<String, Object> bill : page(bills, r, 10)) {
            byMonth.computeIfAbsent(((String) bill.get("time")).substring(0, 7), k -> new ArrayList<>()).add(bill);
        }
        List<Object> groups = new ArrayList<>();
        byMonth.forEach((period, list) -> groups.add(Map.of("period", period, "list", list)));
        return Map.of("groups", groups);
    }

    static Object records(ChatServer.Request r) {
        return Map.of("total", records.size(), "list", page(records, r, 20));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, ChatServer.Request r, int size) {
        int from = Math.min((Integer.parseInt(r.param("page")) - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }
}
