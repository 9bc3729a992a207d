/*
 * Submit handler of the feedback form. It reads the feedback and email fields and logs a click
 * event plus a message event whose value is "email:feedback". It then shows a thank-you toast and
 * records the submission in the default shared preferences.
 */
package com.quasatra.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.quasatra.R;
import com.quasatra.util.Analytics;

final class SendFeedbackListener implements DialogInterface.OnClickListener {

  final EditText feedbackInput;
  final EditText emailInput;
  final Context context;
  final boolean autocalled;

  SendFeedbackListener(EditText feedbackInput, EditText emailInput, Context context, boolean autocalled) {
    this.feedbackInput = feedbackInput;
    this.emailInput = emailInput;
    this.context = context;
    this.autocalled = autocalled;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Null text becomes an empty string, so a form with no text in either field sends the value
    // ":".
    String feedback = "";
    Editable feedbackEditable = feedbackInput.getText();
    if (feedbackEditable != null) {
      feedback = feedbackEditable.toString();
    }
    Editable emailEditable = emailInput.getText();
    String email = "";
    if (emailEditable != null) {
      email = emailEditable.toString();
    }

    String userAndFeedback = email + ":" + feedback;

    Analytics.trackEvent(context, "testing",
        HowIsTheAppDialogs.withAutoSuffix("click-send-feedback-button", autocalled),
        "-");
    Analytics.trackEvent(context, "testing",
        HowIsTheAppDialogs.withAutoSuffix("message-from-user", autocalled),
        userAndFeedback);
    Toast.makeText(context,
        context.getString(R.string.howIsTheAppDialog_NotGreatDialog_ThanksForFeedback),
        Toast.LENGTH_LONG).show();
    // The flag is set to 1 and committed synchronously on each submit.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(
        "HOW_IS_THE_APP_SEND_FEEDBACK_CLICK",
        1).commit();
  }

}
