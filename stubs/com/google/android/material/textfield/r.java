// Stand-in for a shrunk merged listener in the material library's package (not on the class path).
// Kind 1: a number-pad key tap.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AdapterView;

import com.chat.redenvelop.view.NumberKeyboard;

public final class r implements AdapterView.OnItemClickListener {

    private final Object owner;
    private final int kind;

    public r(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 1) {
            NumberKeyboard keyboard = (NumberKeyboard) owner;
            if (keyboard.listener != null && position < keyboard.keys.length) keyboard.listener.onKey(keyboard.keys[position]);
        }
    }
}
