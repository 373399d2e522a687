// Stand-in: view-binding helper: the first view with the id among root's children and their
// descendants, else null. Robolectric, the host here, loads kotlin.* outside its Android sandbox,
// where android.view is another class: views are typed Object and reached by reflection.
package kotlin.collections;

import java.lang.reflect.Method;

public class e0_2 {

    public static Object e(int id, Object root) {
        try {
            Method childAt = root.getClass().getMethod("getChildAt", int.class);
            for (int i = 0; i < (Integer) root.getClass().getMethod("getChildCount").invoke(root); i++) {
                Object child = childAt.invoke(root, i);
                Object view = child.getClass().getMethod("findViewById", int.class).invoke(child, id);
                if (view != null) return view;
            }
            return null;
        } catch (NoSuchMethodException e) {
            return null; // not a view group
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
