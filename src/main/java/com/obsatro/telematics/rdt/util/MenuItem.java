/*
 * Each constant pairs a string resource for its label with a drawable for its icon.
 */
package com.obsatro.telematics.rdt.util;

import com.obsatro.telematics.rdt.R;

import java.util.Arrays;
import java.util.List;

/**
 * The drawer menu's rows, in drawer order, with their name and icon.
 */
public enum MenuItem {
    /**
     * Declaration order is the drawer position. The tests open the guide at 5, the about pages at
     * 6 and logout at 7, so reordering these constants shifts those positions.
     */
    HOME(R.string.menu_home, R.drawable.ic_menu_home),
    EXCEPTIONS(R.string.menu_exceptions, R.drawable.ic_menu_exceptions),
    INFRINGEMENTS(R.string.menu_infringements, R.drawable.ic_menu_infringements),
    DAILY_LOG(R.string.menu_daily_log, R.drawable.ic_menu_daily_log),
    WEEKLY_OVERVIEW(R.string.menu_weekly_overview, R.drawable.ic_menu_weekly_overview),
    GUIDE(R.string.menu_guide, R.drawable.ic_menu_guide),
    ABOUT(R.string.menu_about, R.drawable.ic_menu_about),
    LOGOUT(R.string.menu_logout, R.drawable.ic_menu_logout);

    public final int name;
    public final int icon;

    MenuItem(int name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public static List<MenuItem> getAll() {
        return Arrays.asList(values());
    }
}
