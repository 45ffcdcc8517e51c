/*
 * Shows a month-grid date picker in an AlertDialog. onCreateDialog reads optional bounds and a
 * start date, all as epoch milliseconds, from the arguments, then builds the header, the weekday
 * names and a DayAdapter grid. selectedCalendar holds the picked day, while selectedDate tracks
 * the month being viewed. DayAdapter reads and writes these package-private fields and reuses
 * displayCalendar as scratch space. The arrow listeners or a swipe change the month, and
 * ConfirmListener returns the picked day.
 */
package com.obsatro.telematics.commonsui.calendar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsatro.telematics.res.Ids;
import com.obsatro.telematics.res.Layouts;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarDialogFragment extends DialogFragment implements View.OnTouchListener, DatePicker.OnDateChangedListener {

    /**
     * Pixel X positions of the last touch down and up on the root view, compared in onTouch.
     */
    private float touchUpX;
    private float touchDownX;
    private GridView daysGrid;
    /**
     * Today's day of month as text; DayAdapter compares it with cell text to bold today.
     */
    String todayDay = null;
    private int todayYear = -1;
    private int todayMonth = -1;

    /**
     * True when the viewed month or year differs from today's, so DayAdapter bolds today only in
     * its own month.
     */
    boolean isOtherMonth = false;
    /**
     * Scratch calendar shared with DayAdapter, whose populateDays overwrites its month, year and
     * day.
     */
    Calendar displayCalendar = null;
    private DayAdapter daysAdapter;
    private TextView titleView = null;
    private TextView monthView = null;
    private TextView dayView = null;
    private TextView yearView = null;
    private TextView monthYearView = null;

    String selectedDay = null;
    /**
     * Cells before minDate or after maxDate are disabled; null leaves that side unbounded.
     */
    Date minDate = null;
    Date maxDate = null;
    /**
     * Picked day returned by ConfirmListener; month navigation does not change it.
     */
    Calendar selectedCalendar = null;
    /**
     * Date whose month the grid and month-year line show; it equals the picked day after a tap.
     */
    Date selectedDate;

    /**
     * Uses the activity's configured locale for the first weekday and display names, so it works
     * only while the fragment is attached.
     */
    final Calendar newCalendar() {
        return Calendar.getInstance(getActivity().getResources().getConfiguration().locale);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Date selectedDateTmp;
        // With no arguments, or no selectedDate key, the picker starts on the current date.
        if (getArguments() == null) {
            selectedDateTmp = null;
        } else {
            minDate = (getArguments().containsKey("minDate")) ? new Date(getArguments()
                    .getLong("minDate")) : null;
            maxDate = (getArguments().containsKey("maxDate")) ? new Date(getArguments()
                    .getLong("maxDate")) : null;

            if (getArguments().containsKey("selectedDate")) {
                selectedDateTmp = new Date(getArguments()
                        .getLong("selectedDate"));
            } else {
                selectedDateTmp = new Date();
            }
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View calendar = inflater.inflate(Layouts.dialog_calendar, null);
        calendar.setOnTouchListener(this);

        titleView = (TextView) calendar.findViewById(Ids.calendarTitle);
        monthView = (TextView) calendar.findViewById(Ids.calendarCurrentMonth);
        dayView = (TextView) calendar.findViewById(Ids.calendarCurrentDay);
        yearView = (TextView) calendar.findViewById(Ids.calendarCurrentYear);
        monthYearView = (TextView) calendar.findViewById(Ids.calendarMonthYear);

        //Initiate calendar to selectedCalendar
        selectedCalendar = newCalendar();
        if (selectedDateTmp != null) {
            selectedCalendar.setTime(selectedDateTmp);
        }

        // Clear time for comparison purposes
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);
        selectedCalendar.set(Calendar.SECOND, 0);
        // Kept as text, e.g. "9", the same form the day buttons show.
        selectedDay = String.valueOf(selectedCalendar.get(Calendar.DATE));
        selectedDate = selectedCalendar.getTime();

        // Initiate the calendar to display
        displayCalendar = newCalendar();
        displayCalendar.setTime(selectedCalendar.getTime());

        // Retrieve details for the display month
        int displayMonth = displayCalendar.get(Calendar.MONTH);
        int displayYear = displayCalendar.get(Calendar.YEAR);

        // Retrieve details for today
        final Calendar today = newCalendar();
        todayDay = String.valueOf(today.get(Calendar.DATE));
        todayMonth = today.get(Calendar.MONTH);
        todayYear = today.get(Calendar.YEAR);

        // Must come after today's month and year are read, because updateHeader derives
        // isOtherMonth from them and the adapter reads that flag.
        updateHeader(true);

        final Locale locale = getActivity().getResources().getConfiguration().locale;

        //Add day names
        displayCalendar.set(Calendar.DAY_OF_WEEK, displayCalendar
                .getFirstDayOfWeek());
        // The calendar now sits on the locale's first weekday, so stepping one day per loop fills
        // the names in display order and ends a week later.
        String[] dayNames = new String[7];
        for (int i = 0; i < 7; i++) {
            dayNames[i] = displayCalendar.getDisplayName(
                    Calendar.DAY_OF_WEEK, Calendar.SHORT, locale);
            displayCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        TextView dayName1 = (TextView) calendar
                .findViewById(Ids.calendar_day_name1);
        dayName1.setText(dayNames[0]);
        TextView dayName2 = (TextView) calendar
                .findViewById(Ids.calendar_day_name2);
        dayName2.setText(dayNames[1]);
        TextView dayName3 = (TextView) calendar
                .findViewById(Ids.calendar_day_name3);
        dayName3.setText(dayNames[2]);
        TextView dayName4 = (TextView) calendar
                .findViewById(Ids.calendar_day_name4);
        dayName4.setText(dayNames[3]);
        TextView dayName5 = (TextView) calendar
                .findViewById(Ids.calendar_day_name5);
        dayName5.setText(dayNames[4]);
        TextView dayName6 = (TextView) calendar
                .findViewById(Ids.calendar_day_name6);
        dayName6.setText(dayNames[5]);
        TextView dayName7 = (TextView) calendar
                .findViewById(Ids.calendar_day_name7);
        dayName7.setText(dayNames[6]);

        //Initiate the Grid with the dates
        daysGrid = (GridView) calendar
                .findViewById(Ids.calendar_days);
        // Takes the month and year read before the weekday loop, since that loop may have moved
        // displayCalendar into the next month.
        daysAdapter = new DayAdapter(this, getActivity(), displayMonth,
                displayYear);
        daysGrid.setAdapter(daysAdapter);

        //Add event listeners to buttons
        LinearLayout prevMonth = (LinearLayout) calendar
                .findViewById(Ids.calendar_prev_month);
        prevMonth.setOnClickListener(new PreviousMonthListener(this));

        LinearLayout nextMonth = (LinearLayout) calendar
                .findViewById(Ids.calendar_next_month);
        nextMonth.setOnClickListener(new NextMonthListener(this));

        Button okButton = (Button) calendar.findViewById(Ids.calendar_button);
        okButton.setOnClickListener(new ConfirmListener(this));

        builder.setView(calendar);
        return builder.create();
    }

    /**
     * Writes the viewed month and year from selectedDate and refreshes isOtherMonth. With
     * updateContent true it also fills the large header: separate fields when the layout has them,
     * and otherwise one formatted title.
     */
    final void updateHeader(final boolean updateContent) {
        Locale locale = getActivity().getResources().getConfiguration().locale;
        Calendar cal = newCalendar();
        cal.setTime(selectedDate);

        String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
        int intMonth = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        isOtherMonth = intMonth != todayMonth || year != todayYear;
        String strYear = String.valueOf(year);
        monthYearView.setText(month + ' ' + strYear);

        if (updateContent) {
            if ((monthView != null) && (dayView != null) && (yearView != null)) {
                String strDay = String.valueOf(cal.get(Calendar.DATE));

                String dayOfWeek = cal.getDisplayName(Calendar.DAY_OF_WEEK,
                        Calendar.LONG, locale);

                titleView.setText(dayOfWeek.toUpperCase());
                monthView.setText(month.toUpperCase());
                dayView.setText(strDay);
                yearView.setText(strYear);
            } else {
                String title = DateUtils.formatDateTime(getActivity().getApplicationContext(),
                        cal.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_ABBREV_WEEKDAY);
                titleView.setText(title);
            }
        }
    }

    /**
     * Steps from selectedDate rather than displayCalendar, which populateDays leaves on a month's
     * last day. Calendar.add rolls the year at December and clamps the day, so a 31st moved into a
     * 30-day month becomes the 30th.
     */
    final void changeMonth(boolean next) {
        final Calendar calendar = displayCalendar;
        calendar.setTime(selectedDate);

        if (next) {
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.add(Calendar.MONTH, -1);
        }
        selectedDate = calendar.getTime();
        // Only the month-year line changes; the large header keeps showing the picked day.
        updateHeader(false);

        // Month and year are read before populateDays overwrites displayCalendar.
        daysAdapter.populateDays(calendar.get(Calendar.MONTH), calendar
                .get(Calendar.YEAR));
        daysAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateHeader(true);

        if (daysAdapter != null) {
            daysAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies a DatePicker's date into selectedCalendar and shows it as the title; selectedDate and
     * the grid stay as they are.
     */
    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        if (selectedCalendar == null) {
            selectedCalendar = newCalendar();
        }

        selectedCalendar.set(Calendar.YEAR, year);
        selectedCalendar.set(Calendar.MONTH, monthOfYear);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        final Context context = getActivity().getApplicationContext();

        String title = DateUtils.formatDateTime(context, selectedCalendar
                        .getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_ABBREV_WEEKDAY);
        titleView.setText(title);
    }

    /**
     * Returns true for down, up and cancel, so the view keeps receiving the gesture; other actions
     * return false.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean processed = false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = motionEvent.getX();
                processed = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchUpX = motionEvent.getX();
                processed = true;
                // Travel above 150 pixels counts as a swipe. Down at 400 and up at 200 gives 200,
                // and because down lies right of up, the grid moves to the next month.
                float deltaX = Math.abs(touchUpX - touchDownX);
                if (deltaX > 150) {
                    // right to left swipe -- go to next month
                    if (touchDownX > touchUpX) {
                        changeMonth(true);
                    } else {
                        changeMonth(false);
                    }
                }
                break;
        }
        return processed;
    }
}
