package com.quasatra.dialog;

import android.view.animation.Animation;

class StartFlipRunnable implements Runnable
{
    final FlipAnimationListener outer;
    final Animation source;
    final Animation source1;

    StartFlipRunnable(final FlipAnimationListener flipAnimationListener, final Animation source, final Animation source1)
    {
        outer = flipAnimationListener;
        this.source = source;
        this.source1 = source1;
    }

    public void run()
    {
        this.outer.frontView.startAnimation(this.source);
        this.outer.backView.startAnimation(this.source1);
    }
}
