// Stand-in: a media player type.
package qa;

public class u_2 {}
