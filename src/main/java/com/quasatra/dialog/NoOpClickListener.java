/*
 * Dialog button listener that does nothing, so pressing its button only lets the dialog close.
 */
package com.quasatra.dialog;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(final DialogInterface dialog, final int which) {

  }

}
