// Stand-in: the camera library's shrunk colour compat helper, over ContextCompat.
package androidx.camera.core.impl.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class e {
    public static int i(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }
}
