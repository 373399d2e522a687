// Stand-in: keyboard-panel library's view, a plain layout here.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
