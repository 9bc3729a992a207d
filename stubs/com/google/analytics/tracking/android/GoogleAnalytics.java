// Stand-in for Google Analytics v3's GoogleAnalytics (an analytics service that can't be had here):
// it hands out trackers that log what the game reports instead of sending it.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics instance = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return instance;
    }

    public Tracker getTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
