// Stand-in: a library's outlined warning log.
package androidx.recyclerview.widget;

import android.util.Log;

public class c_2 {

    public static void t(int value, String prefix, String tag) {
        Log.w(tag, prefix + value);
    }
}
