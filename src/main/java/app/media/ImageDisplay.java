package app.media;

import android.widget.ImageView;

import com.bumptech.glide.b_2;

/** Shows images; GlideLoadLogger logs a failed load. */
public class ImageDisplay {

    public void showSticker(ImageView view, String url) {
        b_2.e(view).h(url).listener(new GlideLoadLogger(url, 3)).P(view);
    }
}
