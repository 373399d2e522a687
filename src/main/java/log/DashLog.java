package log;

import android.util.Log;

/** The DASH time client's state (set under lock) and its log. */
public final class DashLog {
    public static final Object lock = new Object();
    public static boolean initialized;

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
