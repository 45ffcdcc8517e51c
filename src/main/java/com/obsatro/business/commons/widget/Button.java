/*
 * Platform button whose inflating constructors hand their attributes to FontManager to set the
 * typeface. The Context-only constructor applies no font and leaves the default typeface.
 */
package com.obsatro.business.commons.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {

    public Button( final Context context) {
        super(context);
    }

    public Button( final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public Button( final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }

    private void applyFont( final AttributeSet attrs) {
        FontManager.getInstance().applyFont(this, attrs);
    }
}
