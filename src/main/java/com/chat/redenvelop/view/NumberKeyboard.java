/*
 * A RelativeLayout that shows a grid of keys: setKeyboardKeys stores the key labels, inflates the
 * keyboard layout into this view, and connects the grid to the adapter field and an item click
 * handler, while setOnClickKeyboardListener only stores the listener. The grid exists only after
 * setKeyboardKeys has run; until then gridView is null.
 */
package com.chat.redenvelop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.chat.redenvelop.R;
import com.google.android.material.textfield.r;

import keyboard.KeyboardAdapter;
import keyboard.KeyboardListener;

public class NumberKeyboard extends RelativeLayout {

    public final KeyboardAdapter adapter = new KeyboardAdapter(this, 0);
    public KeyboardListener listener;
    public String[] keys;
    public final Context context;
    public GridView gridView;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setKeyboardKeys(String[] keys) {
        this.keys = keys;
        // With this view as the root, View.inflate attaches the inflated layout to this view and
        // returns this view, so the lookup on the next line searches the new children.
        View view = View.inflate(context, R.layout.view_keyboard, this);
        gridView = view.findViewById(R.id.gv_keyboard);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new r(this, 1));
    }

    public void setOnClickKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
