// Stand-in: camera library's ring-buffer callback.
package a7;

import androidx.camera.core.w0_2;

public interface l_2 {
    void a(w0_2 frame);
}
