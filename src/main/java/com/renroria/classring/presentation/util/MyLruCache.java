package com.renroria.classring.presentation.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap cache keyed by file path; the size is counted in kilobytes.
 */
public class MyLruCache extends LruCache<String, Bitmap> {

    /**
     * @param maxSize the most kilobytes the cached bitmaps may take
     */
    public MyLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }
}
