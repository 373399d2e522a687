/*
 * Binds the chat screen's layout: the constructor receives eighteen views beside the root and
 * keeps four as fields, the list, top layout, root layout and input panel binder. sViewsWithIds is
 * filled once in a static block and shared by every instance.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.ui.components.ContactEditText;
import com.chat.base.views.blurview.ShapeBlurView;
import com.chat.uikit.R;

/** act_chat_layout's binding; the layout has views for slots 0-3 and 8 only. */
public class ActChatLayoutBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot, e.g. R.id.recyclerView to 8; ids not put here have no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cleared by invalidateAll; nothing in this class sets a bit.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final RelativeLayout topLayout;
    public final IncludedLayoutBinder inputPanel;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.inputPanel, 2);
        sViewsWithIds.put(R.id.remindView, 3);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public ActChatLayoutBinding(DataBindingComponent component, View root, ShapeBlurView blurView,
            LinearLayout layout20, RemindLayoutBinding remind, AppCompatImageView image15,
            ContactEditText editText, View view32, AppCompatImageView image6, LinearLayout layout16,
            TextView text17, RecyclerView list11, LinearLayout layout10, AppCompatImageView image14,
            ViewPager2 pager, RecyclerView recyclerView, RelativeLayout topLayout, LinearLayout rootLayout,
            TextView text18, IncludedLayoutBinder inputPanel) {
        // 0 is the count of observable local fields, so nothing is registered for change tracking.
        super(component, root, 0);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.rootLayout = rootLayout;
        this.inputPanel = inputPanel;
    }

    /** No binding expressions: the rebind is done at once. */
    @Override
    public void invalidateAll() {
        mDirtyFlags = 0;
    }
}
