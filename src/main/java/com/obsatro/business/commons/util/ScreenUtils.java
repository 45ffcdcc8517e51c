package com.obsatro.business.commons.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Utility class for handling things re screen size (and related settings)
 */
public final class ScreenUtils {

    /** Caches the screen size for a certain device */
    private static DeviceSize cachedSize = null;

    public static int dpToPx(Context ctx, int dp) {
        final Resources resources = ctx.getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        // The result is truncated, not rounded: 10dp at density 1.5 gives 15px, and 3dp at density
        // 1.33 gives 3px.
        return (int) (dp * dm.density);
    }

    public static DeviceSize getScreenSize(Context ctx) {
        // The size is worked out once per process and cached, so later calls ignore configuration
        // changes and the context passed in.
        if (cachedSize == null) {
            // determine which device size we are...
            final int width = getSmallestWidthDp(ctx);
            DeviceSize size = DeviceSize.Phone;
            // This relies on the enum values being declared in ascending minWidthDp order; the
            // loop stops at the first threshold above the width. For example, 700dp gives
            // SmallTablet.
            for (DeviceSize screenSize : DeviceSize.values()) {
                if (width >= screenSize.minWidthDp) size = screenSize;
                else break;
            }
            cachedSize = size;
        }
        return cachedSize;
    }

    /**
     * Returns the smallest width/height of the device.
     *
     * @return the smallest width, in DP, of the current device
     */
    public static int getSmallestWidthDp(Context ctx) {
        return ctx.getResources().getConfiguration().smallestScreenWidthDp;
    }
}
