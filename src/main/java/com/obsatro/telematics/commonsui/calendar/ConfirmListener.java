/*
 * Confirms the picked date when OK is clicked. The target fragment must be set before the dialog
 * is shown.
 */
package com.obsatro.telematics.commonsui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

final class ConfirmListener implements View.OnClickListener {
    final CalendarDialogFragment calendar;

    ConfirmListener(final CalendarDialogFragment calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        final Bundle bundle = new Bundle();

        bundle.putInt("year", calendar.selectedCalendar
                .get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January is sent as 0.
        bundle.putInt("month", calendar.selectedCalendar
                .get(Calendar.MONTH));
        bundle.putInt("day", calendar.selectedCalendar
                .get(Calendar.DAY_OF_MONTH));

        final Intent intent = new Intent();
        intent.putExtras(bundle);
        // Calls the target's onActivityResult directly with result code 0 and then cancels the
        // dialog.
        calendar.getTargetFragment().onActivityResult(calendar.getTargetRequestCode(), 0, intent);
        calendar.getDialog().cancel();
    }
}
