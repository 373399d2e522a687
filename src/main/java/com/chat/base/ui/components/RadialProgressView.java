/*
 * A bare View subclass that draws nothing itself; only the inflation constructor is defined.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RadialProgressView extends View {

    public RadialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
