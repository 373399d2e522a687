// Stand-in: the photo viewer's zoomable image view; it keeps the zoom flag.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public boolean zoomable;

    public PhotoView(Context context) {
        super(context);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }
}
