/*
 * Review button of the store-review dialog. It opens the store page, logs the click with an _auto
 * suffix when the chain started automatically, and sets HOW_IS_THE_APP_WRITE_REVIEW_CLICK to 1 in
 * the default preferences, committed synchronously.
 */
package com.quasatra.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.quasatra.util.Analytics;

final class WriteReviewListener implements DialogInterface.OnClickListener {

  final Context context;
  final boolean autocalled;

  WriteReviewListener(Context context, boolean autocalled) {
    this.context = context;
    this.autocalled = autocalled;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppUtils.openStorePage(context);
    Analytics.trackEvent(context, "testing",
        HowIsTheAppDialogs.withAutoSuffix("click-write-review-button", autocalled),
        "-");
    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(
        "HOW_IS_THE_APP_WRITE_REVIEW_CLICK",
        1).commit();
  }

}
