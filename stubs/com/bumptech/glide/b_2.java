// Stand-in: the image loader's shrunk entry over the real Glide 4.12 (with, load, apply, into); it
// registers the loader's source-stream encoder (CallbackAdapter over the loader's array pool).
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.util.CallbackAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.f_2;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.InputStream;

public final class b_2 {

    private static Glide registered;

    public static Load e(View view) {
        Glide glide = Glide.get(view.getContext());
        if (registered != glide) {
            registered = glide;
            CallbackAdapter cache = new CallbackAdapter(glide.getArrayPool(), 0);
            glide.getRegistry().prepend(InputStream.class, (data, file, options) -> cache.encode(data, file, new encoder.Options()));
        }
        return new Load(Glide.with(view));
    }

    public static final class Load {
        private final RequestManager m;
        private RequestBuilder<Drawable> b;

        Load(RequestManager m) { this.m = m; }

        public Load h(Object model) {
            b = m.load(model);
            return this;
        }

        public void download(Object model, CustomTarget<File> target) { m.download(model).into(target); }

        public Load M_2(RequestOptions options) {
            b = b.apply(options);
            return this;
        }

        public Load listener(f_2 l) {
            b = b.listener(new RequestListener<Drawable>() {
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> t, boolean first) {
                    l.a(e);
                    return false;
                }

                public boolean onResourceReady(Drawable r, Object model, Target<Drawable> t, DataSource s, boolean first) {
                    l.c(r);
                    return false;
                }
            });
            return this;
        }

        public void P(ImageView view) { b.into(view); }
    }
}
