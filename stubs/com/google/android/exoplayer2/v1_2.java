// Stand-in: media player's listener (i: state, e: error, x: first frame, z: skip silence).
package com.google.android.exoplayer2;

import java.util.List;

public interface v1_2 {
    default void A(List list) {}
    default void B(int i, boolean z) {}
    default void E(int i, int i2) {}
    default void F(s1_2 s) {}
    default void G(PlaybackException e) {}
    default void I(ma.w w) {}
    default void K(boolean z) {}
    default void a(w1_2 w, w1_2 w2, int i) {}
    default void b(int i) {}
    default void c(n2_2 n) {}
    default void d(boolean z) {}
    default void e(PlaybackException e) {}
    default void f(t1_2 t) {}
    default void g(int i, boolean z) {}
    default void i(int state) {}
    default void k(d1_2 d) {}
    default void l(boolean z) {}
    default void m(qa.u_2 u) {}
    default void p(u1_2 u) {}
    default void q(int i) {}
    default void r(ca.c_2 c) {}
    default void v(h9.d_2 d) {}
    default void w(int i) {}
    default void x() {}
    default void y(b1_2 b, int i) {}
    default void z(boolean z) {}
}
