// Stand-in: the photo viewer's screen utilities, in pixels.
package md;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class a_2 {

    /** The app's width. */
    public static int j(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen's height. */
    public static int o(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
