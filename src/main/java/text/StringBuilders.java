/*
 * Starts a builder with prefix, value and suffix: (5, "id=", ";") holds "id=5;" and can be
 * appended to.
 */
package text;

public class StringBuilders {

    public static StringBuilder of(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
