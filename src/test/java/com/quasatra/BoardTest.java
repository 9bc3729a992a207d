/*
 * Checks the level screen as drawn: which board places hold tiles, the level and move labels, and
 * the timer. The timer must read back as minutes and seconds, count on across a pause and resume,
 * and hold still once the level is finished, even after the next level is chosen from the finish
 * dialog.
 */
package com.quasatra;

import static com.quasatra.Play.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.quasatra.activity.LevelActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    @Test
    public void blankPositionsAreLeftEmpty() {
        LevelActivity level = Play.startLevel(3); // _8_from_12: 3 rows of 4, blanks at the corners
        // Each '_' is a place with no ImageView, so the corner blanks never get a tile view.
        assertEquals("_##_/####/_##_/", Play.layout(level));
        assertEquals("Level: 3", text(level, R.id.level_number));
        assertEquals("Moves: 0", text(level, R.id.level_num_of_tries));
    }

    @Test
    public void theTimerShowsAndReadsBackTheTimeTaken() {
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class).setup();
        LevelActivity level = controller.get();
        // Sixty-five seconds of main-looper time give 1:05, and getElapsed returns the same split
        // as {minutes, seconds}.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        assertEquals("Time: 1:05", text(level, R.id.level_duration));
        assertArrayEquals(new int[] {1, 5}, level.getTimer().getElapsed());

        // No looper time passes while paused, so the ten seconds after resume add straight on to
        // give 1:15.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("Time: 1:15", text(level, R.id.level_duration));

        // Play.finish idles two seconds per tap, so the finished time is captured here rather than
        // predicted.
        Play.finish(level);
        String finished = text(level, R.id.level_duration);
        controller.pause().resume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("a finished level's time stays", finished, text(level, R.id.level_duration));

        ShadowDialog.getLatestDialog().findViewById(R.id.level_finish_dialog_next_level_button).performClick();
        controller.pause().resume(); // back to the finished level, whose tiles the next one released
        assertEquals(finished, text(level, R.id.level_duration));
    }
}
