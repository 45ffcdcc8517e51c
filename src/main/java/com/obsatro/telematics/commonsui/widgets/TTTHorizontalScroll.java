package com.obsatro.telematics.commonsui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * This custom widget is used for notifying an attached {@link ScrollDelegate} when the
 * user's horizontal scroll of the widget has reached the end.
 *
 */
public class TTTHorizontalScroll extends HorizontalScrollView {

    /**
     * Flag indicating whether the widget is scrolled to its end.
     */
    private boolean atEnd = false;

    /**
     * Flag indicating whether the user's swipe past the end of the widget has been reported and is pending.
     */
    private boolean swipePending = false;

    /**
     * X-coordinate where the user's most recent touch was detected.
     */
    private float downX;

    /**
     * X-coordinate where the user's most recent release was detected.
     */
    private float upX;

    /**
     * The current delegate.
     */
    public ScrollDelegate delegate;

    public TTTHorizontalScroll(Context context) {
        super(context);
    }

    public TTTHorizontalScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TTTHorizontalScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Assumes at least one child and reads the last one; diff is how far its right edge lies
        // beyond the visible right edge, and 0 or less means the end is shown.
        View view = this.getChildAt(this.getChildCount() - 1);
        int diff = (view.getRight() - (this.getWidth() + this.getScrollX()));
        if (diff <= 0 && !atEnd) {
            atEnd = true;
        } else if (diff > 0 && swipePending) {
            atEnd = false;
            swipePending = false;
            // delegate must be set before scrolling, or this throws.
            delegate.onLeaveEnd();
        } else if (diff > 0) {
            atEnd = false;
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Swipes are tracked only while at the end and no earlier swipe is still pending.
                if (atEnd && !swipePending) {
                    downX = event.getX();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (atEnd && !swipePending) {
                    upX = event.getX();
                    // A leftward move of more than 70 pixels between down and up counts as a swipe
                    // past the end.
                    final float THRESHOLD = 70;
                    if (Math.abs(upX - downX) > THRESHOLD && downX > upX) {
                        // Right-to-left swipe on the end of the ScrollView.
                        delegate.onEndReached();
                        swipePending = true;
                    }
                }
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Sets this widget's delegate.
     *
     * @param horizontalScrollDelegate
     *            the delegate.
     */
    public void setDelegator(ScrollDelegate horizontalScrollDelegate) {
        this.delegate = horizontalScrollDelegate;
    }
}
