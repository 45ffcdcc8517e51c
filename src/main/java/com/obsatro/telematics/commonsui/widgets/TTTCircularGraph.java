package com.obsatro.telematics.commonsui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This widget implements a colored circle. {@link GraphSegment}s can be used to feed the widget their respective values and
 * colors. They are added as pie-slices.
 *
 */
public class TTTCircularGraph extends TextView {

    private final List<GraphSegment> segments = new ArrayList<GraphSegment>();
    private RectF bounds;
    private Paint backgroundPaint;
    private Paint ringPaint;
    private int diameter = 200;
    private Point center;

    public TTTCircularGraph(Context context) {
        super(context);
        reset();
    }

    public TTTCircularGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    public TTTCircularGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        reset();
    }

    /**
     * Replaces all paints, so a paint set through setBackgroundPaint is lost and all segments are
     * dropped; the caller redraws.
     */
    public final void reset() {
        // Initialize the canvas.
        bounds = new RectF();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(android.R.color.darker_gray));
        ringPaint = new Paint();
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        center = new Point();

        // Initialize the slices and data.
        segments.clear();
    }

    /**
     * Adds a {@link GraphSegment} and recomputes the share of every segment. Forces a re-draw.
     *
     * @param segment
     *            the segment to be added.
     */
    public final void addSegment(GraphSegment segment) {
        synchronized (segments) {
            segments.add(segment);
            // The sum is kept in a long so many large values do not overflow an int. Example:
            // values 1 and 3 give fractions 0.25 and 0.75.
            long sum = 0;
            for (GraphSegment s : segments) {
                sum += s.value;
            }

            // With a zero sum the fractions keep their previous values, which start at 0, so
            // nothing is drawn.
            if (sum != 0) {
                for (GraphSegment s : segments) {
                    s.fraction = 1.0f * s.value / sum;
                }
            }
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clear the canvas and start filling it with the new dimensions.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.WHITE);

        // Determine diameter of the circle and the center.
        int width = getWidth();
        int height = getHeight();
        // diameter is 200 until the first onSizeChanged.
        int radius = diameter / 2;

        int gravity = getGravity();
        // Only the listed gravities move the center; any other horizontal or vertical gravity
        // keeps the previous coordinate, which starts at 0.
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            center.set(width / 2, center.y);
        } else if (horizontal == Gravity.LEFT) {
            center.set(diameter / 2, center.y);
        } else if (horizontal == Gravity.RIGHT) {
            center.set(width - diameter / 2, center.y);
        }

        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.CENTER_VERTICAL) {
            center.set(center.x, height / 2);
        } else if (vertical == Gravity.BOTTOM) {
            center.set(center.x, height - diameter / 2);
        } else if (vertical == Gravity.TOP) {
            center.set(center.x, diameter / 2);
        }

        // Draw the background.
        int x = center.x;
        int y = center.y;
        bounds.set(x - radius, y - radius, x + radius, y + radius);
        canvas.drawCircle(x, y, radius, backgroundPaint);

        // Draw the various slices.
        synchronized (segments) {
            // 270 degrees is the top of the circle, so slices start at twelve o'clock and run
            // clockwise.
            float degrees = 270;
            for (GraphSegment s : segments) {
                float sweep = s.fraction * 360;
                canvas.drawArc(bounds, degrees, sweep, true, s.paint);
                if (ringPaint != null) {
                    // The white ring stroke over each wedge draws the separators between slices.
                    canvas.drawArc(bounds, degrees, sweep, true, ringPaint);
                }
                degrees += sweep;
            }
        }

        // Draw ring outline.
        canvas.drawCircle(x, y, radius, ringPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Keep a square aspect ratio by taking the smallest dimension for the
        // circle's diameter.
        diameter = Math.min(w, h);
    }

    /**
     * Sets the paint used for the background of the circle.
     *
     * @param paint
     *            the desired background paint.
     */
    public void setBackgroundPaint(Paint paint) {
        this.backgroundPaint = paint;
    }
}
