// Stand-in: the photo-viewer popup's zoomable image view (the popup is not on the class path); it
// keeps the zoom flag.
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
