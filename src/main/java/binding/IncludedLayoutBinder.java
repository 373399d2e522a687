/*
 * Wraps the input panel's bottom FrameLayout found under a root view; with a private constructor,
 * bind is the only way to make one.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import com.chat.uikit.R;

/** chat_input_panel's view binding. */
public class IncludedLayoutBinder {
    public final FrameLayout bottomLayout;

    private IncludedLayoutBinder(FrameLayout bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    public static IncludedLayoutBinder bind(View root) {
        FrameLayout bottomLayout = root.findViewById(R.id.bottomLayout);
        // A missing view fails here with the id's resource name.
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.bottomLayout));
        }
        return new IncludedLayoutBinder(bottomLayout);
    }
}
