/*
 * Click handler for the continue button: it opens LevelActivity at a given level number and
 * increments the stored run count through AppUtils on every click.
 */
package com.quasatra.activity;

import android.content.Intent;
import android.view.View;

import com.quasatra.dialog.AppUtils;

class ContinueGameListener implements View.OnClickListener {
	final GameActivity activity;
	final int startingLevel;

	ContinueGameListener(final GameActivity activity, final int startingLevel) {
		this.activity = activity;
		this.startingLevel = startingLevel;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity.getActivityContext(), LevelActivity.class);
		// LevelActivity.resolveBoard reads this extra; the value comes from
		// GameActivity.getNextLevel.
		intent.putExtra("STARTING_LEVEL_KEY", startingLevel);
		activity.startActivity(intent);
		AppUtils.incrementRunCount(activity.getActivityContext());
	}
}
