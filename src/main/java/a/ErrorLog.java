package a;

import android.util.Log;

/** The app's error log. */
public final class ErrorLog {
    public static void log(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
