package font;

import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunnable;

public abstract class FontCallback {

    public abstract void onFontRetrievalFailed(int reason);

    /** Tells of the failure on the main thread. */
    public final void failAsync(int reason) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, reason, 5));
    }
}
