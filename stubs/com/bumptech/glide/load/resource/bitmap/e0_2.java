// Stand-in: the image loader's media source over a ByteBuffer, up to its limit.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public class e0_2 extends MediaDataSource {
    private final ByteBuffer buffer;

    public e0_2(ByteBuffer buffer) { this.buffer = buffer; }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) return -1;
        int n = (int) Math.min(size, buffer.limit() - position);
        // Reads through a duplicate, so the buffer's own position never moves; Glide's own
        // byte-buffer media source sets the buffer's position before each read.
        buffer.duplicate().position((int) position).get(out, offset, n);
        return n;
    }

    @Override
    public long getSize() { return buffer.limit(); }

    @Override
    public void close() {
    }
}
