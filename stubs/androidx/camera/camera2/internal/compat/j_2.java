// Stand-in: the camera library's characteristics wrapper.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Reads each key afresh, while the library's wrapper caches values.
 */
public class j_2 {
    private final CameraCharacteristics characteristics;

    public j_2(CameraCharacteristics characteristics) { this.characteristics = characteristics; }

    public <T> T a(CameraCharacteristics.Key<T> key) { return characteristics.get(key); }
}
