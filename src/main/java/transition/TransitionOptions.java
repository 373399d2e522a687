/*
 * Forwards view/name pairs to makeSceneTransitionAnimation; @SafeVarargs spares callers the
 * unchecked warning for the generic Pair varargs.
 */
package transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

/** Shared-element transition options. */
public final class TransitionOptions {
    @SafeVarargs
    public static ActivityOptions makeSceneTransition(Activity activity, Pair<View, String>... sharedElements) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements);
    }
}
