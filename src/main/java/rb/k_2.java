package rb;

import android.os.Handler;
import android.os.Looper;

import app.media.PlayerStateListener;

import com.google.android.exoplayer2.e0_2;
import com.luck.picture.lib.interfaces.OnPlayerListener;

import java.util.concurrent.CopyOnWriteArrayList;

/** The preview's video engine; e ticks the position. */
public class k_2 {
    public final CopyOnWriteArrayList<OnPlayerListener> b = new CopyOnWriteArrayList<>();
    public final Handler d = new Handler(Looper.getMainLooper());
    public u.h_2 e;
    public long position;

    public void startPlayer(String path) {
        c();
        e0_2 player = new e0_2();
        player.l.add(new PlayerStateListener(this, player));
        player.play(path);
    }

    public void c() {
        if (e != null) {
            d.removeCallbacks(e);
            e = null;
        }
    }
}
