package u;

import com.google.android.exoplayer2.e0_2;

import rb.k_2;

/** Kind 23: the preview's position ticker. */
public class h_2 implements Runnable {
    private final k_2 engine;
    private final e0_2 player;

    public h_2(Object target, int kind, Object payload, boolean flag) {
        engine = (k_2) target;
        player = (e0_2) payload;
    }

    public void run() {
        engine.position = player.getCurrentPosition();
        if (engine.e == this) engine.d.postDelayed(this, 1000);
    }
}
