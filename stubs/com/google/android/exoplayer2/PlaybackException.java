// Stand-in: media player's playback error.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public PlaybackException(String message) { super(message); }
}
