/*
 * Home screen: onCreate installs CrashHandler as the process-wide uncaught exception handler,
 * inflates the first screen and wires the play, continue and rate buttons. The continue row
 * depends on the last finished level saved in the GAME_SETTINGS preferences. The rate row depends
 * on the crash flag that handleCrash writes. Both rows are recomputed in onCreate, onRestart and
 * onResume so they reflect progress made in LevelActivity. The listeners receive this activity and
 * use getActivityContext to start screens.
 */
package com.quasatra.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;

import com.quasatra.R;
import com.quasatra.dialog.AppUtils;
import com.quasatra.game.LevelId;
import com.quasatra.util.Preferences;
import com.google.a.a.a.p;

public class GameActivity extends Activity
{

	/**
	 * Computed once at class load and shared with the listeners and LevelActivity as the default
	 * starting level.
	 */
	public static final int firstLevel = LevelId.first().getNumber();
	/**
	 * The handler that was in place before CrashHandler replaced it; saved in onCreate.
	 */
	private Thread.UncaughtExceptionHandler defaultUEH;


	/**
	 * Writes the APP_CRASHED flag that AppUtils.isCrashFree reads, which hides the rate row on
	 * later launches, then ends the process with status 2.
	 */
	final void handleCrash(Thread t, Throwable e)
	{
		Preferences.putIntPref(getApplicationContext(), "APP_CRASHED", 1);
		System.exit(2);
		defaultUEH.uncaughtException(t, e);
	}

    private void updateRateButton()
    {
        final View rateButton = findViewById(R.id.first_screen_rate_button);
        // INVISIBLE keeps the row's space in the layout, so the buttons around it do not shift.
        if(AppUtils.isCrashFree(getActivityContext()))
        {
        	final TableRow rateButtonRow = (TableRow) findViewById(R.id.row_for_button_rate);
        	rateButtonRow.setVisibility(View.VISIBLE);
        	rateButton.setOnClickListener(new RateButtonListener(this));
        }else
        {
        	final TableRow rateButtonRow = (TableRow) findViewById(R.id.row_for_button_rate);
        	rateButtonRow.setVisibility(View.INVISIBLE);
        }
		com.quasatra.util.Analytics.trackScreen(getActivityContext(),"Home_Screen");
    }

	private void updateContinueButton()
	{
		// For example, a saved last finished level of 2 gives 3; with nothing saved the result is
		// 1.
		final int  nextLevel = getNextLevel();
		// The row appears only when the next level is past the first one, so a player with no
		// progress sees only the play button.
		if (nextLevel > firstLevel)
		{
			TableRow continueButtonRow = (TableRow) findViewById(R.id.row_for_button_continue);
			continueButtonRow.setVisibility(View.VISIBLE);
			final View continueButton = findViewById(R.id.first_screen_continue_game_button);
			continueButton.setOnClickListener(new ContinueGameListener(this, nextLevel));
		}
		else
		{
			TableRow continueButtonRow = (TableRow) findViewById(R.id.row_for_button_continue);
			continueButtonRow.setVisibility(View.INVISIBLE);
		}
	}

	private int getNextLevel()
	{
		final SharedPreferences shared = getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE);
		return (shared.getInt("LAST_FINISHED_LEVEL", 0) + 1);
	}

	public Context getActivityContext()
	{
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		com.a.a.b.a(getActivityContext(), "YOUR_API_KEY");

		// Captured before the replacement on the next line; reading it afterwards would return the
		// CrashHandler itself.
		defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

		setContentView(R.layout.first_screen);



		final View playButton = findViewById(R.id.first_screen_play_new_game_button); // gets the button that starts a new game
		playButton.setOnClickListener(new PlayNewGameListener(this)); // sets up functionality when the play new game button is clicked

		updateContinueButton();
		updateRateButton();

		com.quasatra.util.Analytics.trackScreen(getActivityContext(),"Home_Screen");


	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Refreshing on restart picks up a level finished in LevelActivity before the player
		// returned here.
		updateContinueButton();
		updateRateButton();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		updateContinueButton();
		updateRateButton();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		p.a((Context) this).a(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		p.a((Context) this).b(this);
	}


}
