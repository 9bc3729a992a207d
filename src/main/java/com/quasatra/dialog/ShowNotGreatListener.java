/*
 * Negative button of the first prompt. It builds and shows the feedback form with the same
 * autocalled flag, then logs the click. createNotGreatDialog logs its own show event, so that
 * event comes before the click event.
 */
package com.quasatra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quasatra.util.Analytics;

final class ShowNotGreatListener implements DialogInterface.OnClickListener {

  final Context context;
  final boolean autocalled;

  ShowNotGreatListener(Context context, boolean autocalled) {
    this.context = context;
    this.autocalled = autocalled;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Dialog diag = HowIsTheAppDialogs.createNotGreatDialog(context, autocalled);
    diag.show();
    Analytics.trackEvent(context, "testing",
        HowIsTheAppDialogs.withAutoSuffix("click-not-great-button", autocalled),
        "-");
  }

}
