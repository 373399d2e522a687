package lookup;

import android.util.SparseArray;

/** The UI kit's binding variable names by BR id. */
public class BindingBrIds {
    public static final SparseArray<String> keys = new SparseArray<>();

    static {
        keys.put(0, "_all");
    }
}
