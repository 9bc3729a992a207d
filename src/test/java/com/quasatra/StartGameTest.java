package com.quasatra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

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
        ShadowLog.stream = System.out;
        GameActivity home = Robolectric.buildActivity(GameActivity.class).setup().get();
        home.findViewById(R.id.first_screen_play_new_game_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class, next).setup().get();

        ViewGroup screen = (ViewGroup) ((ViewGroup) level.findViewById(android.R.id.content)).getChildAt(0);
        TableLayout board = (TableLayout) screen.getChildAt(1);
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.level_number, R.id.level_duration, R.id.level_num_of_tries}) {
            shown.append(((TextView) level.findViewById(id)).getText()).append("  ");
        }
        int tiles = 0;
        for (int r = 0; r < board.getChildCount(); r++) {
            TableRow row = (TableRow) board.getChildAt(r);
            shown.append('\n');
            for (int c = 0; c < row.getChildCount(); c++) {
                boolean tile = row.getChildAt(c) instanceof ImageView;
                tiles += tile ? 1 : 0;
                shown.append(tile ? "[#]" : "   ");
            }
        }
        System.out.println(shown);

        assertEquals("Level: 1", ((TextView) level.findViewById(R.id.level_number)).getText().toString());
        assertEquals("Moves: 0", ((TextView) level.findViewById(R.id.level_num_of_tries)).getText().toString());
        assertEquals(3, board.getChildCount());
        assertEquals(6, tiles);
    }
}
