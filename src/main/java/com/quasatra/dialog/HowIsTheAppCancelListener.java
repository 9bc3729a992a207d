/*
 * Logs an analytics event when the neutral cancel button of the first feedback prompt is pressed.
 * The label gets an _auto suffix when that prompt was shown automatically.
 */
package com.quasatra.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.quasatra.util.Analytics;

final class HowIsTheAppCancelListener implements DialogInterface.OnClickListener {

  final Context context;
  final boolean autocalled;

  HowIsTheAppCancelListener(Context context, boolean autocalled) {
    this.context = context;
    this.autocalled = autocalled;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Analytics.trackEvent(context, "testing",
        HowIsTheAppDialogs.withAutoSuffix("click-cancel-button", autocalled),
        "-");
  }

}
