// Stand-in: the image loader's shrunk array pool, over its real LruArrayPool.
package com.bumptech.glide.load.engine.bitmap_recycle;

public class f_2 {
    private final ArrayPool pool;

    public f_2(ArrayPool pool) {
        this.pool = pool;
    }

    @SuppressWarnings("unchecked")
    public Object e(int size, Class type) {
        return pool.get(size, type);
    }

    public void k(Object array) {
        pool.put(array);
    }
}
