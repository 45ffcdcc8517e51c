/*
 * Maps a font attribute read from a view's layout to a Typeface and sets it on that view. A single
 * lazily created instance owns a path table and a cache, so each FontType's asset is loaded at
 * most once. Loading falls back to the enum's fallback typeface if the asset cannot be read.
 */
package com.obsatro.business.commons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.obsatro.business.commons.Styleables;

import java.util.EnumMap;
import java.util.Map;

public final class FontManager {
    private static FontManager instance;

    /**
     * Both maps are keyed by FontType; the paths are the app's font assets.
     */
    private final Map<FontType, String> fontPaths;
    /**
     * Filled lazily per FontType in applyFont; it holds the loaded asset, or the fallback when
     * loading failed, so a failure is not retried.
     */
    private final Map<FontType, Typeface> fontCache;

    /**
     * Starts from the fallback, so an exception from createFromAsset leaves the fallback
     * (Typeface.DEFAULT for APP_DEFAULT) as the result.
     */
    private Typeface loadTypeface(final Context context, final FontType fontType) {
        Typeface tf = fontType.fallbackTypeface;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), fontPaths.get(fontType));
            System.out.println("Font loaded successfully: " + fontPaths.get(fontType));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tf;
    }

    public FontManager() {
        fontPaths = new EnumMap<FontType, String>(FontType.class);
        fontCache = new EnumMap<FontType, Typeface>(FontType.class);
        fontPaths.put(FontType.APP_DEFAULT, "fonts/Istok-Regular.ttf");
    }

    /**
     * Creates the shared instance on first call; later calls return the same one with its cache.
     */
    public static FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    final void applyFont(final android.widget.TextView view, final AttributeSet attrs) {
        final TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, Styleables.FontableView);
        // The attribute value is used as an enum ordinal, so 0 means ANDROID and 1 means
        // APP_DEFAULT; with no attribute the default 1 selects APP_DEFAULT.
        int number = typedArray.getInt(Styleables.FontableView_font, 1);
        FontType fontType = FontType.values()[number];
        // ANDROID leaves the view's own typeface in place, and loadTypeface is never reached for
        // it.
        if (fontType != FontType.ANDROID) {
            final Context context = view.getContext();
            if (!fontCache.containsKey(fontType)) {
                fontCache.put(fontType, loadTypeface(context, fontType));
            }
            view.setTypeface(fontCache.get(fontType));
        }
        // Recycled on both paths, so the styled-attribute array is always released.
        typedArray.recycle();
    }
}
