// Stand-in: a media player type.
package com.google.android.exoplayer2;

public class b1_2 {}
