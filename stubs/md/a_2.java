// Stand-in: the photo viewer's screen utilities: the app's width, the screen's height (px).
package md;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class a_2 {

    public static int j(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }

    public static int o(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
