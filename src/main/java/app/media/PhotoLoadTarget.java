/*
 * Shows a loaded image file in a zoomable PhotoView and hides the progress bar whether the load
 * succeeds or fails. On success it loads the file again through Glide into the same view, with the
 * size capped at twice the values md.a_2.j and md.a_2.o return for the context.
 */
package app.media;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;
import java.util.Objects;

public final class PhotoLoadTarget extends md.b_2 {
    public final PhotoLoader host;
    public final ProgressBar progressBar;
    public final PhotoView photoView;
    public final Context context;

    public PhotoLoadTarget(PhotoLoader host, ProgressBar progressBar, PhotoView photoView, Context context) {
        this.host = host;
        this.progressBar = progressBar;
        this.photoView = photoView;
        this.context = context;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // On failure the spinner is hidden, the image is cleared with resource 0, and zooming stays
        // enabled.
        this.progressBar.setVisibility(View.GONE);
        this.photoView.setImageResource(0);
        this.photoView.setZoomable(true);
    }

    @Override
    public void onResourceReady(Object obj, c4.c_2 transition) {
        File file = (File) obj;
        // For example, if md.a_2.j returns 1080, the width cap is 2160.
        int width = md.a_2.j(this.context) * 2;
        int height = md.a_2.o(this.context) * 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills in the bounds in options and
        // allocates no pixels.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        try {
            // An unreadable EXIF block is caught and printed, so it does not stop the image being
            // shown.
            new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.progressBar.setVisibility(View.GONE);
        this.photoView.setZoomable(true);
        // A null host throws NullPointerException here, before the second load starts.
        Objects.requireNonNull(this.host);
        // override(width, height) limits the size Glide decodes to, and error(0) is the error
        // resource.
        RequestOptions sizedOptions = new RequestOptions().error(0).override(width, height);
        com.bumptech.glide.b_2.e(this.photoView).h(file).M_2(sizedOptions).P(this.photoView);
    }
}
