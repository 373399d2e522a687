// Stand-in: camera library's capture session (the camera is a device): p guards q, its surfaces,
// null until it opens.
package androidx.camera.camera2.internal;

import android.util.Log;

import androidx.camera.core.impl.i0_2;

import java.util.ArrayList;

public class s1_2 {
    public final Object p = new Object();
    public ArrayList<i0_2> q;

    public boolean n() {
        return q != null;
    }

    public void l(String message) {
        Log.d("CaptureSession", message);
    }
}
