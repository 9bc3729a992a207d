// Stand-in for a crash-reporting SDK (a service that can't be had here), under the name the game calls it by:
// logs the session's start and the crash data it is given instead of sending them.
package com.a.a;

import android.content.Context;
import android.util.Log;

public class b {
    public static void a(Context context, String apiKey) {
        Log.i("CrashReports", "session started for " + apiKey);
    }

    public static void a(String key, String value) {
        Log.i("CrashReports", "crash data " + key + "=" + value);
    }
}
