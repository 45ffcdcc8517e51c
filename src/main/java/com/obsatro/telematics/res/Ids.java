/*
 * View and attribute identifiers kept as int constants, which must match the resource build.
 */
package com.obsatro.telematics.res;

public final class Ids {

    public static final int fontBold = 2131623959;
    public static final int font = 2131623958;

    /**
     * Looked up by CalendarDialogFragment in the inflated dialog layout.
     */
    public static final int calendar_button = 2131624056;
    public static final int calendar_next_month = 2131624059;
    public static final int calendar_prev_month = 2131624058;
    public static final int calendarTitle = 2131624055;
    public static final int calendarMonthYear = 2131624057;

    public static final int calendarCurrentDay = 2131624070;
    public static final int calendarCurrentYear = 2131624071;
    public static final int calendar_days = 2131624068;
    public static final int calendarCurrentMonth = 2131624069;
    /**
     * The seven name fields receive the locale's weekday names in display order.
     */
    public static final int calendar_day_name4 = 2131624064;
    public static final int calendar_day_name5 = 2131624065;
    public static final int calendar_day_names = 2131624060;
    public static final int calendar_day_name6 = 2131624066;
    public static final int calendar_day_name1 = 2131624061;
    public static final int calendar_day_name3 = 2131624063;
    public static final int calendar_day_name2 = 2131624062;
    public static final int calendar_day_name7 = 2131624067;
    /**
     * Found inside each grid cell by DayAdapter and cached in a DayHolder.
     */
    public static final int calendar_day_button = 2131624209;
}
