/*
 * Layout identifiers; the calendar dialog and its adapter inflate two of them.
 */
package com.obsatro.telematics.res;

public final class Layouts {

    public static final int tab_item = 2130903136;

    public static final int dialog_calendar = 2130903076;
    public static final int grid_cell_calendar_day = 2130903104;
}
