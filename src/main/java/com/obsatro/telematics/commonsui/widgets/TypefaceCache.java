package com.obsatro.telematics.commonsui.widgets;

import android.content.Context;
import android.graphics.Typeface;

/**
 * This class provides functionality for obtaining a cached set of {@link android.graphics.Typeface Typeface}s provided by the
 * bundled assets. To generate a known Typeface, simply use the {@link #forStyle(android.content.Context, int)} method:
 *
 * <pre>
 * Typeface boldTypeface = TypefaceCache.getInstance().forStyle(context, Typeface.BOLD);
 * </pre>
 *
 * The Typeface will be saved and used again in later calls. Note that the context might be needed when the cache is not seeded
 * yet.
 *
 */
public final class TypefaceCache {

    private Typeface regularFont = null;
    private Typeface boldFont = null;

    private static TypefaceCache instance = null;

    /**
     * Loads the regular font from the assets. Used internally.
     *
     * @param context
     *            the context with which to load assets.
     * @return the loaded Typeface object.
     */
    private Typeface loadRegular(Context context) {
        // A load failure is cached as the platform default, so the asset is tried only once.
        if (null == regularFont) {
            try {
                regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/Istok-Regular.ttf");
            } catch (Exception e) {
                regularFont = Typeface.DEFAULT;
            }
        }

        return regularFont;
    }

    /**
     * Gets the shared instance of the TypefaceCache.
     *
     * @return the shared instance.
     */
    public static TypefaceCache getInstance() {
        // Not synchronized; meant for the UI thread, since two threads could each create an
        // instance.
        if (null == instance) {
            instance = new TypefaceCache();
        }

        return instance;
    }

    /**
     * Loads the bold font from the assets. Used internally.
     *
     * @param context
     *            the context with which to load assets.
     * @return the loaded Typeface object.
     */
    private Typeface loadBold(Context context) {
        // A failure falls back to the platform bold typeface and is never retried.
        if (null == boldFont) {
            try {
                boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/Istok-Bold.ttf");
            } catch (Exception e) {
                boldFont = Typeface.DEFAULT_BOLD;
            }
        }

        return boldFont;
    }

    /**
     * Get a named font from the cache. If the font is not yet cached, then load it from the assets/fonts folder.
     *
     * @param context
     *            the context with which to load assets.
     * @param typeface
     *            int identifying the style to load. <code>Typeface.BOLD</code> gives the bold font, any other value the
     *            regular one.
     * @return a Typeface object that can be used to set the font family.
     */
    public final Typeface forStyle(Context context, int typeface) {
        // Only Typeface.BOLD selects the bold font; every other value, including unknown ones,
        // gives regular. The context is used only for the first load of each font.
        switch (typeface) {
            case Typeface.BOLD:
                return loadBold(context);
            default:
                return loadRegular(context);
        }
    }
}
