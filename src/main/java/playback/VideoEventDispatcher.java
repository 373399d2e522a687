/*
 * Posts each first-frame event to the main looper as a ConnectionTask, taking elapsedRealtime at
 * call time so queueing delay does not shift it.
 */
package playback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lorvevan.wukongim.message.ConnectionTask;

public class VideoEventDispatcher {
    public final Object listener;

    public VideoEventDispatcher(Object listener) { this.listener = listener; }

    public void renderedFirstFrame(Object output) {
        new Handler(Looper.getMainLooper()).post(new ConnectionTask(this, output, SystemClock.elapsedRealtime()));
    }
}
