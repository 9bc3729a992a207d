/*
 * Builds the rate request dialog on a transparent window background. It shows a title and message,
 * a cancel button that does nothing, and a rate button that opens the store page.
 */
package com.quasatra.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import com.quasatra.R;

public class RateDialogs {

  public static AlertDialog createRateDialog(Context context) {
    String cancel = context.getString(R.string.gameFinishedDialog_button_cancel);
    String ok = context.getString(R.string.gameFinishedDialog_button_rate);
    String title = context.getString(R.string.gameFinishedDialog_title);
    String message = context.getString(R.string.gameFinishedDialog_askToRate);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // The dialog is created before its content is set, so the title, message and buttons go
    // through AlertDialog setters rather than the builder.
    AlertDialog dialog = builder.create();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setTitle(title);
    dialog.setMessage(message);

    // The positive and negative slots swap from API level 14 on.
    dialog.setButton(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE, cancel, new NoOpClickListener());
    // The rate button always takes whichever slot cancel did not, so from API 14 on it is the
    // positive button.
    dialog.setButton(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE, ok, new RateClickListener(context));
    return dialog;
  }

}
