/*
 * Shared singleton whose volatile flag is visible across threads without locking.
 */
package n4;

public class PickerState {
    public static final PickerState instance = new PickerState();
    public volatile boolean backFromPicker;
}
