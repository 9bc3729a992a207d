/*
 * Finishing level 5 shows a rating prompt as an AlertDialog, and these tests answer it both ways.
 * A positive answer leads to a thank-you dialog whose positive button opens the store link. A
 * negative one leads to a feedback form whose text is sent as an analytics event and thanked with
 * a toast. Each test then finishes level 5 again and expects the usual LevelFinishDialog, so an
 * answered prompt does not come back.
 */
package com.quasatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.quasatra.activity.LevelActivity;
import com.quasatra.dialog.LevelFinishDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    private static final int PROMPT_LEVEL = 5;

    /**
     * Presses a button of the latest AlertDialog, lets the posted work run and returns the dialog
     * shown next; it throws ClassCastException if that dialog is not an AlertDialog.
     */
    private static AlertDialog click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertNoMorePrompt() {
        Play.finishLevel(PROMPT_LEVEL);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LevelFinishDialog);
    }

    @Test
    public void greatThenWriteAReviewOpensTheStore() {
        LevelActivity level = Play.finishLevel(PROMPT_LEVEL);
        assertEquals("Thank you!", shadowOf(click(AlertDialog.BUTTON_POSITIVE)).getTitle().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.quasatra", shadowOf(level).getNextStartedActivity().getDataString());
        assertNoMorePrompt();
    }

    @Test
    public void notGreatSendsTheFeedback() {
        Play.finishLevel(PROMPT_LEVEL);
        Dialog form = click(AlertDialog.BUTTON_NEGATIVE);
        ((EditText) form.findViewById(R.id.NotGreatDialog_feedback)).setText("more levels");
        ((EditText) form.findViewById(R.id.NotGreatDialog_email)).setText("me@example.com");
        click(AlertDialog.BUTTON_POSITIVE);
        // The event label joins the e-mail and the feedback with a colon, e-mail first.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream()
                .anyMatch(log -> log.msg.contains("&el=me@example.com:more levels")));
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
        assertNoMorePrompt();
    }
}
