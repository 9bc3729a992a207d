/*
 * Shows the end-of-level dialog. It has a title chosen by comparing the new score with the
 * previous best, a score table for the level with the new score blinking, and replay and
 * next-level buttons. init sets the layout and title, then builds the table, then binds the
 * buttons. The table step also merges the new score into the stored results and saves the first
 * ten back.
 */
package com.quasatra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.quasatra.R;
import com.quasatra.game.GameLevel;
import com.quasatra.score.ScoreResult;
import com.quasatra.score.ScoreStore;
import com.quasatra.util.DateFormats;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LevelFinishDialog extends Dialog {

  public LevelFinishDialog(final Context context, final GameLevel level, final int previousBestScore,
                           final int score) {
    super(context);
    init(context, level, previousBestScore, score);
  }

  /**
   * Builds one row of rank, date and score cells. A lineNr of 0 leaves the rank cell empty, which
   * marks the new score listed after the "..." line. highlight makes all three cells share one
   * blinking animation.
   */
  private TableRow createRow(final Context context, final int lineNr, final String date, final int score, final boolean highlight) {
    TableRow tableRow = new TableRow(getContext());
    tableRow.setGravity(Gravity.CENTER_HORIZONTAL);

    TextView place = createCell(context, lineNr == 0 ? "" : lineNr + ".", Gravity.RIGHT);
    TextView dateText = createCell(context, date, Gravity.LEFT);
    TextView scoreText = createCell(context, score + "", Gravity.RIGHT);

    if (highlight) {
      Animation animation = createBlinkAnimation();
      place.startAnimation(animation);
      dateText.startAnimation(animation);
      scoreText.startAnimation(animation);
    }

    tableRow.addView(place);
    tableRow.addView(dateText);
    tableRow.addView(scoreText);

    return tableRow;
  }

  private Animation createBlinkAnimation() {
    // Fades from invisible to opaque over 500 ms after a 20 ms delay, then back again, repeating
    // forever, so a highlighted row blinks for as long as it is shown.
    Animation animation = new AlphaAnimation(0.0f, 1.0f);
    animation.setDuration(500);
    animation.setStartOffset(20);
    animation.setRepeatMode(Animation.REVERSE);
    animation.setRepeatCount(Animation.INFINITE);
    return animation;
  }

  private TextView createCell(final Context context, final String text, final int gravity) {
    TextView view = new TextView(context);
    view.setTextColor(context.getResources().getColor(R.color.yellow_red));
    view.setText(boldHtml(text));
    view.setGravity(gravity);
    view.setPadding(0, 0, 15, 0);
    return view;
  }

  private Spanned boldHtml(final String s) {
    return Html.fromHtml("<b>" + s + "</b> ");
  }

  private static String chooseTitle(final Context context, final int currentLevel, final int score, final int previousBestScore) {
    // A score equal to the previous best still gets the best-score title. Otherwise the title is
    // formatted with the level number; for example, score 40 against a best of 50 on level 3 names
    // level 3.
    return score >= previousBestScore ? context.getString(R.string.finishDialog_bestScore_title) : context.getString(R.string.finishDialog_noBestScore_title, currentLevel);
  }

  private void initLayout() {
    // requestWindowFeature must come before setContentView, because Android refuses window
    // features once content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.level_finish_dialog);
  }

  private void populateScores(final Context context, final int score, final int level) {
    TableLayout finishScoresTable = (TableLayout) findViewById(R.id.level_finish_dialog_content);

    List<ScoreResult> scoreResults = ScoreStore.loadResults(context, level);
    // The new result is dated now and flagged for highlight. The order after sorting comes from
    // ScoreResult's compareTo, and the first element gets rank 1.
    ScoreResult newScore = new ScoreResult(DateFormats.format(new Date()), score, true);
    scoreResults.add(newScore);
    Collections.sort(scoreResults);

    String topScoreLabel = context.getString(R.string.finishDialog_topscores);
    String top10ScoreLabel = context.getString(R.string.finishDialog_top10scores);
    // The top-10 heading is used only when more than ten results exist, that is, when one of them
    // will not be stored.
    finishScoresTable.addView(createCell(context, scoreResults.size() > 10 ? top10ScoreLabel : topScoreLabel, Gravity.CENTER));

    if (lastIsCurrent(scoreResults)) {
      // The new score ranks below the top ten: list the others, then the new one apart.
      for (int i = 0; i < scoreResults.size() - 1; i++) {
        ScoreResult nextResult = scoreResults.get(i);
        finishScoresTable.addView(createRow(context, i + 1, nextResult.getDate(), nextResult.getScore(), false));
      }
      finishScoresTable.addView(createCell(context, "...", Gravity.CENTER));

      ScoreResult last = scoreResults.get(scoreResults.size() - 1);
      finishScoresTable.addView(createRow(context, 0, last.getDate(), last.getScore(), true));
    } else {
      for (int i = 0; i < scoreResults.size(); i++) {
        // Stops after rank 10. For example, 11 results with the new one in third place show ranks
        // 1 to 10 with rank 3 blinking, and the eleventh is not shown.
        if (i + 1 > 10) break;
        ScoreResult nextResult = scoreResults.get(i);
        finishScoresTable.addView(
            nextResult.isHighlight() ?
            createRow(context, i + 1, nextResult.getDate(), nextResult.getScore(), true) :
            createRow(context, i + 1, nextResult.getDate(), nextResult.getScore(), false)
        );
      }
    }

    // Only the first ten entries are saved, so with eleven the one sorted last, new or old, is
    // dropped.
    ScoreStore.saveResults(context, topTen(scoreResults), level);
  }

  private static List<ScoreResult> topTen(final List<ScoreResult> scoreResults) {
    // Returns a subList view of the first ten entries, or the same list when it holds fewer than
    // ten.
    return scoreResults.size() >= 10 ? scoreResults.subList(0, 10) : scoreResults;
  }

  private static boolean lastIsCurrent(final List<ScoreResult> scoreResults) {
    // True only when more than ten results exist and the highlighted new score sorted to the very
    // end, for example ten stored results plus a new one that sorts after all of them.
    return scoreResults.size() > 10 && scoreResults.get(scoreResults.size() - 1).isHighlight();
  }

  private void bindButtons(final Context context, final GameLevel level) {
    Button replayButton = (Button) findViewById(R.id.level_finish_dialog_replay_button);
    // The two buttons differ only in the level id they start: this level again, or the next one.
    replayButton.setOnClickListener(new NextLevelListener(context, level, level.getLevelId()));

    Button nextLevelButton = (Button) findViewById(R.id.level_finish_dialog_next_level_button);
    nextLevelButton.setOnClickListener(new NextLevelListener(context, level, level.getNextLevelId()));
  }

  private void init(final Context context, final GameLevel level,
                    final int previousBestScore, final int score) {
    // The layout must be set first, because the later steps look up their views in it.
    setTitleAndLayout(context, level, previousBestScore, score);
    populateScores(context, score, level.getLevelNumber());
    bindButtons(context, level);
  }

  private void setTitleAndLayout(final Context context, final GameLevel level, final int previousBestScore, final int score) {
    initLayout();
    TextView titleView = (TextView) findViewById(R.id.level_finish_dialog_title);
    titleView.setText(chooseTitle(
        context,
        level.getLevelNumber(),
        score,
        previousBestScore));
  }
}
