/*
 * Static helpers over the GAME_SETTINGS preferences and store navigation: a crash check, a run
 * counter, and a store-page launcher that falls back from the store app to the web page and then
 * to a toast.
 */
package com.quasatra.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

public class AppUtils
{
    public static String packageName = "com.quasatra";


    /**
     * Tries the store app scheme first. If no activity handles it, it retries with the web page,
     * and only if that also fails does it show a toast.
     */
    public static void openStorePage(final Context context)
    {
        final Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse("market://details?id=" + packageName));
        if (!tryStartActivity(context, intent))
        {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            if (!tryStartActivity(context, intent))
            {
                Toast.makeText(context, "Could not open Google Play site, please install the Google Play app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false only for ActivityNotFoundException; any other exception from startActivity
     * reaches the caller.
     */
    private static boolean tryStartActivity(final Context context, final Intent intent)
    {
        boolean result = true;
        try
        {
            context.startActivity(intent);
        }
        catch (final ActivityNotFoundException e)
        {
            result = false;
        }
        return result;
    }

    public static boolean isCrashFree(final Context context)
    {
        // The default of -1 means a flag that was never written counts as crash free; only the
        // value 1, written by GameActivity.handleCrash, makes this false.
        return com.quasatra.util.Preferences.getIntPref(context, "APP_CRASHED", -1) != 1;
    }

    public static void incrementRunCount(final Context context)
    {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE);
        // Read-modify-write: a stored 4 becomes 5, and a missing value starts from 0.
        final int numberOfRuns = sharedPreferences.getInt("NUMBER_OF_RUNS", 0);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("NUMBER_OF_RUNS", numberOfRuns + 1);
        // commit writes synchronously before returning.
        editor.commit();
    }
}
