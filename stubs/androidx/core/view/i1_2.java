// Stand-in for androidx.core's shrunk view-compat holder: its map of views.
package androidx.core.view;

import java.util.WeakHashMap;

public class i1_2 {
    public static WeakHashMap a = new WeakHashMap();
}
