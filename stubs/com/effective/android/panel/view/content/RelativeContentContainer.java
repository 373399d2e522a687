// Stand-in: keyboard-panel library's view, a plain layout here.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeContentContainer extends RelativeLayout {

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
