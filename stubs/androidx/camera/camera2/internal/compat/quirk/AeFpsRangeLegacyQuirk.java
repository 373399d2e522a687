// Stand-in: the camera library's quirk of legacy devices: a, the AE target FPS range to use.
package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

public class AeFpsRangeLegacyQuirk {
    public final Range<Integer> a;

    public AeFpsRangeLegacyQuirk(Range<Integer> a) {
        this.a = a;
    }
}
