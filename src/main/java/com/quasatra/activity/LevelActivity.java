/*
 * Plays one level: onCreate fills the static icon cache, picks the level from the launching
 * intent, builds a stats panel and a GameTimer, then lays out a table of card views produced by
 * GameLevel. The timer is stopped in onPause and restarted in onResume only while the level is
 * unfinished, so time spent away from the screen is not counted. GameLevel, the stats view and the
 * timer are created together and shared, and TileClickListener reaches the timer through
 * GameLevel.getTimer.
 */
package com.quasatra.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.quasatra.R;
import com.quasatra.dialog.GameTimer;
import com.quasatra.dialog.IconLoader;
import com.quasatra.dialog.LevelStatsView;
import com.quasatra.game.GameLevel;
import com.quasatra.game.LevelId;
import com.google.a.a.a.p;

import java.util.Arrays;
import java.util.List;

public class LevelActivity extends Activity
{


	private GameTimer timer;

	private GameLevel gameLevel;


	/**
	 * Linear scan that stops at the first equal element; an empty array yields false.
	 */
	public static boolean contains(final int[] array, final int key)
	{
		boolean result = false;

		for (int d : array)
		{
			if (d == key)
			{
				result = true;
				break;
			}

		}

		return result;
	}

	/**
	 * A LevelId name in nextLevelBoard takes precedence; otherwise the numeric STARTING_LEVEL_KEY
	 * maps to LevelId.values() minus one, so 3 selects values()[2]. A number at or below the first
	 * level's, or a missing extra, keeps LevelId.first(). A number past the last constant throws
	 * ArrayIndexOutOfBoundsException, which onCreate catches.
	 */
	private LevelId resolveBoard()
	{
		LevelId result = LevelId.first();

		String nextLevelBoard = getIntent().getStringExtra("nextLevelBoard");
		if (nextLevelBoard != null)
		{
			result = LevelId.valueOf(nextLevelBoard);
		}
		else
		{
			final int startingLevel = getIntent().getIntExtra("STARTING_LEVEL_KEY", GameActivity.firstLevel);
			if (startingLevel > GameActivity.firstLevel)
			{
				result = LevelId.values()[startingLevel - 1];
			}
		}
		return result;
	}

	/**
	 * Lays the board out row by row with up to getColumns() cells per row. It also creates
	 * gameLevel, so it must run before onResume reads gameLevel. Positions are counted row-major
	 * as row * columns + column.
	 */
	public TableLayout buildBoardTable(final LevelId levelId, final List<Bitmap> images, final LevelStatsView levelStatsView, final GameTimer timer)
	{
		int maxRows = levelId.getRows();
		int maxColumns = levelId.getColumns();
		int maxTiles = levelId.getTileCount();
		int[] blankPositions = levelId.getBlankPositions();

		int tileCounter = 0;
		int cardCounter = 0;
		gameLevel = new GameLevel(levelId, images, getActivityContext(), levelStatsView, timer);
		final TableLayout table = new TableLayout(getActivityContext());
		final TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
				TableLayout.LayoutParams.FILL_PARENT, 1.0f);
		table.setLayoutParams(tableLayoutParams);
		table.setShrinkAllColumns(true);
		table.setGravity(Gravity.CENTER_VERTICAL);
		for (int i = 0; i < maxRows; i++)
		{
			final TableRow tableRow = new TableRow(getActivityContext());
			tableRow.setGravity(Gravity.CENTER_HORIZONTAL);

			if (blankPositions.length == 0)
			{
				// Without blanks, cards fill the rows in order until the tile count is used up;
				// for example, 3 columns and 8 tiles over 3 rows give rows of 3, 3 and 2 cards.
				for (int j = 0; j < maxColumns && tileCounter <= maxTiles - 1; tileCounter++, j++)
				{
					tableRow.addView(gameLevel.getCardView(tileCounter));
				}
			}
			else
			{
				for (int j = 0; j < maxColumns; j++)
				{
					// With blanks, every cell of every row is filled; with 4 columns, row 1 column
					// 2 is position 6. cardCounter advances only on real cards, so card indices
					// stay contiguous from 0 while blanks are skipped.
					if (contains(blankPositions, (i * maxColumns) + j))
					{
						// blank positions get an empty placeholder view
						tileCounter += 1;
                        TextView emptySpace = new TextView(getActivityContext());

                        tableRow.addView(emptySpace);
					}
					else
					{
						tableRow.addView(gameLevel.getCardView(cardCounter));
						cardCounter += 1;
						tileCounter += 1;
					}
				}
			}

			table.addView(tableRow);
		}

		return table;
	}

	private int getMemoryBytes()
	{
		final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// getMemoryClass is in megabytes, so 64 becomes 67,108,864 bytes.
		return activityManager.getMemoryClass() * 1024 * 1024;
	}

	private int getCacheSize()
	{
		// Half the per-app heap goes to the icon cache, for example 32 MB for a 64 MB class.
		return getMemoryBytes() / 2;
	}

	public Context getActivityContext()
	{ // allows anon classes to access current context
		return this;
	}

    public GameTimer getTimer()
    {
        return timer;
    }

    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before getIconsForLevel below, which reads the cache; only the first call in
		// the process creates the cache.
		IconLoader.initCache(getResources(), getCacheSize());


		final LinearLayout mainHolder = new LinearLayout(getActivityContext()); // outermost container
		mainHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mainHolder.setOrientation(LinearLayout.VERTICAL);

		LevelId currentLevel = LevelId.first();

		try
		{
			// If the level number is out of range, the board stays at LevelId.first() and the
			// exception is reported instead of closing the screen.
			currentLevel = resolveBoard();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			final String message = e.toString();
			final String stack = Arrays.toString(e.getStackTrace());
			com.quasatra.util.Analytics.reportError(getActivityContext(), (message + "\n" + stack));

		}

		final View levelInfoPanel = getLayoutInflater().inflate(R.layout.level_info_panel, null);
		final TextView levelNumberText = (TextView) levelInfoPanel.findViewById(R.id.level_number);
		final TextView timeTakenText = (TextView) levelInfoPanel.findViewById(R.id.level_duration);
		final TextView numOfTriesText = (TextView) levelInfoPanel.findViewById(R.id.level_num_of_tries);


		final LevelStatsView statsView = LevelStatsView.create(getActivityContext(), currentLevel, levelNumberText, timeTakenText, numOfTriesText);
		// The timer is created before the board so that GameLevel receives the same instance that
		// onPause and onResume control.
		timer = new GameTimer(this, System.currentTimeMillis(), statsView);

		mainHolder.addView(levelInfoPanel);
		// The pair count decides how many icons are fetched for the board.
		mainHolder.addView(buildBoardTable(currentLevel, IconLoader.getIconsForLevel(currentLevel.getPairCount()), statsView, timer));

		com.a.a.b.a("level", "" + currentLevel.getNumber());

		com.quasatra.util.Analytics.trackScreen(getActivityContext(), ("Level_" + currentLevel.getNumber()));
		com.quasatra.util.Analytics.trackLevelStart(getActivityContext(),  currentLevel.getNumber());

		setContentView(mainHolder);


	}



	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		timer.stop();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Keeps a finished level's time frozen when the player returns to it.
		if (!gameLevel.isLevelComplete())
		{
			timer.start(); // starts the timer, which stops on pause
		}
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
