// Stand-in for Google Analytics v3's Tracker: logs each hit it is given instead of sending it.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Log.i("GoogleAnalytics", trackingId + " " + params);
    }
}
