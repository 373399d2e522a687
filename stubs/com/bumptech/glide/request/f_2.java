// Stand-in: the image loader's shrunk request listener (failed -> a, ready -> c).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

public interface f_2 {
    void a(GlideException e);

    void c(Object resource);
}
