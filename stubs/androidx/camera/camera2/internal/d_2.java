// Stand-in: the camera library's camcorder-profile helper (RECORD sizing).
package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

public interface d_2 {
    CamcorderProfile b(int cameraId, int quality);

    boolean m(int cameraId, int quality);
}
