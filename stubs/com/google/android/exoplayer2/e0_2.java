// Stand-in: media player's player, through Android's MediaPlayer; its listeners hear, queued,
// the state (2 buffering, 3 ready, 4 ended) and a fatal error; focus asks for audio focus.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

import analytics.EventCollector;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

import playback.AudioEventDispatcher;
import playback.VideoEventDispatcher;

public class e0_2 {
    public interface Event {
        void invoke(v1_2 listener);
    }

    public static final class Listeners extends CopyOnWriteArraySet<v1_2> {
        private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

        // An event sent by a listener goes out after those queued.
        public void e(int flag, Event event) {
            boolean sending = !queue.isEmpty();
            for (v1_2 listener : this) queue.add(() -> event.invoke(listener));
            if (sending) return;
            while (!queue.isEmpty()) {
                queue.peek().run();
                queue.remove();
            }
        }
    }

    public final Listeners l = new Listeners();
    public final EventCollector r = new EventCollector();
    public final AudioEventDispatcher audio = new AudioEventDispatcher(new b0_2(this));
    public final VideoEventDispatcher video = new VideoEventDispatcher(new b0_2(this));
    public boolean k0; // skip silence
    public Object P; // video output
    public final d_2 focus = new d_2(new b0_2(this));
    public boolean playWhenReady = true, held; // held back by a transient focus loss
    private final MediaPlayer media = new MediaPlayer();

    public void play(String path) {
        l.e(4, listener -> listener.i(2));
        media.setOnPreparedListener(m -> {
            l.e(4, listener -> listener.i(3));
            m.start();
        });
        media.setOnCompletionListener(m -> l.e(4, listener -> listener.i(4)));
        media.setOnErrorListener((m, what, extra) -> fail("media error " + what));
        try {
            focus.request();
            media.setDataSource(path);
            media.prepareAsync();
        } catch (Exception e) {
            fail(e.toString());
        }
    }

    private boolean fail(String message) {
        PlaybackException error = new PlaybackException(message);
        l.e(10, listener -> listener.e(error));
        return true;
    }

    public long B1() { return media.getDuration(); } // ms

    public boolean C1() { return playWhenReady; }

    /** Audio focus: -1 stops, 0 holds back, 1 plays as play-when-ready says. */
    public void X1(int command, int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady && command != -1;
        held = this.playWhenReady && command != 1;
    }

    public long getCurrentPosition() { return media.getCurrentPosition(); }
}
