/*
 * A bare View subclass with only the constructor XML inflation calls.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CounterView extends View {

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
