// Stand-in: camera library's deferrable surface; a() closes it.
package androidx.camera.core.impl;

public class i0_2 {
    public boolean closed;

    public void a() {
        closed = true;
    }
}
