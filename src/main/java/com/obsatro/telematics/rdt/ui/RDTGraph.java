package com.obsatro.telematics.rdt.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.obsatro.business.commons.model.DriverWorkRecord;
import com.obsatro.telematics.commonsui.widgets.TypefaceCache;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.model.AccountType;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Data/overview graph of the current day.
 */
public class RDTGraph extends View {
    /** The border width. */
    private float borderWidth;
    /** The height of the per-hour number rendering panel. */
    private float numbersPanelHeight;
    /** The height of a driver number line. */
    private float rowHeight;
    /** The width of a driver number line. */
    private float rowWidth;
    /** Height of a too small quarterly line. */
    private float quarterHeight;
    /** Width of a too small quarterly line. */
    private float quarterWidth;
    /** The map containing the icons. */
    private final HashMap bitmaps = new HashMap();
    /** The paint to use to draw the bitmap. */
    private Paint bitmapPaint = null;
    /** The paint to use to draw the borders of the table. */
    private Paint borderPaint = null;
    /** The paint to use to fill the numbers panel of the table. */
    private Paint fillPaint = null;
    /** The paint to use to draw the text of the table. */
    private Paint textPaint = null;
    /** The paint to use to draw the work times. */
    private Paint statePaint = null;
    /** Working times to render. Null during initialization/calibration. */
    private List workingTimes = null;
    /** The day shown, from its midnight to the next; a record reaching beyond it is cut there. */
    private long dayStart = Long.MIN_VALUE;
    private long dayEnd = Long.MAX_VALUE;
    /** The width of a minute. */
    private float minuteWidth;
    /** The height of a four-state bar. */
    private float barHeight;
    /** The bounds of the text to calc the vertical offset. */
    private Rect textBounds;

    /**
     * Instantiates a new RDT graph.
     *
     * @param context
     *            the context
     */
    public RDTGraph(Context context) {
        super(context);
        init(context);
    }

