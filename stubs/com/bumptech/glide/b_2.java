// Stand-in: the image loader's shrunk entry class, handing on to the real Glide 4.12:
// with(view), load(model) or download(model), apply(options), listener, into(view or target).
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.a_2;
import com.bumptech.glide.request.f_2;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public final class b_2 {

    public static Manager e(View view) {
        return new Manager(Glide.with(view));
    }

    public static final class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) { this.manager = manager; }

        public Builder h(Object model) { return new Builder(manager.load(model)); }

        /** Downloads model's original into target as a File. */
        public void download(Object model, CustomTarget<File> target) { manager.download(model).into(target); }
    }

    public static final class Builder {
        private RequestBuilder<Drawable> builder;

        Builder(RequestBuilder<Drawable> builder) { this.builder = builder; }

        public Builder M_2(a_2 options) {
            builder = builder.apply(options.options);
            return this;
        }

        public Builder listener(f_2 listener) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean first) {
                    listener.a(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean first) {
                    listener.c(resource);
                    return false;
                }
            });
            return this;
        }

        public void P(ImageView view) { builder.into(view); }
    }
}
