package event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's event bus: an event posted under a key goes to that key's listeners. */
public final class EventCenter {
    public static final EventCenter instance = new EventCenter();
    private final Map<String, List<Listener>> listeners = new HashMap<>();

    public interface Listener {
        void onEvent(Object data);
    }

    public synchronized void addListener(String key, Listener listener) {
        listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
    }

    public void post(Object data, String key) {
        List<Listener> list;
        synchronized (this) {
            list = new ArrayList<>(listeners.getOrDefault(key, List.of()));
        }
        for (Listener listener : list) listener.onEvent(data);
    }
}
