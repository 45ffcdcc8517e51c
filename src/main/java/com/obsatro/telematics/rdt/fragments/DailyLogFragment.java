/*
 * Shows one day's working times as a list and as a graph, read from the service's local
 * working-time store. The day is counted back from today by the host activity's position. The
 * calendar dialog picks a date, onActivityResult turns it into days back, and reloadData() reads
 * the records from that midnight up to the next. Only RefreshTask runs reach the sync callback,
 * which reloads the day when one reports an update. reloadData() returns early until the service
 * is bound, so the first real load comes from onTasksReady.
 */
package com.obsatro.telematics.rdt.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.commonsui.calendar.CalendarDialogFragment;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;
import com.obsatro.telematics.rdt.ui.HistoryListAdapter;
import com.obsatro.telematics.rdt.ui.RDTGraph;
import com.obsatro.telematics.rdt.util.AppUtils;
import java.util.Calendar;
import java.util.List;

/**
 * The daily log: one day's working times as a list and as a 24-hour graph. The day is today less
 * the host's position, picked with the calendar among the synced days.
 */
public final class DailyLogFragment extends BaseRdtFragment implements PullToRefreshBase.OnRefreshListener {

    /**
     * A nominal day; a day across a clock change is an hour longer or shorter, so differences made
     * with it are rounded below.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    View syncIndicator;

    public static DailyLogFragment newInstance() {
        return new DailyLogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_log;
    }

    @Override
    public TaskRequest createTaskRequest() {
        // There is no first task, and bindings match the exact task class, so subclasses of
        // RefreshTask don't reach the callback.
        return new TaskRequest(this, null, new TaskBinding(RefreshTask.class, new DailyLogSyncCallback(this)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action bar and the drawer belong to the host, which must be a HomeScreenActivity for
        // this cast to succeed.
        final HomeScreenActivity activity = (HomeScreenActivity) host.getActivity();
        activity.setActionBarTitle(R.layout.action_bar_with_calendar);
        ((TextView) activity.findViewById(R.id.actionBarTitle)).setText(R.string.menu_daily_log);
        activity.findViewById(R.id.actionBarMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toggleDrawer();
            }
        });
        activity.findViewById(R.id.actionCalendarButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar();
            }
        });
        activity.checkDrawerItem(3);
        syncIndicator = views.findView(R.id.syncIndicator);
        ((PullToRefreshBase) views.findView(R.id.content)).setOnRefreshListener(this);
        setBannerVisible(new DriverPrefs(activity).hintDailyLog, R.id.daily_log_hint_layout,
                R.id.daily_log_hint_cross, "rdt.hint_daily_log");
    }

    /**
     * The first load happens once the service is available, because earlier calls to reloadData()
     * return at once.
     */
    @Override
    public void onTasksReady() {
        reloadData();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        forceRefresh();
    }

    /** Midnight of the day that lies the given days before today. */
    private static Calendar midnight(int daysBack) {
        // Time fields are cleared before the subtraction so the result is local midnight; add
        // rolls month and year, so two days back from a month's 1st lands on that prior month's
        // second-to-last day.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        return day;
    }

    /** Midnight of the day on show. */
    private Calendar shownDay() {
        // The host must implement DailyLogHost; position 0 is today and 1 is yesterday.
        return midnight(((DailyLogHost) getActivity()).getCurrentPosition());
    }

    /** Offers the synced days, from the start of last week to now, with the shown one picked. */
    final void showCalendar() {
        Bundle args = new Bundle();
        args.putLong("minDate", AppUtils.getLastWeekStart(AppUtils.getLocale(getActivity())));
        args.putLong("maxDate", System.currentTimeMillis());
        // The preselected date is the local midnight of the day on show.
        args.putLong("selectedDate", shownDay().getTimeInMillis());
        CalendarDialogFragment calendar = new CalendarDialogFragment();
        calendar.setArguments(args);
        calendar.setTargetFragment(this, 0);
        calendar.show(getFragmentManager(), "calendar");
    }

    /** The day picked in the calendar becomes the host's position, counted back from today. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Starting from today's midnight means set() changes only the date fields and the time
        // stays 00:00:00.000; set() reads the month as zero-based, as Calendar does.
        Calendar picked = midnight(0);
        picked.set(data.getIntExtra("year", 0), data.getIntExtra("month", 0), data.getIntExtra("day", 0));
        // Rounding absorbs a clock-change hour: two midnights 23 hours apart are 0.958 days, which
        // rounds to 1.
        long today = midnight(0).getTimeInMillis();
        ((DailyLogHost) getActivity()).onDaySelected((int) Math.round((today - picked.getTimeInMillis()) / (double) DAY));
        // The position has changed, so the list, graph and subtitle are refilled for the new day.
        reloadData();
    }

    @Override
    protected void reloadData() {
        // With no bound service, or after the fragment has left its activity, there is nothing to
        // load into.
        if (service == null || getActivity() == null) {
            return;
        }
        Calendar day = shownDay();
        long start = day.getTimeInMillis();
        TextView subTitle = (TextView) getActivity().findViewById(R.id.actionBarSubTitle);
        if (subTitle != null) {
            subTitle.setText(AppUtils.formatTime(start, "EE, MMM dd"));
        }
        // The end is the next midnight rather than start plus DAY, so a 23- or 25-hour day is
        // covered whole; the store query stops one millisecond before it, while the graph gets
        // that midnight itself.
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Only the records of the current driver, taken from the driver preferences, are loaded.
        List records = ((RDTService) service).repositories.workingTimeDao
                .findInRange(new DriverPrefs(getActivity()).currentDriverKey, start, day.getTimeInMillis() - 1);
        ((ListView) views.findView(R.id.dailyLogList)).setAdapter(new HistoryListAdapter(getActivity(), records));
        ((RDTGraph) views.findView(R.id.dailyLogGraph)).setWorkingTimes(records, start, day.getTimeInMillis());
    }
}
