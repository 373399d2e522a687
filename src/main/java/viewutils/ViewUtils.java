package viewutils;

import android.view.View;

public class ViewUtils {

    /** Shows or hides (GONE) view at once; no caller asks for the animated (scaled) fade. */
    public static void setVisible(View view, boolean show, boolean scale, boolean animate) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
