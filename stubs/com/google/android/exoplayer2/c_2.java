// Stand-in: media player's audio-focus listener: its manager (b) takes each change on main.
package com.google.android.exoplayer2;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunnable;

public class c_2 implements AudioManager.OnAudioFocusChangeListener {
    public final d_2 b;

    public c_2(d_2 b) {
        this.b = b;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, focusChange, 3));
    }
}
