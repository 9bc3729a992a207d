/*
 * Taps New game on a fresh home screen, builds the level it starts, checks level 1's panel and its
 * 3-by-2 board, and prints both to the console.
 */
package com.quasatra;

import static com.quasatra.Play.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.quasatra.activity.GameActivity;
import com.quasatra.activity.LevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game's start: the home screen, "New game", and level 1's board as the player sees it. */
@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

    @Test
    public void newGameLaysOutLevelOne() {
        // Sends Robolectric's log output to the console alongside the printed board.
        ShadowLog.stream = System.out;
        GameActivity home = Robolectric.buildActivity(GameActivity.class).setup().get();
        home.findViewById(R.id.first_screen_play_new_game_button).performClick();
        LevelActivity level = Play.start(shadowOf(home).getNextStartedActivity());

        String panel = text(level, R.id.level_number) + "  " + text(level, R.id.level_duration) + "  "
                + text(level, R.id.level_num_of_tries);
        // Draws each tile as [#] and puts each row on its own line.
        System.out.println(panel + "\n" + Play.layout(level).replace("#", "[#]").replace("/", "\n"));
        assertEquals("Level: 1  Time: 0:00  Moves: 0", panel);
        assertEquals("##/##/##/", Play.layout(level));
    }
}
