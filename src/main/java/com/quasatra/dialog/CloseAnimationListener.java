/*
 * Last step of a mismatch: when the fade-out on the current card ends, it shows the shared bitmap
 * on that card and sets both tiles recorded in FlipAnimationListener back to CLOSE, so they can be
 * tapped again.
 */
package com.quasatra.dialog;

import android.view.animation.Animation;

import com.quasatra.game.TileState;

class CloseAnimationListener implements Animation.AnimationListener
{
    final FlipAnimationListener flipAnimationListener;

    CloseAnimationListener(final FlipAnimationListener flipAnimationListener)
    {
        this.flipAnimationListener = flipAnimationListener;
    }

    public void onAnimationEnd(final Animation arg0)
    {
        flipAnimationListener.frontView.setImageBitmap(flipAnimationListener.bitmap);
        // Until this runs, both tiles stay OPEN, which makes TileClickListener ignore taps on
        // them.
        this.flipAnimationListener.game.setState(TileState.CLOSE, flipAnimationListener.firstIndex, flipAnimationListener.secondIndex);
    }

    public void onAnimationRepeat(final Animation arg0)
    {
    }

    public void onAnimationStart(final Animation arg0)
    {
    }
}
