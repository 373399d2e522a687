/*
 * Puts prefix before the tag's string form; a null tag appears as "null".
 */
package text;

public class MessageBuilder {

    public static String withPrefix(Object tag, String prefix) {
        return prefix + tag;
    }
}
