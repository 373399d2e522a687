/*
 * Posts each skip-silence change to the main looper as a kind-1 StateChangeRunnable, so handling
 * happens on the main thread.
 */
package playback;

import android.os.Handler;
import android.os.Looper;

import com.lorvevan.wukongim.manager.StateChangeRunnable;

public class AudioEventDispatcher {
    public final Object listener;

    public AudioEventDispatcher(Object listener) { this.listener = listener; }

    public void skipSilenceEnabledChanged(boolean enabled) {
        new Handler(Looper.getMainLooper()).post(new StateChangeRunnable(1, this, enabled));
    }
}
