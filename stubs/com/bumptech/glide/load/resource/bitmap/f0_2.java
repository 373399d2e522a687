// Stand-in: the image loader's video-decoder initializer (sets a decoder's source from data).
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface f0_2 {
    void k(MediaExtractor extractor, Object data) throws IOException;

    void q(MediaMetadataRetriever retriever, Object data);
}
