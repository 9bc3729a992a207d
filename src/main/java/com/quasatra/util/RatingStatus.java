/*
 * Decides from stored click counts whether to offer the rating prompt on a level.
 */
package com.quasatra.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;

public class RatingStatus {

    public static boolean shouldAutoPrompt(Context context, int currentLevel) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int rateClick = prefs.getInt(RATE, 0);
        int feedbackClick = prefs.getInt(FEEDBACK, 0);

        Integer[] askOnLevels = new Integer[]{5,14,24,34,40,50};
        // True only when neither count is exactly 1 and the level is one of 5, 14, 24, 34, 40 or
        // 50; missing counts read as 0.
        return rateClick != 1 && feedbackClick != 1 && Arrays.asList(askOnLevels).contains(currentLevel);

    }

    public static String getStatus(Context context) {

        return "";
    }

    private static final String FEEDBACK = "HOW_IS_THE_APP_SEND_FEEDBACK_CLICK";
    private static final String RATE = "HOW_IS_THE_APP_WRITE_REVIEW_CLICK";

}
