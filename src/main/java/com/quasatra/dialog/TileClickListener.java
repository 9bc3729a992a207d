/*
 * Handles a tap on one card. It ignores open or matched tiles, records the pick in GameLevel, and
 * then either reveals the card or, on a mismatch, starts the FlipAnimationListener chain that
 * shows both cards and closes them again. When the tap completes the level, it computes the score
 * and keeps the best score per level. It then stops the timer, shows the finish or rate dialog,
 * and saves the level number as LAST_FINISHED_LEVEL, which GameActivity uses to offer the continue
 * button.
 */
package com.quasatra.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quasatra.game.LevelId;
import com.quasatra.game.ScoreCalculator;
import com.quasatra.game.Tile;
import com.quasatra.game.TileState;

public class TileClickListener implements View.OnClickListener
{
    private final ImageView imageView;

    private final Tile tile;

    private final Context context;

    /**
     * Image used to cover a card again after a mismatch.
     */
    private final Bitmap cardBitmap;

    private com.quasatra.game.GameLevel game;

	public TileClickListener(final Context context, final ImageView imageView, final Tile tile, final Bitmap cardBitmap, com.quasatra.game.GameLevel game)
	{
		this.context = context;
		this.imageView = imageView;
		this.tile = tile;
		this.cardBitmap = cardBitmap;
		this.game = game;
	}

	private Context getContext()
	{
	    return this.context;
	}
    public void onClick(View v)
	{
		// DONE and OPEN tiles are turned away before select, so GameLevel only sees taps on closed
		// tiles.
		if (tile.getState().equals(TileState.DONE) || tile.getState().equals(TileState.OPEN))
		{
			return; // ignores taps on tiles that are already open or matched
		}
		this.game.select(this.tile.getIndex());

		final Tile currentTile = this.game.getCurrentTile();
		final ImageView currentCard = this.game.getCardView(currentTile.getIndex());
		final Animation fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext(), android.R.anim.fade_out);

        // A first pick and a matching second pick both just reveal the tapped card; only a
        // non-matching second pick takes the branch that closes both cards.
        if (this.game.isFirstPick() || this.game.isMatch())
		{ // reveal the tapped card
			fadeOutAnimation.setAnimationListener(new RevealAnimationListener(currentCard, currentTile.getBitmap()));
			runFlipAnimation(currentCard, fadeOutAnimation);
			if (game.isLevelComplete())
			{
			   	final int[] elapsed = game.getTimer().getElapsed();
				// The score uses the move count, both elapsed values and the level's tile count.
				final int score = ScoreCalculator.calculate(game.getMoveCount(), elapsed[0], elapsed[1],game.getLevelId().getTileCount());
				final SharedPreferences sharedPreferences = getContext().getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE);
               final String bestScoreKey = ("BEST_SCORE_FOR_LEVEL" + game.getLevelNumber());
               // A level never finished before reads 0, so any positive score is saved as its
               // first best.
               final int previousBestScore = sharedPreferences.getInt(bestScoreKey, 0);
               // The comparison is strict, so a tie keeps the stored value.
               if(score>previousBestScore)
               {
                   final SharedPreferences.Editor editor = sharedPreferences.edit();
                   editor.putInt(bestScoreKey, score);
                   editor.commit();
               }
				// Stopping here freezes the elapsed time while the dialog is shown.
				game.getTimer().stop();
				final LevelFinishDialog levelFinishDialog;
				// The last level gets the rate dialog and a game-finished event instead of the
				// level finish dialog.
				if (game.getLevelNumber() == LevelId.last().getNumber())
				{
					RateDialogs.createRateDialog(getContext()).show(); // if this is the last level.. show a rate this app screen

					com.quasatra.util.Analytics.trackGameFinished(getContext(), game.getLevelNumber());
                }else
                {
                    // The dialog receives the old best, read before the update above, so it can
                    // compare that with the new score.
                    levelFinishDialog = new LevelFinishDialog(getContext(), game, previousBestScore, score);
                    levelFinishDialog.show();
                   HowIsTheAppDialogs.showAutoPrompt(context, game.getLevelNumber());
                }

				com.quasatra.util.Analytics.trackLevelFinished(getContext(),game.getLevelNumber(),elapsed);

				final SharedPreferences.Editor editor = getContext().getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE).edit();
				// GameActivity.getNextLevel adds one to this, so finishing level 4 makes the
				// continue button open level 5.
				editor.putInt("LAST_FINISHED_LEVEL", game.getLevelNumber());
				editor.commit();
			}
		}
		else
		{ // opens both cards, then closes them again
			// Marks both cards OPEN before animating, so taps on them are ignored until
			// CloseAnimationListener sets them back to CLOSE.
			game.setState(TileState.OPEN, game.getPreviousTile().getIndex(), game.getCurrentTile().getIndex());
			// The current card is passed as frontView and the previous pick as backView; the
			// indices go previous first.
			fadeOutAnimation.setAnimationListener(new FlipAnimationListener(this.game.getCardView(this.game.getCurrentTile().getIndex()), this.game.getCardView(this.game.getPreviousTile().getIndex()),
					this.game.getCurrentTile(), this.cardBitmap, game, game.getPreviousTile().getIndex(), game.getCurrentTile().getIndex(), this.getContext()));

			runFlipAnimation(currentCard, fadeOutAnimation);
		}
	}

	private void runFlipAnimation(final ImageView currentCard, final Animation fadeOutAnimation)
	{
		// Updates the move display before the animation starts, on both branches.
		this.game.getStatsView().setMoves(this.game.getMoveCount());
		currentCard.startAnimation(fadeOutAnimation);
	}


}
