package com.quasatra.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache extends LruCache {
    public BitmapCache(int maxBytes) {
        super(maxBytes);
    }

    public static int getBitmapSize(Bitmap bitmap) {
        if (SdkVersion.isHoneycombMr1OrLater()) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    protected int sizeOf(Object object, Object object1) {
        return computeSize((String) object, (Bitmap) object1);
    }


    protected int computeSize(String key, Bitmap bitmap) {
        return getBitmapSize(bitmap);
    }
}
