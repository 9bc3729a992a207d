/*
 * Checks the home screen's buttons against saved state. Continue appears only after a level is
 * finished and starts the level after it. Rate opens the store link until a crash flag is set in
 * the default preferences. Continue after the last level starts level 1 while an exception event
 * reaches the analytics log. Each check builds a fresh screen with home(), so the activity reads
 * the preferences as they stand at setup.
 */
package com.quasatra;

import static com.quasatra.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import com.quasatra.activity.GameActivity;
import com.quasatra.game.LevelId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static GameActivity home() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void continueAppearsOnceALevelIsFinishedAndStartsTheNextOne() {
        // With no level finished yet, the continue row is invisible rather than gone.
        assertEquals(View.INVISIBLE, home().findViewById(R.id.row_for_button_continue).getVisibility());
        Play.finishLevel(2);

        GameActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.row_for_button_continue).getVisibility());
        home.findViewById(R.id.first_screen_continue_game_button).performClick();
        // Level 2 was finished, so continue opens level 3.
        assertEquals("Level: 3", text(Play.start(shadowOf(home).getNextStartedActivity()), R.id.level_number));
    }

    @Test
    public void rateOpensTheStoreUntilACrashIsRecorded() {
        GameActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.row_for_button_rate).getVisibility());
        home.findViewById(R.id.first_screen_rate_button).performClick();
        assertEquals("market://details?id=com.quasatra", shadowOf(home).getNextStartedActivity().getDataString());

        Context context = RuntimeEnvironment.getApplication();
        // commit writes at once, so the next home screen built sees the flag; the screen already
        // shown is not checked again.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("APP_CRASHED", 1).commit();
        assertEquals(View.INVISIBLE, home().findViewById(R.id.row_for_button_rate).getVisibility());
    }

    @Test
    public void continuePastTheLastLevelReportsItAndPlaysLevelOne() {
        // Marks every level as finished without playing any of them.
        RuntimeEnvironment.getApplication().getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE).edit()
                .putInt("LAST_FINISHED_LEVEL", LevelId.last().getNumber()).commit();
        GameActivity home = home();
        home.findViewById(R.id.first_screen_continue_game_button).performClick();
        assertEquals("Level: 1", text(Play.start(shadowOf(home).getNextStartedActivity()), R.id.level_number));
        // The Tracker used here logs each hit's parameter map under the GoogleAnalytics tag, so
        // &ec=exception matches the event's category and the exception's class name must appear in
        // the same hit.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream()
                .anyMatch(log -> log.msg.contains("&ec=exception") && log.msg.contains("ArrayIndexOutOfBoundsException")));
    }
}
