package com.obsatro.business.commons;

import com.obsatro.telematics.rdt.R;

/**
 * The attributes of the font controls in {@code business.commons.widget}, as declared in the
 * app's resources.
 */
public final class Styleables {

    /**
     * The commons widgets read their font attribute through these, which are tied to the app's R
     * class.
     */
    public static final int[] FontableView = R.styleable.FontableView;
    public static final int FontableView_font = R.styleable.FontableView_font;

    private Styleables() {
    }
}
