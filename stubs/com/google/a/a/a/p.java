// Stand-in for the analytics SDK's activity tracker (an analytics service that can't be had here),
// under the name the game calls it by: logs each activity's start and stop.
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class p {
    private static final p instance = new p();

    public static p a(Context context) {
        return instance;
    }

    public void a(Activity activity) {
        Log.i("GoogleAnalytics", "activity start " + activity.getClass().getSimpleName());
    }

    public void b(Activity activity) {
        Log.i("GoogleAnalytics", "activity stop " + activity.getClass().getSimpleName());
    }
}
