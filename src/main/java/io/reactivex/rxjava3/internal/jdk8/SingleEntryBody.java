/*
 * Returns a new mutable HashMap holding just the given pair, so callers may add more fields before
 * sending it.
 */
package io.reactivex.rxjava3.internal.jdk8;

import java.util.HashMap;
import java.util.Map;

/** App logic: a one-entry request body. */
public final class SingleEntryBody {
    public static Map<String, Object> of(String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
