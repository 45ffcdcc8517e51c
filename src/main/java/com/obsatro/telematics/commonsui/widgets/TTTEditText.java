package com.obsatro.telematics.commonsui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obsatro.telematics.res.Styleables;

/**
 * This widget implements a typeface-aware {@link android.widget.EditText}. If used in a layout, you must use the fully
 * qualified class name:
 *
 * <pre>
 * &lt;com.obsatro.telematics.commonsui.widgets.TTTEditText
 *   android:id=&quot;@+id/req_location_field&quot;
 *   android:layout_width=&quot;0dp&quot;
 *   android:layout_height=&quot;wrap_content&quot;
 *   android:layout_weight=&quot;1&quot;
 *   android:background=&quot;@android:color/transparent&quot;
 *   android:hint=&quot;@string/request_location_hint&quot;
 *   android:singleLine=&quot;true&quot;
 *   ttt:typeface=&quot;regular&quot; /&gt;
 * </pre>
 *
 */
public class TTTEditText extends EditText {

    /**
     * Helper method for implementing constructors.
     *
     * @param context
     *            the context in which the widget operates.
     * @param attrs
     *            the set of attributes to transfer to the {@link EditText}'s constructor.
     */
    private void applyTypeface(Context context, AttributeSet attrs) {
        // With no typeface attribute the default 0 selects the regular cached font.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.TTTEditText);
        int typeface = array.getInt(Styleables.TTTEditText_typeface, 0);
        // Typeface.BOLD first sets bold on the default typeface; the cached font set next replaces it.
        if (typeface == Typeface.BOLD) {
            setTypeface(null, Typeface.BOLD);
        }
        setTypeface(TypefaceCache.getInstance().forStyle(context, typeface));
        array.recycle();
    }

    /**
     * This constructor reads no attributes, so the platform typeface stays.
     */
    public TTTEditText(Context context) {
        super(context);
    }

    public TTTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public TTTEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context, attrs);
    }
}
