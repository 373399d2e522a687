/*
 * An AppCompat edit text adding nothing but the two-argument constructor that XML inflation calls.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ContactEditText extends AppCompatEditText {

    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
