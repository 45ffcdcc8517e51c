/*
 * Dimension resource identifiers kept as compile-time int constants. Each value must match the
 * identifier the resource build assigns to that name, or lookups return a different or missing
 * resource.
 */
package com.obsatro.telematics.res;

public final class Dimens {

    public static final int height1 = 2131230733;
    public static final int width1 = 2131230734;
    public static final int calendarTextH6 = 2131230743;
    public static final int calendarTextH1 = 2131230740;
    public static final int calendarTextH7 = 2131230744;
    public static final int calendarTextH4 = 2131230741;
    public static final int calendarTextH5 = 2131230742;
    public static final int calendarHorizontalMargin = 2131230738;
    public static final int calendarVerticalMargin = 2131230745;
    public static final int calendarSeparatorHeight = 2131230843;
    public static final int textSize16 = 2131230881;
    public static final int tabDividerMarginTop = 2131230879;
    public static final int tabDividerMarginBottom = 2131230878;
    public static final int tabDividerWidth = 2131230880;
}
