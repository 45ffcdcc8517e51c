/*
 * Platform radio button that reads its font attribute through FontManager when inflated with
 * attributes. The Context-only constructor applies nothing and keeps the default typeface.
 */
package com.obsatro.business.commons.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RadioButton extends android.widget.RadioButton {

    public RadioButton( final Context context) {
        super(context);
    }

    public RadioButton( final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public RadioButton( final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }

    private void applyFont( final AttributeSet attrs) {
        FontManager.getInstance().applyFont(this, attrs);
    }
}
