package com.obsatro.telematics.commonsui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.obsatro.telematics.res.Styleables;

/**
 * This widget implements a typeface-aware {@link android.widget.Button}. If used in a layout, you must use the fully qualified
 * class name:
 *
 * <pre>
 * &lt;com.obsatro.telematics.commonsui.widgets.TTTButton android:layout_width=&quot;0dp&quot;
 *   android:layout_height=&quot;50dp&quot;
 *   android:layout_weight=&quot;1&quot;
 *   android:gravity=&quot;center&quot;
 *   android:text=&quot;@string/app_login&quot;
 *   ttt:typeface=&quot;bold&quot; /&gt;
 * </pre>
 *
 */
public class TTTButton extends Button {

    /**
     * Helper method for implementing constructors.
     *
     * @param context
     *            the context in which the widget operates.
     * @param attrs
     *            the set of attributes to transfer to the {@link Button}'s constructor.
     */
    private void applyTypeface(Context context, AttributeSet attrs) {
        // With no typeface attribute the default 0 picks the regular cached font.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.TTTButton);
        int typeface = array.getInt(Styleables.TTTButton_typeface, 0);
        // Typeface.BOLD sets bold on the default typeface first; the call below then installs the cached
        // font for that same value.
        if (typeface == Typeface.BOLD) {
            setTypeface(null, Typeface.BOLD);
        }
        setTypeface(TypefaceCache.getInstance().forStyle(context, typeface));
        array.recycle();
    }

    /**
     * No attributes means the cached font is never applied here.
     */
    public TTTButton(Context context) {
        super(context);
    }

    public TTTButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public TTTButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context, attrs);
    }
}
