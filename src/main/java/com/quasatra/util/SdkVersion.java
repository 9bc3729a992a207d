/*
 * Checks whether the device runs API level 12 (Honeycomb MR1) or newer.
 */
package com.quasatra.util;

import android.os.Build;

public class SdkVersion {
    public static boolean isHoneycombMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }
}
