package com.obsatro.telematics.commonsui.widgets;

import android.graphics.Paint;

/**
 * This class represents a single slice of a {@link TTTCircularGraph}, holding its value and the paint it is drawn with.
 *
 */
public final class GraphSegment {

    /**
     * The value for this segment.
     */
    public long value;

    /**
     * The share of this segment in the sum of all segment values.
     */
    float fraction;

    /**
     * The paint object for this segment.
     */
    public Paint paint;

    /**
     * Instantiates a new graph segment.
     *
     * @param value
     *            the value for the segment.
     * @param color
     *            the color for the segment.
     */
    public GraphSegment(long value, int color) {
        this.value = value;
        paint = new Paint();
        paint.setColor(color);
    }
}
