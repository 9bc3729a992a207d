/*
 * Dialog button listener that opens the app's store page through AppUtils when pressed.
 */
package com.quasatra.dialog;

import android.content.Context;
import android.content.DialogInterface;

final class RateClickListener implements DialogInterface.OnClickListener {

  final Context context;

  RateClickListener(final Context context) {
    this.context = context;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    AppUtils.openStorePage(context);
  }

}
