package com.obsatro.telematics.commonsui.widgets;

/**
 * Interface for receiving callbacks from {@link TTTHorizontalScroll}.
 *
 */
public interface ScrollDelegate {

    /**
     * Called when the user swipes right-to-left while {@link TTTHorizontalScroll} is scrolled to its rightmost
     * position.
     */
    void onEndReached();

    /**
     * Called when {@link TTTHorizontalScroll} has been scrolled from its rightmost
     * position to any position left of the rightmost.
     */
    void onLeaveEnd();
}
