package lookup;

import com.chat.uikit.R;

import java.util.HashMap;

/** The UI kit's bound layouts by root tag. */
public class LayoutIds {
    public static final HashMap<String, Integer> keys = new HashMap<>();

    static {
        keys.put("layout/act_chat_layout_0", R.layout.act_chat_layout);
        keys.put("layout/act_pinned_list_0", R.layout.act_pinned_list);
    }
}
