/*
 * Logs an analytics event when the cancel button of the store-review dialog is pressed. The label
 * gets an _auto suffix when the prompt chain was started automatically.
 */
package com.quasatra.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.quasatra.util.Analytics;

final class GreatCancelListener implements DialogInterface.OnClickListener {

  final boolean autocalled;
  final Context context;

  GreatCancelListener(Context context, boolean autocalled) {
    this.context = context;
    this.autocalled = autocalled;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Analytics.trackEvent(context, "testing",
        HowIsTheAppDialogs.withAutoSuffix("click-write-review-cancel-button", autocalled),
        "-");
  }

}
