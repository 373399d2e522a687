// Stand-in for androidx.core's shrunk ViewCompat helper: sets a window-insets listener.
package androidx.core.view;

import android.view.View;

public class w0_2 {
    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
