// Stand-in: the image loader's shrunk request options, handing on to the real RequestOptions.
package com.bumptech.glide.request;

public abstract class a_2 {
    public RequestOptions options = new RequestOptions();

    /** The image shown when the load fails. */
    public a_2 j(int resourceId) {
        options = options.error(resourceId);
        return this;
    }

    /** The size to load at. */
    public a_2 t(int width, int height) {
        options = options.override(width, height);
        return this;
    }
}
