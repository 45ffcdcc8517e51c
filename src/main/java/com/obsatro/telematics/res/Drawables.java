/*
 * Resource identifiers for the calendar's backgrounds, text styling, separators and arrow buttons,
 * plus general colour entries, all as int constants. Like the other constant classes here, each
 * value has to match what the resource build assigns to the name.
 */
package com.obsatro.telematics.res;

public final class Drawables {

    public static final int calendar_button_pressed_background = 2131558429;
    public static final int calendar_year_text = 2131558438;
    public static final int calendar_cell_selected_bg = 2131558431;
    public static final int calendar_separator = 2131558432;
    public static final int calendar_title_button_pressed = 2131558435;
    public static final int calendar_arrow_stroke = 2131558426;
    public static final int calendar_bg = 2131558427;
    public static final int calendar_text = 2131558433;
    public static final int calendar_cell_disabled_text = 2131558430;
    public static final int calendar_title_button = 2131558434;
    public static final int calendar_arrow_button = 2131558424;
    public static final int calendar_weekday_text = 2131558437;
    public static final int calendar_weekday_background = 2131558436;
    public static final int calendar_button_background = 2131558428;
    public static final int calendar_arrow_button_pressed = 2131558425;
    /**
     * Plain colour entries that share this class with the calendar-specific ones above.
     */
    public static final int white = 2131558525;
    public static final int dark_white = 2131558440;
    public static final int dark_grey = 2131558439;
    public static final int mid_grey = 2131558459;
    public static final int grey = 2131558447;
    public static final int tomtom_green = 2131558497;
    public static final int tomtom_green50 = 2131558499;
}
