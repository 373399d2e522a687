/*
 * Starts a fresh e0_2 player per preview path, with a PlayerStateListener relaying its events, and
 * keeps the position ticker on the main-thread handler.
 */
package rb;

import android.os.Handler;
import android.os.Looper;

import app.media.PlayerStateListener;

import com.google.android.exoplayer2.e0_2;
import com.luck.picture.lib.interfaces.OnPlayerListener;

import java.util.concurrent.CopyOnWriteArrayList;

/** The preview's video engine; progressTask ticks the position. */
public class VideoPreviewEngine {
    public final CopyOnWriteArrayList<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public u.ProgressTicker progressTask;
    public long position;

    public void startPlayer(String path) {
        stopProgress();
        e0_2 player = new e0_2();
        player.l.add(new PlayerStateListener(this, player));
        player.play(path);
    }

    public void stopProgress() {
        // Both steps matter: removing drops a queued tick, and nulling stops a running tick, since
        // ProgressTicker only reposts while it is still progressTask.
        if (progressTask != null) {
            handler.removeCallbacks(progressTask);
            progressTask = null;
        }
    }
}
