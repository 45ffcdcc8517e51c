package com.obsatro.telematics.commonsui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obsatro.telematics.res.Styleables;

/**
 * This widget extends the {@link TextView} with support for rendering a strike-through line over the text itself.
 *
 */
public class TTTTextView extends TextView {

    private boolean strikethroughEnabled = false;
    private Paint strikethroughPaint;

    private int strikethroughColor;
    private float strikethroughStroke;

    /**
     * The paint is created lazily and only updated while strike-through is on; enabling later
     * refreshes it with the stored color and stroke.
     */
    private void updatePaint() {
        if (strikethroughEnabled) {
            if (null == strikethroughPaint) {
                strikethroughPaint = new Paint();
            }

            strikethroughPaint.setColor(strikethroughColor);
            strikethroughPaint.setStrokeWidth(strikethroughStroke);
        }
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.TTTTextView);
        // Set the typeface.
        int typeface = array.getInt(Styleables.TTTTextView_typeface, 0);
        // Typeface.BOLD sets bold on the default typeface before the cached font replaces it.
        if (typeface == Typeface.BOLD) {
            setTypeface(null, Typeface.BOLD);
        }

        setTypeface(TypefaceCache.getInstance().forStyle(context, typeface));
        // Set the line properties.
        strikethroughEnabled = array.getBoolean(Styleables.TTTTextView_strikethrough, false);
        // Without a color attribute the line uses the text color read at this point.
        strikethroughColor = array.getColor(Styleables.TTTTextView_strikethroughColor, getCurrentTextColor());
        // Without a stroke attribute the line is 1 pixel wide.
        strikethroughStroke = array.getDimension(Styleables.TTTTextView_strikethroughStroke, 1);
        // Manage the paint.
        updatePaint();
        array.recycle();
    }

    /**
     * Strike-through stays off and the paint is never created, unless it is enabled later.
     */
    public TTTTextView(Context context) {
        super(context);
    }

    public TTTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TTTTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    /**
     * Gets the color of the line used for the strike-through.
     *
     * @return the color used for the strike-through line.
     */
    public int getStrikethroughColor() {
        return strikethroughColor;
    }

    /**
     * Gets the stroke width of the line used for the strike-through.
     *
     * @return the stroke width of the strike-through line.
     */
    public float getStrikethroughStroke() {
        return strikethroughStroke;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strikethroughEnabled) {
            // The line runs diagonally from the bottom left to the top right corner of the view,
            // not across the text baseline.
            canvas.drawLine(0, getHeight(), getWidth(), 0, strikethroughPaint);
        }
    }

    /**
     * Sets the color of the line used for the strike-through.
     *
     * @param color
     *            the color to use for the strike-through line.
     */
    public void setStrikethroughColor(int color) {
        strikethroughColor = color;
        updatePaint();
    }

    /**
     * Sets the flag for indicating whether this widget should use strike-through.
     *
     * @param enable
     *            <code>true</code> to enable strike-through, <code>false</code> to disable.
     */
    public void setStrikethroughEnable(boolean enable) {
        strikethroughEnabled = enable;
        // Neither this nor the other setters invalidate, so the change shows on the next redraw.
        updatePaint();
    }

    /**
     * Sets the stroke width of the line used for strike-through.
     *
     * @param w
     *            the width of the line.
     */
    public void setStrikethroughStroke(int w) {
        // The int width is stored as a float.
        strikethroughStroke = w;
        updatePaint();
    }
}
