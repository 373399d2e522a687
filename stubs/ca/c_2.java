// Stand-in: a media player type.
package ca;

public class c_2 {}
