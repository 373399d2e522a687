// Stand-in: a media player type.
package ma;

public class w {}
