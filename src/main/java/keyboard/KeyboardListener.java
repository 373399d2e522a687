/*
 * Single-method callback through which one key is passed as its string.
 */
package keyboard;

public interface KeyboardListener {
    void onKey(String key);
}
