package com.obsatro.telematics.commonsui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.obsatro.telematics.res.Styleables;

/**
 * This widget implements a typeface-aware {@link android.widget.RadioButton}. If used in a layout, you must use the fully
 * qualified class name:
 *
 * <pre>
 * &lt;com.obsatro.telematics.commonsui.widgets.TTTRadioButton android:id=&quot;@+id/fragment_account_tab_trips_today&quot;
 *   android:layout_width=&quot;wrap_content&quot;
 *   android:layout_height=&quot;wrap_content&quot;
 *   android:layout_weight=&quot;1&quot;
 *   android:button=&quot;@android:color/transparent&quot;
 *   android:checked=&quot;true&quot;
 *   android:gravity=&quot;center&quot;
 *   android:text=&quot;@string/trips_today_tab&quot;
 *   ttt:typeface=&quot;regular&quot; /&gt;
 * </pre>
 *
 */
public class TTTRadioButton extends RadioButton {

    /**
     * Helper method for implementing constructors.
     *
     * @param context
     *            the context in which the widget operates.
     * @param attrs
     *            the set of attributes to transfer to the {@link android.widget.RadioButton RadioButton}'s constructor.
     */
    private void applyTypeface(Context context, AttributeSet attrs) {
        // With no typeface attribute the default 0 gives the regular cached font.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.TTTRadioButton);
        int typeface = array.getInt(Styleables.TTTRadioButton_typeface, 0);
        // Typeface.BOLD applies bold to the default typeface before the cached font replaces it.
        if (typeface == Typeface.BOLD) {
            setTypeface(null, Typeface.BOLD);
        }
        setTypeface(TypefaceCache.getInstance().forStyle(context, typeface));
        array.recycle();
    }

    /**
     * Attributes are not read here, so the cached font is not applied.
     */
    public TTTRadioButton(Context context) {
        super(context);
    }

    public TTTRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public TTTRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context, attrs);
    }
}
