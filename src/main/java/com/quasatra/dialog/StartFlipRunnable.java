/*
 * Posted by FlipAnimationListener after a delay, it starts the first animation on the current card
 * and the second on the earlier pick at the same moment. Both cards therefore fade together before
 * their end listeners restore them.
 */
package com.quasatra.dialog;

import android.view.animation.Animation;

class StartFlipRunnable implements Runnable
{
    final FlipAnimationListener flipAnimationListener;
    final Animation frontAnimation;
    final Animation backAnimation;

    StartFlipRunnable(final FlipAnimationListener flipAnimationListener, final Animation frontAnimation, final Animation backAnimation)
    {
        this.flipAnimationListener = flipAnimationListener;
        this.frontAnimation = frontAnimation;
        this.backAnimation = backAnimation;
    }

    public void run()
    {
        this.flipAnimationListener.frontView.startAnimation(this.frontAnimation);
        this.flipAnimationListener.backView.startAnimation(this.backAnimation);
    }
}
