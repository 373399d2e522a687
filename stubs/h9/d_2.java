// Stand-in: a media player type.
package h9;

public class d_2 {}
