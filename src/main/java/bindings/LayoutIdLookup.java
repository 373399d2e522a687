package bindings;

import java.util.HashMap;

/** The app module's bound layouts by root tag: none. */
public class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>();
}
