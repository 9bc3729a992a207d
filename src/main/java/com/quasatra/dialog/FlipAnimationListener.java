/*
 * Drives the mismatch sequence for two cards. TileClickListener attaches it to the current card's
 * fade-out; when that ends, it shows the tile image and, after 100 ms, starts a second fade-out on
 * each card. Those fade-outs end in CloseAnimationListener and FlipEndListener, which read this
 * object's package-private fields to restore the bitmap and close the pair.
 */
package com.quasatra.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quasatra.game.Tile;

public class FlipAnimationListener implements Animation.AnimationListener
{

    /**
     * Image both cards show once the pair is closed; TileClickListener passes its cardBitmap.
     */
    Bitmap bitmap;
	/**
	 * Card view of the earlier pick, faded alongside frontView.
	 */
	ImageView backView;
	ImageView frontView;
    /**
     * Indices handed to GameLevel.setState; TileClickListener passes the previous pick first and
     * the current one second.
     */
    int firstIndex;
    int secondIndex;
    com.quasatra.game.GameLevel game;
    private Tile tile;
    private Context context;



    public FlipAnimationListener(final ImageView frontView, final ImageView backView, final Tile tile, final Bitmap bitmap, final com.quasatra.game.GameLevel game, final int firstIndex, final int secondIndex, final Context context)
	{
		this.frontView = frontView;
		this.backView = backView;
		this.tile = tile;
		this.bitmap = bitmap;
        this.game = game;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.context = context;
	}

	public void onAnimationEnd(final Animation arg0)
	{
		this.frontView.setImageBitmap(tile.getBitmap());
		final Animation fadeOut = AnimationUtils.loadAnimation(this.context, android.R.anim.fade_out);
		final Animation fadeOut2 = AnimationUtils.loadAnimation(this.context, android.R.anim.fade_out);
		fadeOut2.setAnimationListener(new FlipEndListener(this));
		fadeOut.setAnimationListener(new CloseAnimationListener(this));
		// The 100 ms delay keeps the revealed image on screen briefly before both cards fade; the
		// no-argument Handler posts to the current thread's looper.
		new Handler().postDelayed(new StartFlipRunnable(this, fadeOut, fadeOut2), 100);
	}

	public void onAnimationRepeat(final Animation arg0)
	{
	}

	public void onAnimationStart(final Animation arg0)
	{
	}
}
