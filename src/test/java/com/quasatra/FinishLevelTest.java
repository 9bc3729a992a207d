/*
 * Plays whole levels to their end and reads the finish dialog: its title, its score table and
 * where the new score ranks. It also checks what is written to the game's shared preferences and
 * to the stored score list. Expected scores come from ScoreCalculator fed with what Play.finish
 * does, one move per pair, so they follow the play rather than fixed numbers. Ten stored scores
 * are seeded first where the ten-place limit is tested, and the last level is checked for a rating
 * dialog in place of the finish dialog.
 */
package com.quasatra;

import static com.quasatra.Play.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.quasatra.activity.LevelActivity;
import com.quasatra.game.LevelId;
import com.quasatra.game.ScoreCalculator;
import com.quasatra.score.ScoreResult;
import com.quasatra.score.ScoreStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FinishLevelTest {

    /**
     * This is the preference file the game writes best scores and the last finished level to;
     * Robolectric starts each test with it empty.
     */
    private final SharedPreferences settings =
            RuntimeEnvironment.getApplication().getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE);

    /** The finish dialog's score table, a line a row: place, score, and "*" where it blinks. */
    private static List<String> scores(Dialog dialog) {
        TableLayout table = (TableLayout) dialog.findViewById(R.id.level_finish_dialog_content);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            View child = table.getChildAt(i);
            if (child instanceof TableRow) {
                // Column 1 of a row is skipped; the place sits at index 0 and the score at index
                // 2.
                TextView place = (TextView) ((TableRow) child).getChildAt(0);
                TextView score = (TextView) ((TableRow) child).getChildAt(2);
                // The outer trim keeps a row with an empty place, such as the score below the top
                // ten, from starting with a space: '1234 *' rather than ' 1234 *'. The star comes
                // from an animation set on the place view.
                lines.add((place.getText().toString().trim() + " " + score.getText().toString().trim()).trim()
                        + (place.getAnimation() != null ? " *" : ""));
            } else {
                // Children that are not TableRows are plain TextViews, such as the heading and the
                // '...' line before a score outside the top ten.
                lines.add(((TextView) child).getText().toString().trim());
            }
        }
        return lines;
    }

    private static void saveScores(int score, int count) {
        List<ScoreResult> results = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each result gets a different minute digit in its timestamp string, so count must
            // stay under 11 for the strings to keep their form.
            results.add(new ScoreResult("2026-01-01 10:0" + i, score, false));
        }
        // The results are stored under 1, the same number the tests pass to loadResults after
        // finishing level 1.
        ScoreStore.saveResults(RuntimeEnvironment.getApplication(), results, 1);
    }

    @Test
    public void finishingALevelKeepsItsScoreAndLeadsOn() {
        LevelActivity level = Play.finishLevel(1);
        // Six taps at two seconds each, yet 0:10: this holds only if the clock stops when the last
        // pair is found, before that tap's own two seconds are idled.
        assertEquals("Time: 0:10", text(level, R.id.level_duration));
        // Level 1 has 6 tiles, so Play.finish takes 3 moves in 0 minutes and 10 seconds. These are
        // the arguments in that order, with the tile count last.
        int score = ScoreCalculator.calculate(3, 0, 10, LevelId.first().getTileCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New best score!", ((TextView) dialog.findViewById(R.id.level_finish_dialog_title)).getText().toString());
        // A lone score gets the plain 'Top scores' heading, and the star marks the row of the
        // score just made.
        assertEquals(Arrays.asList("Top scores", "1. " + score + " *"), scores(dialog));
        assertEquals(score, settings.getInt("BEST_SCORE_FOR_LEVEL1", 0));
        // The home screen's continue button builds on LAST_FINISHED_LEVEL, as HomeScreenTest
        // shows.
        assertEquals(1, settings.getInt("LAST_FINISHED_LEVEL", 0));

        dialog.findViewById(R.id.level_finish_dialog_replay_button).performClick();
        // Under Robolectric the replay button only records an intent, so the replayed level is
        // built from that intent by hand.
        LevelActivity replay = Play.start(shadowOf(level).getNextStartedActivity());
        // Sixty extra seconds make the replay take 1:10, hence the 1 minute passed for slower.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        Play.finish(replay);
        int slower = ScoreCalculator.calculate(3, 1, 10, LevelId.first().getTileCount());
        dialog = ShadowDialog.getLatestDialog();
        // A score that is not a new best gets the plain level title, ranks below the best and
        // leaves the stored best as it was.
        assertEquals("Level 1 finished", ((TextView) dialog.findViewById(R.id.level_finish_dialog_title)).getText().toString());
        assertEquals(Arrays.asList("Top scores", "1. " + score, "2. " + slower + " *"), scores(dialog));
        assertEquals(score, settings.getInt("BEST_SCORE_FOR_LEVEL1", 0));

        dialog.findViewById(R.id.level_finish_dialog_next_level_button).performClick();
        assertEquals("Level: 2", text(Play.start(shadowOf(replay).getNextStartedActivity()), R.id.level_number));
    }

    @Test
    public void onlyTheTopTenAreKept() {
        // Ten stored scores of 1 fill the list, so the new score, ranking above them, takes first
        // place and one of the old 1s drops off.
        saveScores(1, 10);
        Play.finishLevel(1);
        List<String> shown = scores(ShadowDialog.getLatestDialog());
        // The heading plus ten rows; the heading reads 'Top 10 scores' once the list is full, and
        // tenth place still holds a 1.
        assertEquals(11, shown.size());
        assertEquals("Top 10 scores", shown.get(0));
        assertEquals("10. 1", shown.get(10));
        List<ScoreResult> kept = ScoreStore.loadResults(RuntimeEnvironment.getApplication(), 1);
        assertEquals(10, kept.size());
        // The stored first place is the starred new score.
        assertEquals(shown.get(1), "1. " + kept.get(0).getScore() + " *");
    }

    @Test
    public void aScoreBelowTheTopTenIsShownApartAndNotKept() {
        // Ten scores of 1000000, which the new score does not beat, fill the list.
        saveScores(1000000, 10);
        Play.finishLevel(1);
        List<String> shown = scores(ShadowDialog.getLatestDialog());
        // The heading, ten rows, a '...' line and the new score shown without a place make
        // thirteen lines.
        assertEquals(13, shown.size());
        assertEquals("10. 1000000", shown.get(10));
        assertEquals("...", shown.get(11));
        assertEquals(ScoreCalculator.calculate(3, 0, 10, LevelId.first().getTileCount()) + " *", shown.get(12));
        // No stored score is anything but 1000000, so the new score was not saved.
        for (ScoreResult kept : ScoreStore.loadResults(RuntimeEnvironment.getApplication(), 1)) {
            assertEquals(1000000, kept.getScore());
        }
    }

    @Test
    public void theLastLevelAsksForARatingInstead() {
        // Finishing the last level shows an AlertDialog asking for a rating in place of the finish
        // dialog.
        LevelActivity level = Play.finishLevel(LevelId.last().getNumber());
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Congratulations!", shadowOf(rate).getTitle().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posts before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.quasatra", shadowOf(level).getNextStartedActivity().getDataString());
    }
}
