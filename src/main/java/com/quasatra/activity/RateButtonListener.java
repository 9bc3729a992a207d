/*
 * Click handler for the rate button; it hands the activity's context to AppUtils.openStorePage.
 */
package com.quasatra.activity;

import android.view.View;

import com.quasatra.dialog.AppUtils;

class RateButtonListener implements View.OnClickListener
{
	final GameActivity activity;

	RateButtonListener(final GameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		AppUtils.openStorePage(activity.getActivityContext());
	}
}
