package com.quasatra.dialog;

import android.view.animation.Animation;

class FlipEndListener implements Animation.AnimationListener
{
    final FlipAnimationListener outer;

    FlipEndListener(final FlipAnimationListener flipAnimationListener)
    {
        outer = flipAnimationListener;
    }

    public void onAnimationEnd(final Animation arg0)
    {
        this.outer.backView.setImageBitmap(outer.bitmap);
    }

    public void onAnimationRepeat(final Animation arg0)
    {
    }

    public void onAnimationStart(final Animation arg0)
    {
    }
}
