/*
 * Shows the previous and current week as two circular graphs, each with a percentage and a
 * duration for driving, other work, availability and rest, and titles giving the week number and
 * date range. onViewCreated gathers views from the fragment and the host activity, writes
 * placeholder percentages and derives both week ranges from a locale-aware Calendar.
 * createTaskRequest binds load and refresh results to their callbacks. From the loaded records,
 * showWeeks builds one WeeklyBarSpec per category and week and calls drawGraph, which sums minutes
 * and has updateSlice write each label. Pull-to-refresh shows a spinner and calls refresh;
 * finishRefresh restores the arrow.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.commonsui.template.TemplateFormatter;
import com.obsatro.telematics.commonsui.widgets.GraphSegment;
import com.obsatro.telematics.commonsui.widgets.TTTCircularGraph;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.model.AccountType;
import com.obsatro.telematics.rdt.support.DriverState;
import com.obsatro.telematics.rdt.task.LoadWeeklyOverviewTask;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;
import com.obsatro.telematics.rdt.util.AppUtils;
import com.obsatro.business.commons.model.DriverWorkRecord;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class WeeklyOverviewFragment extends BaseRdtFragment
        implements PullToRefreshBase.OnRefreshListener
{

    /**
     * Kept only so onViewCreated can write the placeholder text; updateSlice later writes through
     * views by id.
     */
    private TextView prevDrivingPercent;
    private TextView currDrivingPercent;
    private TextView prevOtherWorkPercent;
    private TextView currOtherWorkPercent;
    private TextView prevAvailPercent;
    private TextView currAvailPercent;
    private TextView currRestPercent;
    private TextView prevRestPercent;
    /**
     * Found in the host activity, not in this fragment's view, and may be null; setLastUpdated
     * skips it then.
     */
    TextView lastRefreshView;
    ProgressBar progressBar;
    /**
     * The fragment's content view; onRefresh and WeeklyRefreshCompleteTask swap its loading
     * drawable.
     */
    PullToRefreshScrollView refreshLayout;
    /**
     * Filled by drawGraph through showWeeks; the previous week never gets a remaining-time
     * segment.
     */
    TTTCircularGraph prevWeekGraph;
    TTTCircularGraph currWeekGraph;
    /**
     * Stays true from createRequest until the first load finishes, so onResume does not start a
     * second load.
     */
    boolean pendingLoad;

    /**
     * pendingLoad starts true, so onResume does not call reloadData until the flag is set false.
     */
    public WeeklyOverviewFragment()
    {
        pendingLoad = true;
    }

    /**
     * Sums each category's record durations into its minutes. The four specs must start at zero.
     * It then sets labels and draws segments in a fixed order.
     */
    final void drawGraph(TTTCircularGraph graph, DriverState driverState, WeeklyBarSpec driving,
                         WeeklyBarSpec otherWork, WeeklyBarSpec availability, WeeklyBarSpec rest,
                         List<DriverWorkRecord> records)
    {
        for(DriverWorkRecord record : records)
        {
            long end;
            // A record with no end time is still open and counts up to now.
            if(record.endTimeInMs != null)
            {
                end = record.endTimeInMs;
            } else
            {
                end = System.currentTimeMillis();
            }
            // in minutes, as the remaining driving time that joins them
            long minutes = (end - record.startTimeInMs) / DateUtils.MINUTE_IN_MILLIS;
            // 0 means the work state has no slice in the graph
            int workMode = AccountType.workModeOf(record.workState);
            if(workMode != 0)
            {
                // workMode is one-based, so workMode - 1 indexes ModeIndexMap.indexMap. Values 1
                // to 4 pick driving, other work, availability or rest, and any other value adds
                // nothing.
                switch(ModeIndexMap.indexMap[workMode - 1])
                {
                case 1:
                    driving.minutes += minutes;
                    break;

                case 2:
                    otherWork.minutes += minutes;
                    break;

                case 3:
                    availability.minutes += minutes;
                    break;

                case 4:
                    rest.minutes += minutes;
                    break;
                }
            }
        }
        // The previous week passes a null driverState, so its total is just the four categories.
        long remainingTime = 0L;
        if(driverState != null)
        {
            remainingTime = driverState.summary.remainDrivingWeek;
        }

        // Remaining driving time takes a share of the total, so the current week's four
        // percentages add up to less than 100. Example: driving 600, other work 300, availability
        // 0, rest 2100 and remaining 3000 give a total of 6000, so 10, 5, 0 and 35 percent.
        long total = driving.minutes + otherWork.minutes + availability.minutes + rest.minutes + remainingTime;
        updateSlice(driving, total);
        updateSlice(otherWork, total);
        updateSlice(availability, total);
        updateSlice(rest, total);
        // Segments are added after reset in a fixed order: driving, other work, availability,
        // rest, then remaining time for the current week.
        graph.reset();
        graph.addSegment(new GraphSegment(driving.minutes, getResources().getColor(driving.colorId)));
        graph.addSegment(new GraphSegment(otherWork.minutes, getResources().getColor(otherWork.colorId)));
        graph.addSegment(new GraphSegment(availability.minutes, getResources().getColor(availability.colorId)));
        graph.addSegment(new GraphSegment(rest.minutes, getResources().getColor(rest.colorId)));
        // Only the current week has a driverState, so only it gets the remaining-time label and
        // segment.
        if(driverState != null)
        {
            TemplateFormatter template = TemplateFormatter.of(getString(R.string.weekOvwRemainingDrivingTimeValue));
            // remainDrivingWeek goes through the same formatOffset as the category durations.
            template.bind("hoursRDT", AppUtils.formatOffset(driverState.summary.remainDrivingWeek));
            views.setText(R.id.weekOvwCurrRemainingDrivingTime, template.format());
            graph.addSegment(new GraphSegment(driverState.summary.remainDrivingWeek, getResources().getColor(R.color.weekly_remaining_driving_time)));
        }
    }

    /**
     * Static and given the fragment. It builds new specs on each call because drawGraph adds to
     * their minutes, and it passes a null driverState for the previous week.
     */
    static void showWeeks(WeeklyOverviewFragment fragment, List previousWeekRecords, List currentWeekRecords, DriverState driverState)
    {
        WeeklyBarSpec prevDriving = new WeeklyBarSpec(fragment, R.id.weekOvwPrevDrivingPercent,
                R.id.weekOvwPrevDrivingLowIndicator,
                R.id.weekOvwPrevDrivingValue, R.color.driving);
        WeeklyBarSpec prevOtherWork = new WeeklyBarSpec(fragment, R.id.weekOvwPrevOtherWorkPercent,
                R.id.weekOvwPrevOtherWorkLowIndicator,
                R.id.weekOvwPrevOtherWorkValue, R.color.other_work);
        WeeklyBarSpec prevAvail = new WeeklyBarSpec(fragment, R.id.weekOvwPrevAvailPercent,
                R.id.weekOvwPrevAvailLowIndicator,
                R.id.weekOvwPrevAvailValue, R.color.availability);
        WeeklyBarSpec prevRest = new WeeklyBarSpec(fragment, R.id.weekOvwPrevRestPercent,
                R.id.weekOvwPrevRestLowIndicator,
                R.id.weekOvwPrevRestValue, R.color.rest_period);
        fragment.drawGraph(fragment.prevWeekGraph, null, prevDriving, prevOtherWork, prevAvail, prevRest, previousWeekRecords);
        WeeklyBarSpec currDriving = new WeeklyBarSpec(fragment, R.id.weekOvwCurrDrivingPercent,
                R.id.weekOvwCurrDrivingLowIndicator,
                R.id.weekOvwCurrDrivingValue, R.color.driving);
        WeeklyBarSpec currOtherWork = new WeeklyBarSpec(fragment, R.id.weekOvwCurrOtherWorkPercent,
                R.id.weekOvwCurrOtherWorkLowIndicator,
                R.id.weekOvwCurrOtherWorkValue, R.color.other_work);
        WeeklyBarSpec currAvail = new WeeklyBarSpec(fragment, R.id.weekOvwCurrAvailPercent,
                R.id.weekOvwCurrAvailLowIndicator,
                R.id.weekOvwCurrAvailValue, R.color.availability);
        WeeklyBarSpec currRest = new WeeklyBarSpec(fragment, R.id.weekOvwCurrRestPercent,
                R.id.weekOvwCurrRestLowIndicator,
                R.id.weekOvwCurrRestValue, R.color.rest_period);
        fragment.drawGraph(fragment.currWeekGraph, driverState, currDriving, currOtherWork, currAvail, currRest, currentWeekRecords);
    }

    private void updateSlice(WeeklyBarSpec spec, long total)
    {
        // Share of the total as a float percent. With a total of 0 the division gives NaN, which
        // fails both comparisons below and ends as 0 through the int casts.
        float percent = (float) (spec.minutes * 100D / total);
        // Shares strictly between 0 and 1 become 1 with the low indicator shown; all others are
        // floored. Example with a total of 3000: 20 minutes is 0.67 and shows 1, 450 is 15.0 and
        // shows 15, 1499 is 49.97 and shows 49, and 0 shows 0 with the indicator hidden.
        if(!(percent < 1.0F && percent > 0.0F))
        {
            percent = (int)Math.floor(percent);
            if(spec.lowIndicatorId != 0)
            {
                // An id of 0 means there is no low indicator view.
                views.setInvisible(spec.lowIndicatorId);
            }
        } else
        {
            // Shares below one percent are shown as 1 with the low indicator
            percent = 1.0F;
            if(spec.lowIndicatorId != 0)
            {
                views.setVisible(spec.lowIndicatorId);
            }
        }
        views.setText(spec.percentId, String.valueOf((int)percent));
        // The duration label comes from the spec's raw minutes, not from the rounded percent.
        views.setText(spec.valueId, AppUtils.formatOffset(spec.minutes));
    }

    public static WeeklyOverviewFragment newInstance()
    {
        return new WeeklyOverviewFragment();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        ((HomeScreenActivity)host.getHostActivity()).setActionBarTitle(R.layout.action_bar_with_menu_title);
        TextView textView = (TextView)((HomeScreenActivity)host.getHostActivity()).findViewById(R.id.actionBarTitle);
        if(textView != null)
        {
            textView.setText(R.string.weekOvwBarTitle);
        }
        // progressBar, lastRefresh and the menu button come from the host activity, which must be
        // a HomeScreenActivity.
        progressBar = (ProgressBar)((HomeScreenActivity)host.getHostActivity()).findViewById(R.id.progressBar);
        ((HomeScreenActivity)host.getHostActivity()).checkDrawerItem(4);
        lastRefreshView = (TextView)((HomeScreenActivity)host.getHostActivity()).findViewById(R.id.lastRefresh);
        refreshLayout = (PullToRefreshScrollView)views.findView(R.id.content);
        // Pull gestures on the content call onRefresh below.
        refreshLayout.setOnRefreshListener(this);
        prevDrivingPercent = (TextView)view.findViewById(R.id.weekOvwPrevDrivingPercent);
        prevOtherWorkPercent = (TextView)view.findViewById(R.id.weekOvwPrevOtherWorkPercent);
        prevAvailPercent = (TextView)view.findViewById(R.id.weekOvwPrevAvailPercent);
        prevRestPercent = (TextView)view.findViewById(R.id.weekOvwPrevRestPercent);
        currDrivingPercent = (TextView)view.findViewById(R.id.weekOvwCurrDrivingPercent);
        currOtherWorkPercent = (TextView)view.findViewById(R.id.weekOvwCurrOtherWorkPercent);
        currAvailPercent = (TextView)view.findViewById(R.id.weekOvwCurrAvailPercent);
        currRestPercent = (TextView)view.findViewById(R.id.weekOvwCurrRestPercent);
        prevWeekGraph = (TTTCircularGraph)view.findViewById(R.id.graphPreviousWeek);
        currWeekGraph = (TTTCircularGraph)view.findViewById(R.id.graphCurrentWeek);
        ((ImageButton)((HomeScreenActivity)host.getHostActivity()).findViewById(R.id.actionBarMenu)).setOnClickListener(new WeeklyOverviewMenuClickListener(this));
        // Each percent label starts as a dash in front of the weekOvwPercent string, parsed as
        // HTML, until updateSlice writes a number.
        prevDrivingPercent.setText(Html.fromHtml("-" + getString(R.string.weekOvwPercent)));
        prevOtherWorkPercent.setText(Html.fromHtml("-" + getString(R.string.weekOvwPercent)));
        prevAvailPercent.setText(Html.fromHtml("-" + getString(R.string.weekOvwPercent)));
        prevRestPercent.setText(Html.fromHtml("-" + getString(R.string.weekOvwPercent)));
        currDrivingPercent.setText(Html.fromHtml("-" + getString(R.string.weekOvwPercent)));
        currOtherWorkPercent.setText(Html.fromHtml("-" + getString(R.string.weekOvwPercent)));
        currAvailPercent.setText(Html.fromHtml("-" + getString(R.string.weekOvwPercent)));
        currRestPercent.setText(Html.fromHtml("-" + getString(R.string.weekOvwPercent)));
        // The first day of the week depends on the locale.
        Calendar calendar = Calendar.getInstance(AppUtils.getLocale(getActivity()));
        // The current week number is read before the calendar is moved.
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        // With Monday as the first day and today a Wednesday, this gives this Monday; then +6
        // gives this Sunday, -7 the previous Sunday and -6 the previous Monday. The time of day is
        // kept, but only MMM dd is shown.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        Date currentWeekStart = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        Date currentWeekEnd = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        Date previousWeekEnd = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        Date previousWeekStart = calendar.getTime();
        // Read after the calendar has moved to the previous week's first day, so it gives that
        // week's number.
        int previousWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        TemplateFormatter template = TemplateFormatter.of(getString(R.string.weekOvwPreviousWeekTitle));
        // The placeholders weekNumber, fromDay and toDay fill the week title; the current week
        // uses the same three.
        template.bind("weekNumber", previousWeek).bind("fromDay", AppUtils.formatTime(previousWeekStart.getTime(), "MMM dd")).bind("toDay", AppUtils.formatTime(previousWeekEnd.getTime(), "MMM dd"));
        views.setText(R.id.previousWeekText, template.format());
        template = TemplateFormatter.of(getString(R.string.weekOvwCurrentWeekTitle));
        template.bind("weekNumber", currentWeek).bind("fromDay", AppUtils.formatTime(currentWeekStart.getTime(), "MMM dd")).bind("toDay", AppUtils.formatTime(currentWeekEnd.getTime(), "MMM dd"));
        views.setText(R.id.currentWeekText, template.format());
    }

    @Override
    public final TaskRequest createTaskRequest()
    {
        // Marks a load as pending so onResume does not reload again.
        pendingLoad = true;
        // Load results go to WeeklyOverviewCallback and RefreshTask results go to
        // WeeklySyncCallback.
        return new TaskRequest(this, new LoadWeeklyOverviewTask(getActivity()), new TaskBinding(LoadWeeklyOverviewTask.class, new WeeklyOverviewCallback(this)), new TaskBinding(RefreshTask.class, new WeeklySyncCallback(this)));
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_weekly_overview;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The last-refresh label is updated on every resume, whether or not a load is pending.
        setLastUpdated(lastRefreshView, refreshLayout);
        if(!pendingLoad)
        {
            reloadData();
        }
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView)
    {
        // Shows the spinner while the refresh runs. WeeklyRefreshCompleteTask puts the arrow back.
        refreshLayout.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(R.drawable.ic_refresh_spinner));
        refresh();
    }

    /**
     * Runs a new LoadWeeklyOverviewTask on the service executor, the same task type bound in
     * createTaskRequest. It is reached from refresh, refreshIfStale and onResume.
     */
    @Override
    protected final void reloadData()
    {
        ((RDTService)service).executor.execute(new LoadWeeklyOverviewTask(getActivity()), this);
    }

    /**
     * Ends a pull-to-refresh; the drawable swap and completion run through runOnActivity as a
     * WeeklyRefreshCompleteTask.
     */
    final void finishRefresh()
    {
        runOnActivity(new WeeklyRefreshCompleteTask(this));
    }
}
