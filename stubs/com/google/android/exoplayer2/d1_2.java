// Stand-in: a media player type.
package com.google.android.exoplayer2;

public class d1_2 {}
