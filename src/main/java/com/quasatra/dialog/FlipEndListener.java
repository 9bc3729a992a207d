/*
 * Ends the mismatch sequence on the earlier pick's card: when its fade-out finishes, it sets that
 * view to the FlipAnimationListener bitmap, while CloseAnimationListener handles the current card
 * and the tile states.
 */
package com.quasatra.dialog;

import android.view.animation.Animation;

class FlipEndListener implements Animation.AnimationListener
{
    final FlipAnimationListener flipAnimationListener;

    FlipEndListener(final FlipAnimationListener flipAnimationListener)
    {
        this.flipAnimationListener = flipAnimationListener;
    }

    public void onAnimationEnd(final Animation arg0)
    {
        this.flipAnimationListener.backView.setImageBitmap(flipAnimationListener.bitmap);
    }

    public void onAnimationRepeat(final Animation arg0)
    {
    }

    public void onAnimationStart(final Animation arg0)
    {
    }
}
