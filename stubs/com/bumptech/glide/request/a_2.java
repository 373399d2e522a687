// Stand-in: the image loader's shrunk request options, over the real RequestOptions.
package com.bumptech.glide.request;

public abstract class a_2 {
    public RequestOptions options = new RequestOptions();

    /** Error image. */
    public a_2 j(int id) {
        options = options.error(id);
        return this;
    }

    public a_2 t(int width, int height) {
        options = options.override(width, height);
        return this;
    }
}
