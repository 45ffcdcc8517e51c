/*
 * Advances the fragment one month through changeMonth(true), the same path a right-to-left swipe
 * takes.
 */
package com.obsatro.telematics.commonsui.calendar;

import android.view.View;

final class NextMonthListener implements View.OnClickListener {
    final CalendarDialogFragment calendar;

    NextMonthListener(final CalendarDialogFragment calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        calendar.changeMonth(true);
    }
}
