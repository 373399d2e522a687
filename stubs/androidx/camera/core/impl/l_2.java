// Stand-in: camera library's capture callback; a(id) = that capture was cancelled.
package androidx.camera.core.impl;

public abstract class l_2 {

    public void a(int captureConfigId) {
    }
}
