package com.obsatro.telematics.rdt.ui;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation for expanding/collapsing a view.
 */
public final class ExpandCollapseAnimation extends Animation {
    /** The parameter for the layout. */
    private final LayoutParams layoutParams;
    /** The the target view. */
    final private View target;
    /** The vertical axis; remembers the indicated height before changing it. */
    public int startHeight;
    /** The horizontal axis; remembers the indicated width before changing it. */
    public int startWidth;
    /** The target mode; COLLAPSE or EXPAND. */
    private final int mode;
    /** The animating axis; WIDTH or HEIGHT. */
    private final int axis;

    /**
     * Instantiates a new expand collapse animation.
     *
     * @param view
     *            the view
     * @param mode
     *            the current mode of the view
     * @param axis
     *            the animation axis
     */
    public ExpandCollapseAnimation(View view, int mode, int axis) {
        super();
        super.setDuration(200);
        this.target = view;
        // Captures the current size as the full extent. An expanding view therefore needs its
        // final size already laid out, otherwise the animation grows to 0.
        this.startHeight = view.getHeight();
        this.startWidth = view.getWidth();
        this.layoutParams = view.getLayoutParams();
        this.mode = mode;
        this.axis = axis;

        // An expand starts from size 0 so it does not flash at full size. A collapse starts from
        // wrap_content.
        if (Axis.WIDTH == this.axis) {
            // Prepare the layout parameters
            this.layoutParams.width =
                    this.mode == ExpandMode.EXPAND ? 0 : LayoutParams.WRAP_CONTENT;
        } else {
            // Prepare the layout parameters
            this.layoutParams.height =
                    this.mode == ExpandMode.EXPAND ? 0 : LayoutParams.WRAP_CONTENT;
        }

        // Show the view immediately
        view.setVisibility(View.VISIBLE);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.animation.Animation#applyTransformation(float,
     * android.view.animation.Transformation)
     */
    @Override
    protected final void applyTransformation(
            float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Below 1 the size scales linearly. For example, with startHeight 200 and time 0.25, an
        // expand gives 50 and a collapse gives 150.
        if (interpolatedTime < 1.0f) {
            final float factor =
                    this.mode == ExpandMode.EXPAND ? interpolatedTime
                            : 1 - interpolatedTime;
            if (Axis.WIDTH == this.axis) {
                // Calculate the new width and set it to the view
                this.layoutParams.width = (int) (this.startWidth * factor);
            } else {
                // Calculate the new height and set it to the view
                this.layoutParams.height = (int) (this.startHeight * factor);
            }
            // Send it to the view
            this.target.requestLayout();
        }
        // Cleanup
        else {
            // At the end an expanded view goes back to wrap_content so it can still resize. A
            // collapsed view is hidden with GONE.
            if (this.mode == ExpandMode.EXPAND) {
                if (Axis.WIDTH == this.axis) {
                    this.layoutParams.width = LayoutParams.WRAP_CONTENT;
                } else {
                    this.layoutParams.height = LayoutParams.WRAP_CONTENT;
                }
                this.target.requestLayout();
            } else {
                this.target.setVisibility(View.GONE);
            }
        }
    }
}
