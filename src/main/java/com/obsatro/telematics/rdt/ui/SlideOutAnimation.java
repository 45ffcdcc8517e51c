package com.obsatro.telematics.rdt.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide out animation that makes the view disappear.
 */
public final class SlideOutAnimation extends TranslateAnimation implements
        Animation.AnimationListener {

    /** The view to be scrolled out. */
    private final View view;

    /**
     * Instantiates a new slide out animation.
     *
     * @param view
     *            the view
     * @param direction
     *            the direction
     */
    public SlideOutAnimation(View view, float direction) {
        // Moves only along X, by `direction` pixels. Its sign sets whether the view slides left or
        // right.
        super(0, direction, 0, 0);

        this.view = view;
        super.setAnimationListener(this);
        super.setDuration(500);
        // No fill-after, so the view snaps back to its position once the animation ends. It has
        // already been set to GONE by then.
        super.setFillAfter(false);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.animation.Animation.AnimationListener#onAnimationEnd(android
     * .view.animation.Animation)
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hides the view once the slide finishes, so it no longer takes up layout space.
        this.view.setVisibility(View.GONE);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.animation.Animation.AnimationListener#onAnimationRepeat(android
     * .view.animation.Animation)
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.animation.Animation.AnimationListener#onAnimationStart(android
     * .view.animation.Animation)
     */
    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
