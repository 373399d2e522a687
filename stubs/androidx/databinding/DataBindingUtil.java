// Stand-in: data-binding library's entry: binds a screen's layout through the app module's mapper
// and those it depends on (each once, in order; the first binding wins).
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> mappers = new ArrayList<>();

    static {
        add(new com.lorvevan.tsdd.demo.DataBinderMapperImpl());
    }

    private static void add(DataBinderMapper mapper) {
        for (DataBinderMapper added : mappers) if (added.getClass() == mapper.getClass()) return;
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) add(dependency);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }
}
