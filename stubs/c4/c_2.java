// Stand-in: the photo viewer's shrunk transition type.
package c4;

public interface c_2 {
}
