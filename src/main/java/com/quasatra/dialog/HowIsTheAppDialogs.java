/*
 * Builds the three dialogs of the app feedback prompt and links them through button listeners. The
 * first dialog asks how the app is: its positive button opens a dialog offering a store review,
 * its negative button opens a feedback form, and its neutral button only logs a cancel.
 * showAutoPrompt opens the chain when RatingStatus allows it, with autocalled set. The flag is
 * passed on to every listener and next dialog, so each analytics label along the chain gets the
 * same _auto suffix through withAutoSuffix.
 */
package com.quasatra.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasatra.R;
import com.quasatra.util.Analytics;
import com.quasatra.util.RatingStatus;

public class HowIsTheAppDialogs {

  protected static Dialog createHowIsTheAppDialog(Context context, boolean autocalled) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // The automatic variant shows its text as a blue message with no title, while the manual one
    // shows a plain title.
    if (autocalled) {
      String autoMessage = context.getString(R.string.howIsTheAppDialog_title_auto);
      String colored = "<font color='#33b5e5'>" + autoMessage + "</font>";
      builder.setMessage(Html.fromHtml(colored));
    } else {
      builder.setTitle(context.getString(R.string.howIsTheAppDialog_title));
    }
    builder.setPositiveButton(R.string.howIsTheAppDialog_GreatDialogBtn, new ShowGreatListener(context, autocalled));
    builder.setNegativeButton(R.string.howIsTheAppDialog_NotGreatDialogBtn, new ShowNotGreatListener(context, autocalled));
    builder.setNeutralButton(R.string.howIsTheAppDialog_CancelBtn, new HowIsTheAppCancelListener(context, autocalled));

    if (autocalled) {
      // Only automatic showings record the current SESSION_COUNT as the session of the last
      // display, using 0 if it was never stored. commit writes the value synchronously.
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      int sessionCount = preferences.getInt("SESSION_COUNT", 0);
      preferences.edit().putInt("HOW_IS_THE_APP_LAST_DISPLAY_SESSION", sessionCount).commit();
    }
    // The show event is logged when the dialog is built, not when show() is called.
    Analytics.trackEvent(context, "testing", withAutoSuffix("show-how-is-the-app-popup", autocalled), "-");

    return builder.create();
  }

  /**
   * Example: ("click-cancel-button", true) returns "click-cancel-button_auto"; with false the
   * label comes back unchanged.
   */
  static String withAutoSuffix(final String baseLabel, final boolean autocalled) {
    return autocalled ? baseLabel + "_auto" : baseLabel;
  }

  public static void showAutoPrompt(final Context context, final int currentLevel) {
    // Does nothing unless RatingStatus allows an automatic prompt at this level. The current
    // status is logged only after the dialog is shown.
    if (RatingStatus.shouldAutoPrompt(context, currentLevel)) {
      createHowIsTheAppDialog(context, true).show();

      Analytics.trackEvent(context, "testing", "status-while-auto-trigger",
          RatingStatus.getStatus(context));
    }
  }

  protected static Dialog createGreatDialog(Context context, boolean autocalled) {
    AlertDialog.Builder greatBuilder = new AlertDialog.Builder(context);
    greatBuilder.setTitle(context.getString(R.string.howIsTheAppDialog_GreatDialogTitle));
    greatBuilder.setMessage("");
    String message;
    if (autocalled) {
      message = context.getString(R.string.howIsTheAppDialog_GreatDialogMessage_auto);
    } else {
      message = context.getString(R.string.howIsTheAppDialog_GreatDialogMessage);
    }
    // Both message variants get the same blue font tag and are parsed by Html.fromHtml, replacing
    // the empty message set above.
    String colored = "<font color='#33b5e5'>" + message + "</font>";
    greatBuilder.setMessage(Html.fromHtml(colored));
    greatBuilder.setIcon(R.drawable.smile48);
    greatBuilder.setPositiveButton(R.string.howIsTheAppDialog_GreatDialog_WritePlayReviewBtn,
      new WriteReviewListener(context, autocalled)
    );
    greatBuilder.setNegativeButton(R.string.cancelButtonLabel,
      new GreatCancelListener(context, autocalled));

    Analytics.trackEvent(context, "testing", withAutoSuffix("show-great-popup", autocalled), "-");
    return greatBuilder.create();
  }

  protected static Dialog createNotGreatDialog(Context context, boolean autocalled) {
    final View layout = LayoutInflater.from(context).inflate(R.layout.howistheapp_notgreat_dialog, null);
    if (autocalled) {
      ((TextView) layout.findViewById(R.id.NotGreatDialog_Message)).setText(
        context.getString(R.string.howIsTheAppDialog_NotGreatDialog_CanWeMakeItBetter_auto));
    }

    AlertDialog.Builder messageBuilder = new AlertDialog.Builder(context);
    messageBuilder.setTitle(context.getString(R.string.howIsTheAppDialog_NotGreatDialogTitle));
    messageBuilder.setView(layout);
    // SendFeedbackListener keeps these two fields and reads their text only when submit is
    // pressed.
    final EditText feedbackInput = (EditText) layout.findViewById(R.id.NotGreatDialog_feedback);
    final EditText emailInput = (EditText) layout.findViewById(R.id.NotGreatDialog_email);
    messageBuilder.setIcon(R.drawable.sad48);
    messageBuilder.setPositiveButton(R.string.howIsTheAppDialog_NotGreatDialog_SubmitUserFeedback,
      new SendFeedbackListener(feedbackInput, emailInput, context, autocalled)
    );
    messageBuilder.setNegativeButton(R.string.cancelButtonLabel,
      new NotGreatCancelListener(context, autocalled));

    Analytics.trackEvent(context, "testing", withAutoSuffix("show-not-great-popup", autocalled), "-");
    return messageBuilder.create();
  }


}
