/*
 * Subclass of the platform auto-complete field that applies the font chosen by a layout attribute
 * through FontManager. Only the constructors that take an AttributeSet do this, so one built from
 * a Context alone keeps the default typeface.
 */
package com.obsatro.business.commons.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AutoCompleteTextView extends android.widget.AutoCompleteTextView {

    public AutoCompleteTextView( final Context context) {
        super(context);
    }

    public AutoCompleteTextView( final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public AutoCompleteTextView( final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }

    private void applyFont( final AttributeSet attrs) {
        FontManager.getInstance().applyFont(this, attrs);
    }
}
