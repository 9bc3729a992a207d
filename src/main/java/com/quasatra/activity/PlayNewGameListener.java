/*
 * Click handler for the play button: it always opens LevelActivity at the first level number,
 * ignoring saved progress, and increments the stored run count on each click.
 */
package com.quasatra.activity;

import android.content.Intent;
import android.view.View;

import com.quasatra.dialog.AppUtils;

class PlayNewGameListener implements View.OnClickListener
{
	final GameActivity activity;

	PlayNewGameListener(final GameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		final Intent intent = new Intent(this.activity.getActivityContext(), LevelActivity.class);
		// Passing firstLevel makes resolveBoard fall back to LevelId.first().
		intent.putExtra("STARTING_LEVEL_KEY", GameActivity.firstLevel);
		this.activity.startActivity(intent); // starts a new activity "LevelActivity"
		AppUtils.incrementRunCount(this.activity.getActivityContext());
	}
}
