/*
 * Receives each DashLoadable's outcome with elapsed-realtime and duration timings in milliseconds.
 * On error it returns a ProgressHandler that decides what happens next, such as
 * DashLoadErrorAction.DONT_RETRY.
 */
package dash;

import java.io.IOException;

import progress.ProgressHandler;

/** A DASH loader's callback. */
public interface DashLoadErrorHandler {
    void onLoadCompleted(DashLoadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(DashLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    ProgressHandler onLoadError(DashLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
