package app.media;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.b_2;
import com.lxj.xpopup.photoview.PhotoView;

/** The big-image viewer's loader: downloads the original under a spinner. */
public final class PhotoLoader {

    public void loadImage(Object url, PhotoView view, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        b_2.e(view).download(url, new PhotoLoadTarget(this, progressBar, view, view.getContext()));
    }
}
