/*
 * Supplies the GridView with one month of day cells: null for the blank cells before the 1st, then
 * "1" up to the month's length. getView styles each cell from the fragment's state, bolding today
 * in the current month, disabling days outside the bounds and marking the picked day. A tap writes
 * the new day back to the fragment and redraws the grid. displayCalendar belongs to the fragment
 * but is overwritten here.
 */
package com.obsatro.telematics.commonsui.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.obsatro.telematics.res.Ids;
import com.obsatro.telematics.res.Layouts;
import com.obsatro.telematics.commonsui.widgets.TypefaceCache;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DayAdapter extends BaseAdapter implements
        View.OnClickListener {
    final CalendarDialogFragment calendar;
    private final Context context;
    /**
     * Null entries are the blank cells before the 1st.
     */
    private final List<String> days;

    public DayAdapter(final CalendarDialogFragment calendar,
                      final Context context, final int month, final int year) {
        super();
        this.calendar = calendar;
        this.context = context;
        days = new ArrayList<String>();
        populateDays(month, year);
    }

    /**
     * The offset is the 1st's weekday minus the locale's first weekday, wrapped by adding 7. With
     * a Monday start (2) and the 1st on a Sunday (1), -1 becomes 6 blank cells.
     */
    final void populateDays(final int month, final int year) {
        days.clear();
        if (calendar.displayCalendar == null) {
            calendar.displayCalendar = calendar.newCalendar();
        }
        calendar.displayCalendar.set(Calendar.MONTH, month);
        calendar.displayCalendar.set(Calendar.YEAR, year);
        calendar.displayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfMonth = calendar.displayCalendar.get(Calendar.DAY_OF_WEEK)
                - calendar.displayCalendar.getFirstDayOfWeek();
        if (firstDayOfMonth < 0) {
            firstDayOfMonth += 7;
        }
        // Move to the last day of the month to find its length
        calendar.displayCalendar.add(Calendar.MONTH, 1);
        calendar.displayCalendar.add(Calendar.DATE, -1);
        int maxDays = calendar.displayCalendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < firstDayOfMonth; i++) {
            days.add(null);
        }
        for (int i = 1; i < maxDays + 1; i++) {
            days.add(String.valueOf(i));
        }
    }

    /**
     * Blank cells plus days, e.g. 6 + 30 = 36.
     */
    @Override
    public final int getCount() {
        return days.size();
    }

    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * A recycled cell reuses the DayHolder stored in its tag, so a fresh cell is inflated only
     * when none is passed in.
     */
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = convertView;
        DayHolder holder = null;
        if (view == null) {
            view = inflater.inflate(Layouts.grid_cell_calendar_day,
                    null);
            holder = new DayHolder();
            holder.dayButton = (Button) view.findViewById(Ids.calendar_day_button);
            view.setTag(holder);
        }
        holder = (DayHolder) view.getTag();
        if (days.get(position) != null) {
            final String day = days.get(position);
            // Set to VISIBLE again because a recycled cell may have been hidden as a blank.
            holder.dayButton.setVisibility(View.VISIBLE);
            holder.dayButton.setText(day);
            holder.dayButton.setOnClickListener(this);

            // Compares text only, so isOtherMonth keeps the same day number from being bolded in
            // other months.
            if (!calendar.isOtherMonth && day.equals(calendar.todayDay)) {
                holder.dayButton.setTypeface(TypefaceCache.getInstance().forStyle(calendar.getActivity(), Typeface.BOLD));
            } else {
                holder.dayButton.setTypeface(TypefaceCache.getInstance().forStyle(calendar.getActivity(), Typeface.NORMAL));
            }

            // Check future/past dates and selection
            final Calendar date = calendar.newCalendar();
            date.setTime(calendar.selectedDate);
            date.set(Calendar.DATE, Integer.valueOf(day));
            final Date displayDate = date.getTime();

            // Matches the picked day field by field, so the time of day does not matter.
            final int selectedYear = calendar.selectedCalendar.get(Calendar.YEAR);
            final int selectedMonth = calendar.selectedCalendar.get(Calendar.MONTH);
            final int selectedDay = calendar.selectedCalendar.get(Calendar.DAY_OF_MONTH);

            final int dateYear = date.get(Calendar.YEAR);
            final int dateMonth = date.get(Calendar.MONTH);
            final int dateDay = date.get(Calendar.DAY_OF_MONTH);

            // && binds tighter than ||, so breaking either bound alone disables the cell and
            // clears its selected state.
            if (calendar.minDate != null && displayDate.before(calendar.minDate)
                    || calendar.maxDate != null && displayDate.after(calendar.maxDate)) {
                holder.dayButton.setEnabled(false);
                holder.dayButton.setSelected(false);
            } else if (selectedDay == dateDay && selectedMonth == dateMonth
                    && selectedYear == dateYear) {
                holder.dayButton.setSelected(true);
                holder.dayButton.setEnabled(true);
            } else {
                holder.dayButton.setSelected(false);
                holder.dayButton.setEnabled(true);
            }

            view.setTag(holder);
        } else {
            // INVISIBLE keeps the blank cell's space, so the days stay aligned under the weekday
            // names.
            holder.dayButton.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Sets the tapped day on selectedDate, so tapping in another viewed month moves the selection
     * there. It then refreshes the header and grid.
     */
    @Override
    public final void onClick(final View view) {
        calendar.selectedDay = (String) ((Button) view).getText();
        if (calendar.selectedCalendar == null) {
            calendar.selectedCalendar = calendar.newCalendar();
        }
        calendar.selectedCalendar.setTime(calendar.selectedDate);
        calendar.selectedCalendar.set(Calendar.DATE, Integer
                .valueOf(calendar.selectedDay));
        calendar.selectedDate = calendar.selectedCalendar.getTime();
        calendar.updateHeader(true);
        this.notifyDataSetChanged();
    }
}
