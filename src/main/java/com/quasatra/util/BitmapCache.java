/*
 * LRU bitmap cache whose capacity and entry sizes are counted in bytes.
 */
package com.quasatra.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache(int maxBytes) {
        super(maxBytes);
    }

    public static int getBitmapSize(Bitmap bitmap) {
        // getByteCount needs API 12; older devices multiply row bytes by height.
        if (SdkVersion.isHoneycombMr1OrLater()) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Delegates so subclasses can change the size rule by overriding computeSize.
     */
    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return computeSize(key, bitmap);
    }


    protected int computeSize(String key, Bitmap bitmap) {
        return getBitmapSize(bitmap);
    }
}
