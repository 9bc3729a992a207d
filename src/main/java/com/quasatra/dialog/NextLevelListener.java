/*
 * Click handler that starts LevelActivity with the target level's name in the "nextLevelBoard"
 * extra, then finishes the current level.
 */
package com.quasatra.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quasatra.activity.LevelActivity;
import com.quasatra.game.GameLevel;
import com.quasatra.game.LevelId;

class NextLevelListener implements View.OnClickListener {

  private final Context context;
  private GameLevel level;
  private LevelId nextLevel;

  public NextLevelListener(Context context, final GameLevel level, final LevelId levelId) {
    this.context = context;
    this.level = level;
    this.nextLevel = levelId;
  }

  @Override
  public void onClick(final View view) {
    Intent intent = new Intent(context, LevelActivity.class);
    intent.putExtra("nextLevelBoard", nextLevel.name());
    context.startActivity(intent);
    // Because level is cleared after finish, repeated clicks start the activity again but finish
    // the old level only once.
    if (level != null) {
      level.finish();
      level = null;
    }
  }
}
