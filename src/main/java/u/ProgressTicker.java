/*
 * Each run copies the player's position into the engine, then reposts itself a second later only
 * while the engine still holds this exact ticker, so replacing or clearing progressTask ends the
 * loop.
 */
package u;

import com.google.android.exoplayer2.e0_2;

import rb.VideoPreviewEngine;

/** Kind 23: the preview's position ticker. */
public class ProgressTicker implements Runnable {
    private final VideoPreviewEngine engine;
    private final e0_2 player;

    public ProgressTicker(Object target, int kind, Object payload, boolean flag) {
        engine = (VideoPreviewEngine) target;
        player = (e0_2) payload;
    }

    public void run() {
        engine.position = player.getCurrentPosition();
        if (engine.progressTask == this) engine.handler.postDelayed(this, 1000);
    }
}
