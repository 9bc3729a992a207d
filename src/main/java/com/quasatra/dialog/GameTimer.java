/*
 * Drives a clock that ticks every half second. run turns the time since startTime into minutes and
 * seconds, writes it into the stats view and reposts itself on the handler. getElapsed reads the
 * shown text back as numbers.
 */
package com.quasatra.dialog;

import android.os.Handler;

import com.quasatra.activity.LevelActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameTimer implements Runnable {

  private Handler handler;
  private long startTime;
  private LevelStatsView stats;
  private LevelActivity activity;

  public GameTimer(final LevelActivity activity, final long startTime, final LevelStatsView stats) {
    this.activity = activity;
    this.startTime = startTime;
    this.stats = stats;
    this.handler = new Handler();
  }

  public void stop() {
    this.handler.removeCallbacks(this.activity.getTimer());
  }

  public void start() {
    this.handler.postDelayed(this.activity.getTimer(), 0);
  }

  public int[] getElapsed() {
    // Takes the two digit groups after the last space, so "label 2:05" gives {2, 5}. Text without
    // that shape yields {0, 0}.
    Matcher matcher = Pattern.compile(".* (\\d+):(\\d+)").matcher(stats.getTime());
    if (matcher.matches()) {
      return new int[] {Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2))};
    } else {
      return new int[] {0, 0};
    }
  }

  @Override
  public void run() {
    // Whole seconds since startTime. For example, 125 s becomes 2 minutes and 5 seconds, shown as
    // 2:05.
    int time = (int) ((System.currentTimeMillis() - startTime) / 1000);
    int minutes = time / 60;
    int seconds = time % 60;

    stats.setTime(String.format("%d:%02d", minutes, seconds));

    handler.postDelayed(this, 500);
  }
}
