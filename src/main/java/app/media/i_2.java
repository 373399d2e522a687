package app.media;

import android.widget.ImageView;

import com.bumptech.glide.b_2;

/** Shows images through the loader; GlideLoadLogger logs a failed load, named by the caller. */
public class i_2 {

    public void showImg(ImageView view, String url) {
        show(view, url, 0);
    }

    public void showSticker(ImageView view, String url) {
        show(view, url, 3);
    }

    public void showAvatarImg(ImageView view, String url) {
        show(view, url, 5);
    }

    private static void show(ImageView view, String url, int mode) {
        b_2.e(view).h(url).listener(new GlideLoadLogger(url, mode)).P(view);
    }
}
