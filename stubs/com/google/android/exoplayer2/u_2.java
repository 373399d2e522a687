// Stand-in: media player's merged event; kind 1: skip silence changed.
package com.google.android.exoplayer2;

public class u_2 implements e0_2.Event {
    private final boolean flag;

    public u_2(int kind, boolean flag) { this.flag = flag; }

    public void invoke(v1_2 listener) { listener.z(flag); }
}
