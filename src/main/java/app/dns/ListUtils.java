package app.dns;

import java.util.List;

public class ListUtils {

    /** True for a list that is neither null nor empty. */
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
