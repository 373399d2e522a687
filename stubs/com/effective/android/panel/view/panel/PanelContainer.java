// Stand-in: keyboard-panel library's view, a plain layout here.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
