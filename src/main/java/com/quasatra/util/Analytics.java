/*
 * Sends Google Analytics events and screen views, each call looking up the tracker for the one
 * fixed tracking id through the Context.
 */
package com.quasatra.util;

import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;

public class Analytics {
    private static String GA_TRACKING_ID = "UA-00000000-0";

    /**
     * The level goes into the action as Level_N and the label is left empty.
     */
    public static void trackLevelStart(Context context, int level){
        GoogleAnalytics.getInstance(context)
                .getTracker(GA_TRACKING_ID)
                .send(MapBuilder.createEvent("level-started", "Level_" + level, "", null)
                .build());
    }

    /**
     * elapsed needs at least two entries; they form the label as first:second.
     */
    public static void trackLevelFinished(Context context, int level, int[] elapsed) {
        GoogleAnalytics.getInstance(context)
                .getTracker(GA_TRACKING_ID)
                .send(MapBuilder.createEvent("level-finished", "Level_" + level, elapsed[0]+":"+elapsed[1], null)
                        .build());
    }

    /**
     * Every error is filed under category exception with the same action name; only the label
     * carries the message.
     */
    public static void reportError(Context context, String error) {
        GoogleAnalytics.getInstance(context)
                .getTracker(GA_TRACKING_ID)
                .send(MapBuilder.createEvent("exception", "ArrayIndexOutOfBoundsException", error, null)
                        .build());
    }


    public static void trackEvent(Context context, String category, String action, String label) {
        GoogleAnalytics.getInstance(context)
                .getTracker(GA_TRACKING_ID)
                .send(MapBuilder.createEvent(category, action, label, null)
                        .build());
    }

    /**
     * Logs a rate-and-review dialog display event with the level as action.
     */
    public static void trackGameFinished(Context context, int level) {
        GoogleAnalytics.getInstance(context)
                .getTracker(GA_TRACKING_ID)
                .send(MapBuilder.createEvent("rate-&-review-dialog-displayed", "Level_" + level, "", null)
                        .build());
    }

    /**
     * Sends an app view hit with the value in the &cd (screen name) field.
     */
    public static void trackScreen(Context context, String value){
        GoogleAnalytics.getInstance(context)
                .getTracker(GA_TRACKING_ID)
                .send(MapBuilder.createAppView()
                .set("&cd", value)
                .build());
    }
}
