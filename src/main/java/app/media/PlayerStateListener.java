package app.media;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.b1_2;
import com.google.android.exoplayer2.d1_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.n2_2;
import com.google.android.exoplayer2.s1_2;
import com.google.android.exoplayer2.t1_2;
import com.google.android.exoplayer2.u1_2;
import com.google.android.exoplayer2.v1_2;
import com.google.android.exoplayer2.w1_2;

import java.util.List;

import ma.w;

import qa.u_2;

import rb.VideoPreviewEngine;

/**
 * Forwards three kinds of player callback to the OnPlayerListener entries held in
 * listenerHolder.listeners. Every other override here is empty, so its input is ignored.
 */
public final class PlayerStateListener implements v1_2 {
    public final VideoPreviewEngine listenerHolder;
    public final e0_2 player;

    public PlayerStateListener(VideoPreviewEngine holder, e0_2 player) {
        this.listenerHolder = holder;
        this.player = player;
    }

    @Override
    public void A(List list) {
    }

    @Override
    public void B(int i, boolean z) {
    }

    @Override
    public void E(int i, int i2) {
    }

    @Override
    public void F(s1_2 parameters) {
    }

    @Override
    public void G(PlaybackException playbackException) {
    }

    @Override
    public void I(w parameters) {
    }

    @Override
    public void K(boolean z) {
    }

    @Override
    public void a(w1_2 oldPosition, w1_2 newPosition, int i) {
    }

    @Override
    public void b(int i) {
    }

    @Override
    public void c(n2_2 tracks) {
    }

    @Override
    public void d(boolean z) {
    }

    @Override
    public void e(PlaybackException playbackException) {
        // An error always reaches every listener. The exception itself is not passed on.
        VideoPreviewEngine holder = this.listenerHolder;
        holder.stopProgress();
        for (int i = 0; i < holder.listeners.size(); i++) {
            holder.listeners.get(i).onPlayerError();
        }
    }

    @Override
    public void f(t1_2 info) {
    }

    @Override
    public void g(int i, boolean z) {
    }

    /**
     * Maps the int to a listener call: 2 calls onPlayerLoading, 3 calls onPlayerReady, 4 calls
     * onPlayerEnd, and any other value returns without notifying anyone.
     */
    @Override
    public final void i(int i) {
        VideoPreviewEngine holder = this.listenerHolder;
        int i2 = 0;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    return;
                }
                // holder.stopProgress() runs before the end notifications, as it does in the error
                // path, but not before the loading or ready notifications.
                holder.stopProgress();
                while (true) {
                    if (i2 >= holder.listeners.size()) {
                        return;
                    }
                    holder.listeners.get(i2).onPlayerEnd();
                    i2++;
                }
            } else {
                // Each listener gets the player's current B1() value, read again for each call.
                while (i2 < holder.listeners.size()) {
                    holder.listeners.get(i2).onPlayerReady(this.player.B1());
                    i2++;
                }
                // Only one progress task is posted. A second 3 while holder.progressTask is still
                // set notifies the listeners again but posts nothing new.
                if (holder.progressTask != null) {
                    return;
                }
                u.ProgressTicker progressTask = new u.ProgressTicker(holder, 23, this.player, false);
                // The task is stored before it is posted, so a later 3 already sees
                // holder.progressTask as non-null.
                holder.progressTask = progressTask;
                holder.handler.post(progressTask);
                return;
            }
        }
        // Value 2 skips both inner branches and reaches only this loop.
        while (i2 < holder.listeners.size()) {
            holder.listeners.get(i2).onPlayerLoading();
            i2++;
        }
    }

    @Override
    public void k(d1_2 metadata) {
    }

    @Override
    public void l(boolean z) {
    }

    @Override
    public void m(u_2 size) {
    }

    @Override
    public void p(u1_2 info) {
    }

    @Override
    public void q(int i) {
    }

    @Override
    public void r(ca.c_2 cues) {
    }

    @Override
    public void v(h9.d_2 metadata) {
    }

    @Override
    public void w(int i) {
    }

    @Override
    public void x() {
    }

    @Override
    public void y(b1_2 mediaItem, int i) {
    }

    @Override
    public void z(boolean z) {
    }
}
