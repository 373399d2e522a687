/*
 * Dispatches events: sendEvent runs the given event once for each registered listener, in list
 * order.
 */
package analytics;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventCollector {
    /**
     * Dispatch walks a snapshot of this list, so listener changes made mid-event apply from the
     * next event.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onRenderedFirstFrame(EventInfo info, Object output, long renderTimeMs);
    }

    public interface Event {
        void invoke(Listener listener);
    }

    public EventInfo currentEventInfo() { return new EventInfo(); }

    public void sendEvent(EventInfo info, int eventFlag, Event event) {
        for (Listener listener : listeners) event.invoke(listener);
    }
}
