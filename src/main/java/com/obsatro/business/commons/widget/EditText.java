/*
 * Platform text field that sets its typeface from a layout attribute through FontManager in both
 * attribute-taking constructors. The Context-only constructor applies no font and keeps the
 * default.
 */
package com.obsatro.business.commons.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends android.widget.EditText {
    public EditText( final Context context) {
        super(context);
    }

    public EditText( final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public EditText( final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }

    private void applyFont( final AttributeSet attrs) {
        FontManager.getInstance().applyFont(this, attrs);
    }
}
