/*
 * Binds the pinned list screen's layout, keeping only the root LinearLayout as a field;
 * invalidateAll just zeroes the dirty flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** act_pinned_list's binding; the layout is its root (slot 0) alone. */
public class ActPinnedListBinding extends ViewDataBinding {
    /**
     * Never filled in this class, so it holds no id-to-slot entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public ActPinnedListBinding(DataBindingComponent component, View root, RecyclerView recyclerView,
            LinearLayout rootLayout, IncludedLayoutBinder inputPanel) {
        // 0: no observable local fields to track.
        super(component, root, 0);
        this.rootLayout = rootLayout;
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 0;
    }
}
