// Stand-in: media player's audio-focus manager over AudioManager: its state (0 none, 1 held, 2
// lost for now, 3 ducked) and the volume that allows; c_2 hears the changes.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;

import com.lorvevan.wukongim.WKIMApplication;

public class d_2 {
    public final b0_2 c;
    public int state;
    public float volume = 1f;
    private final c_2 listener = new c_2(this);
    private final AudioManager audio = (AudioManager) WKIMApplication.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);

    public d_2(b0_2 c) {
        this.c = c;
    }

    public void request() {
        if (audio.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) b(1);
    }

    public void b(int state) {
        this.state = state;
        volume = state == 3 ? 0.2f : 1f;
    }

    public void a() {
        if (state != 0) {
            audio.abandonAudioFocus(listener);
            b(0);
        }
    }
}
