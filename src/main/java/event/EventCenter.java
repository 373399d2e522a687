package event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The app's event bus: an event posted under a key goes to that key's listeners. */
public final class EventCenter {
    public static final EventCenter instance = new EventCenter();
    private final Map<String, List<Consumer<Object>>> listeners = new ConcurrentHashMap<>();

    public void addListener(String key, Consumer<Object> listener) {
        listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void post(Object data, String key) {
        listeners.getOrDefault(key, List.of()).forEach(l -> l.accept(data));
    }
}
