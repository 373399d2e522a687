package a;

import android.util.Log;

/** The app's error log. */
public final class a_2 {
    public static void q(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
