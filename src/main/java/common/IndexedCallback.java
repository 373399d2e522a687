/*
 * Only index 8 acts: it replaces the view's padding with the system-bar insets, so a 24 px status
 * bar gives top padding 24. Other indexes leave the view alone. The insets are returned unchanged
 * in every case.
 */
package common;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Window-insets listener; 8 pads the view by the system bars. */
public class IndexedCallback implements OnApplyWindowInsetsListener {
    private final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        if (index == 8) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return insets;
    }
}
