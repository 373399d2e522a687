/*
 * Serves a NumberKeyboard's keys to a grid as item_key cells, reading the keyboard's keys array on
 * every call instead of copying it.
 */
package keyboard;

import android.view.View;
import android.widget.ArrayAdapter;

import com.chat.redenvelop.R;
import com.chat.redenvelop.view.NumberKeyboard;

/** Key cells, read from the pad's keys when the grid asks. */
public class KeyboardAdapter extends ArrayAdapter<String> {

    private final NumberKeyboard keyboard;

    public KeyboardAdapter(Object owner, int kind) {
        super(((View) owner).getContext(), R.layout.item_key);
        keyboard = (NumberKeyboard) owner;
    }

    @Override
    public int getCount() {
        // A null keys array gives an empty grid rather than an exception.
        return keyboard.keys == null ? 0 : keyboard.keys.length;
    }

    @Override
    public String getItem(int position) {
        return keyboard.keys[position];
    }
}
