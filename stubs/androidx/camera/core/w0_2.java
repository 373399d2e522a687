// Stand-in: camera library's image (frame).
package androidx.camera.core;

public interface w0_2 {
    u0_2 L();

    void close();
}
