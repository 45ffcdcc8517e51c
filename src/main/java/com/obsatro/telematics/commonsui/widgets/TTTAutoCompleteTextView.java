package com.obsatro.telematics.commonsui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.obsatro.telematics.res.Styleables;

/**
 * This widget implements a typeface-aware {@link android.widget.AutoCompleteTextView}. If used in a layout, you must use the
 * fully qualified class name:
 * <pre>
 * {@code
 * <com.obsatro.telematics.commonsui.widgets.TTTAutoCompleteTextView
 *   android:id="@+id/req_location_field"
 *   android:layout_width="0dp"
 *   android:layout_height="wrap_content"
 *   android:layout_weight="1"
 *   android:background="@android:color/transparent"
 *   android:hint="@string/request_location_hint"
 *   android:singleLine="true"
 *   ttt:typeface="regular" />
 * }
 * </pre>
 */
public class TTTAutoCompleteTextView extends AutoCompleteTextView {

    /**
     * Helper method for implementing constructors.
     *
     * @param context
     *            the context in which the widget operates.
     * @param attrs
     *            the set of attributes to transfer to the {@link AutoCompleteTextView}'s constructor.
     */
    private void applyTypeface(Context context, AttributeSet attrs) {
        // The attributes are read through the EditText styleable, so this widget shares the
        // EditText typeface attribute.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.TTTEditText);
        int typeface = array.getInt(Styleables.TTTEditText_typeface, 0);
        // Typeface.BOLD also sets the bold style on the default typeface before the cached bold
        // font replaces it below.
        if (typeface == Typeface.BOLD) {
            setTypeface(null, Typeface.BOLD);
        }
        setTypeface(TypefaceCache.getInstance().forStyle(context, typeface));
        // The TypedArray must be recycled after the last read.
        array.recycle();
    }

    /**
     * Built without attributes, this keeps the platform typeface; only the attribute constructors
     * apply the cached font.
     */
    public TTTAutoCompleteTextView(Context context) {
        super(context);
    }

    public TTTAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public TTTAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context, attrs);
    }
}
