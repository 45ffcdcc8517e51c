package com.obsatro.business.commons.widget;

import android.graphics.Typeface;

/**
 * Ordinals are read directly from the font attribute, so reordering constants changes which font a
 * layout gets.
 */
public enum FontType {
    /**
     * Display by default in Android, no font included
     */

    ANDROID(null),

    /**
     * Display using Typeface.DEFAULT
     */
    APP_DEFAULT(Typeface.DEFAULT);

    /**
     * Typeface used when the asset cannot be loaded; null for ANDROID.
     */
    final Typeface fallbackTypeface;

    private FontType( final Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
    }

}
