/*
 * Moves the fragment back one month through changeMonth(false), the same path a left-to-right
 * swipe takes.
 */
package com.obsatro.telematics.commonsui.calendar;

import android.view.View;

final class PreviousMonthListener implements View.OnClickListener {
    final CalendarDialogFragment calendar;

    PreviousMonthListener(final CalendarDialogFragment calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onClick(final View view) {
        calendar.changeMonth(false);
    }
}
