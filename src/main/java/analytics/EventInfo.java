/*
 * Records, at construction, milliseconds since boot including time spent in deep sleep.
 */
package analytics;

import android.os.SystemClock;

public final class EventInfo {
    public final long realtimeMs = SystemClock.elapsedRealtime();
}
