/*
 * Holds three TextViews of a level screen showing the level number, the time and the move count.
 * Each is written as its localized label, a space and the value. create fills in the level, a time
 * of "00:00" and zero moves. getTime returns the whole text with the label included, which
 * GameTimer parses back into minutes and seconds.
 */
package com.quasatra.dialog;

import android.content.Context;
import android.widget.TextView;

import com.quasatra.R;
import com.quasatra.game.LevelId;

public class LevelStatsView {

  private TextView levelView;
  private TextView timeView;
  private TextView movesView;

  private String levelLabel;
  private String timeLabel;
  private String movesLabel;

  private LevelStatsView(final Context context, final TextView levelView, final TextView timeView, final TextView movesView) {
    // Labels are read once here, so every later update reuses the same strings.
    this.levelLabel = context.getString(R.string.label_level);
    this.timeLabel = context.getString(R.string.label_time);
    this.movesLabel = context.getString(R.string.label_moves);
    this.levelView = levelView;
    this.timeView = timeView;
    this.movesView = movesView;
  }

  public static LevelStatsView create(final Context context, final LevelId levelId, final TextView levelView, final TextView timeView, final TextView movesView) {
    LevelStatsView result = new LevelStatsView(context, levelView, timeView, movesView);
    result.setLevel(levelId.getNumber());
    result.setTime("00:00");
    result.setMoves(0);
    return result;
  }

  public String getTime() {
    return timeView.getText().toString();
  }

  public void setLevel(final int level) {
    levelView.setText(levelLabel + " " + level);
  }

  public void setTime(final String time) {
    timeView.setText(timeLabel + " " + time);
  }

  public void setMoves(final int moves) {
    movesView.setText(movesLabel + " " + moves);
  }
}