    /**
     * Instantiates a new RDT graph.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attributes
     */
    public RDTGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Instantiates a new RDT graph.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attributes
     * @param defStyle
     *            the default style
     */
    public RDTGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Initializes the object.
     *
     * @param context
     *            the context
     */
    private void init(Context context) {
        // Load dimens
        final Resources resources = context.getResources();
        this.borderWidth = Math.max(1, resources.getDimension(R.dimen.graphBorderWidth));
        this.numbersPanelHeight = resources.getDimension(R.dimen.graphNumbersPanelHeight);
        this.rowHeight = resources.getDimension(R.dimen.graphRowHeight);
        this.rowWidth = resources.getDimension(R.dimen.graphRowWidth);
        this.quarterHeight = resources.getDimension(R.dimen.graphQuarterHeight);
        this.quarterWidth = resources.getDimension(R.dimen.graphQuarterWidth);
        final float numberSize = resources.getDimension(R.dimen.graphNumbersTextSize);

        // Set background color
        setBackgroundColor(getResources().getColor(android.R.color.white));
        setWillNotDraw(false);

        // Populate bitmaps
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_daily_log_diagram_night);
        bitmaps.put("night", bitmap);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_daily_log_diagram_day);
        bitmaps.put("day", bitmap);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_daily_log_diagram_driving);
        bitmaps.put("driving", bitmap);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_daily_log_diagram_other_work);
        bitmaps.put("otherwork", bitmap);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_daily_log_diagram_rest_period);
        bitmaps.put("restperiod", bitmap);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_daily_log_diagram_availability);
        bitmaps.put("availability", bitmap);

        // Painting / Drawing
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint = new Paint();
        this.borderPaint.setColor(getResources().getColor(R.color.mid_grey60));
        this.borderPaint.setStrokeWidth(this.borderWidth);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(getResources().getColor(R.color.mid_grey30));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.textPaint = new Paint();
        this.textPaint.setTextSize(numberSize);
        this.textPaint.setColor(getResources().getColor(R.color.textDark));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        final Typeface typeface = TypefaceCache.getInstance().forStyle(context, Typeface.NORMAL);
        this.textPaint.setTypeface(typeface);
        this.statePaint = new Paint();
        this.statePaint.setColor(getResources().getColor(R.color.textDark));
        this.statePaint.setStyle(Paint.Style.FILL);
        this.textBounds = new Rect();
    }

    /**
     * Draws a working time.
     *
     * @param canvas
     *            the canvas
     * @param record
     *            the record
     * @param lastPoint
     *            the last point
     * @param hours
     *            the hours
     * @param minutes
     *            the minutes
     * @param calendar
     *            the calendar
     * @return the float[]
     */
    private float[] drawStateChange(
            Canvas canvas,
            DriverWorkRecord record,
            float[] lastPoint,
            int hours,
            int minutes,
            Calendar calendar) {

        // Maps the record's state to one of four graph rows: 0 driving, 1 other work, 2
        // availability, 3 for every other state, rest included.
        final int workState = AccountType.fromWorkState(record.workState);
        int vIdx = 3;

        // Row of the state in the graph
        if (workState == AccountType.DRIVING) {
            vIdx = 0;
        } else if (workState == AccountType.OTHER_WORK) {
            vIdx = 1;
        } else if (workState == AccountType.AVAILABILITY) {
            vIdx = 2;
        } else {
            vIdx = 3;
        }

        float startX;
        // Only the first record places its start from its own start time; each later bar starts
        // where the previous one ended, so gaps between records are never shown.
        if (lastPoint == null) { // Initialization
            calendar.setTimeInMillis(Math.max(record.startTimeInMs.longValue(), this.dayStart));
            final int startHours = calendar.get(Calendar.HOUR_OF_DAY);
            final int startMinutes = calendar.get(Calendar.MINUTE);
            // Each hour is one cell plus one border, and minutes add minuteWidth each. With
            // rowWidth 40 and border 1, 02:30 gives 41 * 2 + 30 * minuteWidth.
            startX = (this.borderWidth + this.rowWidth) * startHours + this.minuteWidth * startMinutes;
        } else {
            startX = lastPoint[0];
        }

        // The bar's top edge sits quarterHeight below the row's upper border, which leaves room
        // for the quarter ticks above it.
        float[] thisPoint = new float[] {
                startX,
                (this.borderWidth + this.rowHeight) * vIdx + this.borderWidth + this.quarterHeight};

        // Vertical line
        if (lastPoint != null) {
            // When the new row is lower, the connector runs from the old bar's top to the new
            // bar's bottom. Otherwise it runs from the old bar's bottom to the new bar's top, so
            // the joint is always fully covered.
            if (lastPoint[1] < thisPoint[1]) {
                canvas.drawLine(
                        lastPoint[0], lastPoint[1], thisPoint[0], thisPoint[1] + this.barHeight - this.borderWidth,
                        statePaint);
            } else {
                canvas.drawLine(
                        lastPoint[0], lastPoint[1] + this.barHeight, thisPoint[0], thisPoint[1], statePaint);
            }
        }

        // The end point stays on this bar's row, so the next call can draw its vertical connector
        // from here.
        final float[] endPoint = new float[] {
                (this.borderWidth + this.rowWidth) * hours + this.minuteWidth * minutes,
                thisPoint[1]};

        // Horizontal line
        canvas.drawRect(
                thisPoint[0], thisPoint[1], endPoint[0], endPoint[1] + this.barHeight, this.statePaint);

        // The returned point becomes lastPoint for the next record.
        return endPoint;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clearing to transparent and then filling with white makes sure nothing from a previous
        // frame shows through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.WHITE);

        final float unit_width = this.rowWidth + this.borderWidth;
        final float unit_height = this.rowHeight + this.borderWidth;

        // Draw bitmaps on top of the background
        float to_y;
        Bitmap bitmap = (Bitmap) bitmaps.get("night");
        // The day and night icons are vertically centred on the line below the second row. They
        // are placed in the middle of hours 1, 10 and 19.
        to_y = this.rowHeight * 2 + 3 * this.borderWidth - bitmap.getHeight() / 2;
        canvas.drawBitmap(bitmap, unit_width * 1.5f, to_y, this.bitmapPaint);
        bitmap = (Bitmap) bitmaps.get("day");
        canvas.drawBitmap(bitmap, unit_width * 10.5f, to_y, this.bitmapPaint);
        bitmap = (Bitmap) bitmaps.get("night");
        canvas.drawBitmap(bitmap, unit_width * 19.5f, to_y, this.bitmapPaint);

        // Fill table with color
        canvas.drawRect(
                this.borderWidth,
                getHeight() - this.numbersPanelHeight - this.borderWidth - this.borderWidth,
                getWidth() - this.borderWidth,
                getHeight() - this.borderWidth,
                this.fillPaint);

        // Draw overall border of the table
        canvas.drawRect(
                this.borderWidth, this.borderWidth, getWidth() - this.borderWidth,
                getHeight() - this.borderWidth, this.borderPaint);

        // Draw horizontal lines
        for (int curLineNum = 1; curLineNum < 5; curLineNum++) {
            // The bottom grid line runs the full view width, while the other lines stop at the end
            // of the 24th hour.
            float toX = curLineNum == 4 ? getWidth() : unit_width * 24;
            canvas.drawLine(
                    this.borderWidth, curLineNum * unit_height,
                    toX, curLineNum * unit_height, this.borderPaint);
        }

        // Vertical difference for lines
        float verticalDifference = (float) this.numbersPanelHeight / 4;

        // Draw vertical lines
        for (int hourNum = 1; hourNum < 25; hourNum++) {
            // Hour lines reach only a quarter of the way into the numbers panel, which makes them
            // short ticks.
            canvas.drawLine(
                    hourNum * unit_width, this.borderWidth, hourNum * unit_width,
                    unit_height * 4 + verticalDifference, this.borderPaint);
        }

        float[] currentQuarterOffset = new float[3];
        // One quarter step is quarterWidth plus a border. Multiples 1, 2 and 3 give the three
        // quarter ticks inside each hour.
        currentQuarterOffset[0] = this.borderWidth + this.quarterWidth;

        // Draw vertical linings of the quarters
        for (int curLineNum = 1; curLineNum < 5; curLineNum++) {
            float toYAbove = curLineNum
                    * unit_height
                    - this.quarterHeight;
            float toYNext = curLineNum
                    * unit_height
                    - this.quarterHeight * 2;
            for (int hourNum = 0; hourNum < 24; hourNum++) {
                canvas.drawLine(
                        currentQuarterOffset[0] + hourNum
                                * unit_width, toYAbove, currentQuarterOffset[0] + hourNum
                        * unit_width, curLineNum * unit_height,
                        this.borderPaint);
                // The middle tick (half hour) is twice as tall as the quarter ticks beside it.
                canvas.drawLine(
                        currentQuarterOffset[0] * 2 + hourNum
                                * unit_width, toYNext,
                        currentQuarterOffset[0] * 2 + hourNum
                                * unit_width, curLineNum * unit_height,
                        this.borderPaint);
                canvas.drawLine(
                        currentQuarterOffset[0] * 3 + hourNum
                                * unit_width, toYAbove,
                        currentQuarterOffset[0] * 3 + hourNum
                                * unit_width, curLineNum * unit_height,
                        this.borderPaint);
            }
        }

        // Draw numbers
        final String[] digits = new String[] {
                "12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
        // The height of "12" sets the baseline so the labels sit vertically centred in the numbers
        // panel.
        textPaint.getTextBounds(digits[0], 0, digits[0].length(), textBounds);
        float y = getHeight()
                - this.borderWidth
                - (float) this.numbersPanelHeight
                / 2
                + (textBounds.bottom - textBounds.top)
                / 2;
        // There are 25 labels, hour 0 through hour 24, and hour 24 wraps to "12". The first label
        // is moved right so it is not cut off at the left border.
        for (int hourNum = 0; hourNum < 25; hourNum++) {
            canvas.drawText(
                    digits[hourNum % 12], hourNum == 0 ? this.borderWidth * 2
                    + this.quarterWidth : hourNum * unit_width, y, this.textPaint);
        }

        // Draw work times
        if (this.workingTimes != null && this.workingTimes.size() > 0) {
            // minuteWidth and barHeight are set only here. drawStateChange relies on them, so they
            // must be set before the loop. Four quarter steps span one hour, which gives 60
            // minutes.
            this.minuteWidth =
                    (4 * (this.borderWidth + this.quarterWidth)) / 60.f;
            this.barHeight = this.rowHeight - 2 * this.quarterHeight;

            float[] lastPoint = null;
            int hours;
            int minutes;
            Calendar calendar;
            calendar = Calendar.getInstance();
            // The records are expected in time order. Each end time becomes the bar's right edge,
            // using its hour and minute; an end at or after the day's end closes the bar at 24:00,
            // and a first record begun the day before starts at 0:00.
            // A record still running has no end yet: its bar reaches to now.
            for (int idx = 0; idx < this.workingTimes.size(); idx++) {
                final DriverWorkRecord record = (DriverWorkRecord) workingTimes.get(idx);
                final long end = record.endTimeInMs != null ? record.endTimeInMs : System.currentTimeMillis();
                calendar.setTimeInMillis(end);
                hours = end >= this.dayEnd ? 24 : calendar.get(Calendar.HOUR_OF_DAY);
                minutes = end >= this.dayEnd ? 0 : calendar.get(Calendar.MINUTE);
                lastPoint =
                        drawStateChange(
                                canvas, record, lastPoint, hours, minutes, calendar);
            }
        }
    }


    /**
     * Sets the working times.
     *
     * @param workingTimes
     *            the new working times
     */
    @SuppressWarnings("rawtypes")
    public void setWorkingTimes(List workingTimes) {
        this.workingTimes = workingTimes;
        // Triggers onDraw. Passing null or an empty list draws only the grid.
        this.invalidate();
    }

    /** Sets the working times of the day from dayStart (midnight) to dayEnd (the next). */
    @SuppressWarnings("rawtypes")
    public void setWorkingTimes(List workingTimes, long dayStart, long dayEnd) {
        this.dayStart = dayStart;
        this.dayEnd = dayEnd;
        setWorkingTimes(workingTimes);
    }
}
