// Stand-in: data-binding library's binding base (the real one keeps mapBindings and setRootTag
// protected): finds a layout's bound views and keeps the binding on its root.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(DataBindingComponent component, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    public abstract void invalidateAll();

    /** Slot N: the first view tagged "layout/..._N" or "binding_N", or whose id ids maps to N. */
    public static Object[] mapBindings(DataBindingComponent component, View root, int count,
            IncludedLayouts includes, SparseIntArray ids) {
        Object[] slots = new Object[count];
        map(root, slots, ids);
        return slots;
    }

    private static void map(View view, Object[] slots, SparseIntArray ids) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int slot = tag.matches("(layout/.*|binding)_\\d+")
                ? Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1)) : ids.get(view.getId(), -1);
        if (slot >= 0 && slots[slot] == null) slots[slot] = view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            map(((ViewGroup) view).getChildAt(i), slots, ids);
        }
    }

    public static class IncludedLayouts {
    }
}
