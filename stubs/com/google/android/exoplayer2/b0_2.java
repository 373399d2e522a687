// Stand-in: media player's component listener.
package com.google.android.exoplayer2;

public class b0_2 {
    public final e0_2 a;

    public b0_2(e0_2 a) { this.a = a; }
}
