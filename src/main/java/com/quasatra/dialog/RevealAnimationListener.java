/*
 * Swaps a card's image to its face when the fade-out attached by TileClickListener ends, so the
 * new picture appears only after the old one has faded; used for first picks and matched pairs.
 */
package com.quasatra.dialog;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.ImageView;

public class RevealAnimationListener implements Animation.AnimationListener
{


    private final Bitmap bitmap;
    private ImageView imageView;


    public RevealAnimationListener(final ImageView imageView, final Bitmap bitmap)
    {

        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    public void onAnimationEnd(final Animation arg0)
    {
        imageView.setImageBitmap(bitmap);
    }

    public void onAnimationRepeat(final Animation arg0)
    {
    }

    public void onAnimationStart(final Animation arg0)
    {
    }
}
