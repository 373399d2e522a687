/*
 * Keeps the info, output and time given at construction and passes them unchanged to each
 * listener's onRenderedFirstFrame, so one event can be replayed to many listeners.
 */
package events;

import analytics.EventCollector;
import analytics.EventInfo;

public class FirstFrameRenderedEvent implements EventCollector.Event {
    private final EventInfo info;
    private final Object output;
    private final long time;

    public FirstFrameRenderedEvent(EventInfo info, Object output, long time) {
        this.info = info;
        this.output = output;
        this.time = time;
    }

    public void invoke(EventCollector.Listener listener) { listener.onRenderedFirstFrame(info, output, time); }
}
