package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.text.Html;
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
import com.obsatro.telematics.rdt.model.AccountType;
import com.obsatro.telematics.rdt.support.DriverState;
import com.obsatro.telematics.rdt.task.LoadWeeklyOverviewTask;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;
import com.obsatro.telematics.rdt.util.AppUtils;
import com.obsatro.business.commons.model.DriverWorkRecord;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the previous and current week as circular graphs, with percentage and duration labels for
 * each work category.
 */
public final class WeeklyOverviewFragment extends BaseRdtFragment
        implements PullToRefreshBase.OnRefreshListener
{

    private TextView prevDrivingPercent;
    private TextView currDrivingPercent;
    private TextView prevOtherWorkPercent;
    private TextView currOtherWorkPercent;
    private TextView prevAvailPercent;
    private TextView currAvailPercent;
    private TextView currRestPercent;
    private TextView prevRestPercent;
    TextView lastRefreshView;
    ProgressBar progressBar;
    PullToRefreshScrollView refreshLayout;
    TTTCircularGraph prevWeekGraph;
    TTTCircularGraph currWeekGraph;
    /**
     * Stays true from createRequest until the first load finishes, so m() does not start a second
     * load.
     */
    boolean pendingLoad;

    public WeeklyOverviewFragment()
    {
        pendingLoad = true;
    }

    /**
     * Sums each category's record durations into lastUpdated, which serves as a time accumulator.
     * The four specs must start at zero. It then sets labels and draws segments in a fixed order.
     */
    final void drawGraph(TTTCircularGraph tttcirculargraph, DriverState driverstate, WeeklyBarSpec weeklybarspec,
                         WeeklyBarSpec weeklybarspec1, WeeklyBarSpec weeklybarspec2, WeeklyBarSpec weeklybarspec3,
                         List list)
    {
        Iterator iterator = list.iterator();
        do
        {
            if(!iterator.hasNext())
            {
                break;
            }
            DriverWorkRecord driverworkrecord = (DriverWorkRecord)iterator.next();
            long l;
            if(driverworkrecord.endTimeInMs != null)
            {
                l = driverworkrecord.endTimeInMs.longValue();
            } else
            {
                // A record with no end is still ongoing, so it counts up to now.
                l = System.currentTimeMillis();
            }
            // in minutes, as the remaining driving time that joins them
            l = (l - driverworkrecord.startTimeInMs) / 60000L;
            // 0 means the work state has no slice in the graph
            int workMode = AccountType.workModeOf(driverworkrecord.workState);
            if(workMode != 0)
            {
                // indexMap turns a work mode into a category from 1 to 4. Any other value adds
                // nothing.
                switch(ModeIndexMap.indexMap[workMode - 1])
                {
                case 1:
                    weeklybarspec.lastUpdated = weeklybarspec.lastUpdated + l;
                    break;

                case 2:
                    weeklybarspec1.lastUpdated = weeklybarspec1.lastUpdated + l;
                    break;

                case 3:
                    weeklybarspec2.lastUpdated = weeklybarspec2.lastUpdated + l;
                    break;

                case 4:
                    weeklybarspec3.lastUpdated = weeklybarspec3.lastUpdated + l;
                    break;
                }
            }
        } while(true);
        long remainingTime = 0L;
        if(driverstate != null)
        {
            // Remaining driving time only applies to the current week. It is part of the total, so
            // it shrinks the percentages.
            remainingTime = (long) driverstate.summary.remainDrivingWeek.intValue();
        }

        // If every duration is 0, the total is 0 and each percentage becomes NaN, which then
        // prints as 0.
        long l1 = weeklybarspec.lastUpdated + weeklybarspec1.lastUpdated + weeklybarspec2.lastUpdated + weeklybarspec3.lastUpdated + remainingTime;
        updateSlice(weeklybarspec, l1);
        updateSlice(weeklybarspec1, l1);
        updateSlice(weeklybarspec2, l1);
        updateSlice(weeklybarspec3, l1);
        tttcirculargraph.reset();
        tttcirculargraph.addSegment(new GraphSegment(weeklybarspec.lastUpdated, getResources().getColor(weeklybarspec.rowEnd)));
        tttcirculargraph.addSegment(new GraphSegment(weeklybarspec1.lastUpdated, getResources().getColor(weeklybarspec1.rowEnd)));
        tttcirculargraph.addSegment(new GraphSegment(weeklybarspec2.lastUpdated, getResources().getColor(weeklybarspec2.rowEnd)));
        tttcirculargraph.addSegment(new GraphSegment(weeklybarspec3.lastUpdated, getResources().getColor(weeklybarspec3.rowEnd)));
        if(driverstate != null)
        {
            TemplateFormatter templateformatter = TemplateFormatter.of(getString(com.obsatro.telematics.rdt.R.string.weekOvwRemainingDrivingTimeValue));
            templateformatter.bind("hoursRDT", AppUtils.formatOffset(driverstate.summary.remainDrivingWeek.intValue()));
            views.setText(com.obsatro.telematics.rdt.R.id.weekOvwCurrRemainingDrivingTime, templateformatter.format());
            // The remaining time segment is drawn after the four categories.
            tttcirculargraph.addSegment(new GraphSegment(driverstate.summary.remainDrivingWeek.intValue(), getResources().getColor(com.obsatro.telematics.rdt.R.color.weekly_remaining_driving_time)));
        }
    }

    static void showWeeks(WeeklyOverviewFragment fragment, List previousWeekRecords, List currentWeekRecords, DriverState driverState)
    {
        WeeklyBarSpec prevDriving = new WeeklyBarSpec(fragment, com.obsatro.telematics.rdt.R.id.weekOvwPrevDrivingPercent,
                com.obsatro.telematics.rdt.R.id.weekOvwPrevDrivingLowIndicator,
                com.obsatro.telematics.rdt.R.id.weekOvwPrevDrivingValue, com.obsatro.telematics.rdt.R.color.driving);
        WeeklyBarSpec prevOtherWork = new WeeklyBarSpec(fragment, com.obsatro.telematics.rdt.R.id.weekOvwPrevOtherWorkPercent,
                com.obsatro.telematics.rdt.R.id.weekOvwPrevOtherWorkLowIndicator,
                com.obsatro.telematics.rdt.R.id.weekOvwPrevOtherWorkValue, com.obsatro.telematics.rdt.R.color.other_work);
        WeeklyBarSpec prevAvail = new WeeklyBarSpec(fragment, com.obsatro.telematics.rdt.R.id.weekOvwPrevAvailPercent,
                com.obsatro.telematics.rdt.R.id.weekOvwPrevAvailLowIndicator,
                com.obsatro.telematics.rdt.R.id.weekOvwPrevAvailValue, com.obsatro.telematics.rdt.R.color.availability);
        WeeklyBarSpec prevRest = new WeeklyBarSpec(fragment, com.obsatro.telematics.rdt.R.id.weekOvwPrevRestPercent,
                com.obsatro.telematics.rdt.R.id.weekOvwPrevRestLowIndicator,
                com.obsatro.telematics.rdt.R.id.weekOvwPrevRestValue, com.obsatro.telematics.rdt.R.color.rest_period);
        // The previous week gets no driver state, so it shows no remaining time segment.
        fragment.drawGraph(fragment.prevWeekGraph, null, prevDriving, prevOtherWork, prevAvail, prevRest, previousWeekRecords);
        WeeklyBarSpec currDriving = new WeeklyBarSpec(fragment, com.obsatro.telematics.rdt.R.id.weekOvwCurrDrivingPercent,
                com.obsatro.telematics.rdt.R.id.weekOvwCurrDrivingLowIndicator,
                com.obsatro.telematics.rdt.R.id.weekOvwCurrDrivingValue, com.obsatro.telematics.rdt.R.color.driving);
        WeeklyBarSpec currOtherWork = new WeeklyBarSpec(fragment, com.obsatro.telematics.rdt.R.id.weekOvwCurrOtherWorkPercent,
                com.obsatro.telematics.rdt.R.id.weekOvwCurrOtherWorkLowIndicator,
                com.obsatro.telematics.rdt.R.id.weekOvwCurrOtherWorkValue, com.obsatro.telematics.rdt.R.color.other_work);
        WeeklyBarSpec currAvail = new WeeklyBarSpec(fragment, com.obsatro.telematics.rdt.R.id.weekOvwCurrAvailPercent,
                com.obsatro.telematics.rdt.R.id.weekOvwCurrAvailLowIndicator,
                com.obsatro.telematics.rdt.R.id.weekOvwCurrAvailValue, com.obsatro.telematics.rdt.R.color.availability);
        WeeklyBarSpec currRest = new WeeklyBarSpec(fragment, com.obsatro.telematics.rdt.R.id.weekOvwCurrRestPercent,
                com.obsatro.telematics.rdt.R.id.weekOvwCurrRestLowIndicator,
                com.obsatro.telematics.rdt.R.id.weekOvwCurrRestValue, com.obsatro.telematics.rdt.R.color.rest_period);
        fragment.drawGraph(fragment.currWeekGraph, driverState, currDriving, currOtherWork, currAvail, currRest, currentWeekRecords);
    }

    /**
     * Sets the whole percentage of the total, for example 2h out of 8h gives 25. It also sets the
     * duration text and toggles the low indicator.
     */
    private void updateSlice(WeeklyBarSpec weeklybarspec, long l)
    {
        float f = (float)(((double)weeklybarspec.lastUpdated * 100D) / (double)l);
        boolean flag;
        if(f < 1.0F && f > 0.0F)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        if(!flag)
        {
            // Truncates, so 33.9 is shown as 33.
            f = (int)Math.floor(f);
            if(weeklybarspec.columnEnd != 0)
            {
                // A column end of 0 means there is no low indicator view.
                views.setInvisible(new int[] {
                    weeklybarspec.columnEnd
                });
            }
        } else
        {
            // Shares below one percent are shown as 1 with the low indicator
            f = 1.0F;
            if(weeklybarspec.columnEnd != 0)
            {
                views.setVisible(weeklybarspec.columnEnd);
            }
        }
        views.setText(weeklybarspec.columnStart, String.valueOf((int)f));
        views.setText(weeklybarspec.rowStart, AppUtils.formatOffset(weeklybarspec.lastUpdated));
    }

    /**
     * Always returns false, so it can be used in a return statement.
     */
    static boolean clearPendingLoad(WeeklyOverviewFragment fragment)
    {
        fragment.pendingLoad = false;
        return false;
    }

    public static WeeklyOverviewFragment newInstance()
    {
        return new WeeklyOverviewFragment();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        ((HomeScreenActivity)host.getHostActivity()).setActionBarTitle(Integer.valueOf(com.obsatro.telematics.rdt.R.layout.action_bar_with_menu_title));
        TextView textView = (TextView)((HomeScreenActivity)host.getHostActivity()).findViewById(com.obsatro.telematics.rdt.R.id.actionBarTitle);
        if(textView != null)
        {
            textView.setText(com.obsatro.telematics.rdt.R.string.weekOvwBarTitle);
        }
        progressBar = (ProgressBar)((HomeScreenActivity)host.getHostActivity()).findViewById(com.obsatro.telematics.rdt.R.id.progressBar);
        ((HomeScreenActivity)host.getHostActivity()).checkDrawerItem(4);
        lastRefreshView = (TextView)((HomeScreenActivity)host.getHostActivity()).findViewById(com.obsatro.telematics.rdt.R.id.lastRefresh);
        refreshLayout = (PullToRefreshScrollView)views.findView(com.obsatro.telematics.rdt.R.id.content);
        refreshLayout.setOnRefreshListener(this);
        prevDrivingPercent = (TextView)view.findViewById(com.obsatro.telematics.rdt.R.id.weekOvwPrevDrivingPercent);
        prevOtherWorkPercent = (TextView)view.findViewById(com.obsatro.telematics.rdt.R.id.weekOvwPrevOtherWorkPercent);
        prevAvailPercent = (TextView)view.findViewById(com.obsatro.telematics.rdt.R.id.weekOvwPrevAvailPercent);
        prevRestPercent = (TextView)view.findViewById(com.obsatro.telematics.rdt.R.id.weekOvwPrevRestPercent);
        currDrivingPercent = (TextView)view.findViewById(com.obsatro.telematics.rdt.R.id.weekOvwCurrDrivingPercent);
        currOtherWorkPercent = (TextView)view.findViewById(com.obsatro.telematics.rdt.R.id.weekOvwCurrOtherWorkPercent);
        currAvailPercent = (TextView)view.findViewById(com.obsatro.telematics.rdt.R.id.weekOvwCurrAvailPercent);
        currRestPercent = (TextView)view.findViewById(com.obsatro.telematics.rdt.R.id.weekOvwCurrRestPercent);
        prevWeekGraph = (TTTCircularGraph)view.findViewById(com.obsatro.telematics.rdt.R.id.graphPreviousWeek);
        currWeekGraph = (TTTCircularGraph)view.findViewById(com.obsatro.telematics.rdt.R.id.graphCurrentWeek);
        ((ImageButton)((HomeScreenActivity)host.getHostActivity()).findViewById(com.obsatro.telematics.rdt.R.id.actionBarMenu)).setOnClickListener(new WeeklyOverviewMenuClickListener(this));
        prevDrivingPercent.setText(Html.fromHtml("-" + getString(com.obsatro.telematics.rdt.R.string.weekOvwPercent)));
        prevOtherWorkPercent.setText(Html.fromHtml("-" + getString(com.obsatro.telematics.rdt.R.string.weekOvwPercent)));
        prevAvailPercent.setText(Html.fromHtml("-" + getString(com.obsatro.telematics.rdt.R.string.weekOvwPercent)));
        prevRestPercent.setText(Html.fromHtml("-" + getString(com.obsatro.telematics.rdt.R.string.weekOvwPercent)));
        currDrivingPercent.setText(Html.fromHtml("-" + getString(com.obsatro.telematics.rdt.R.string.weekOvwPercent)));
        currOtherWorkPercent.setText(Html.fromHtml("-" + getString(com.obsatro.telematics.rdt.R.string.weekOvwPercent)));
        currAvailPercent.setText(Html.fromHtml("-" + getString(com.obsatro.telematics.rdt.R.string.weekOvwPercent)));
        currRestPercent.setText(Html.fromHtml("-" + getString(com.obsatro.telematics.rdt.R.string.weekOvwPercent)));
        // Calendar field 3 is WEEK_OF_YEAR, 7 is DAY_OF_WEEK and 6 is DAY_OF_YEAR. The first day
        // of the week depends on the locale.
        Calendar calendar = Calendar.getInstance(AppUtils.getLocale(getActivity()));
        int i = calendar.get(3);
        calendar.set(7, calendar.getFirstDayOfWeek());
        Date currentWeekStart = calendar.getTime();
        // Steps from the current week's first day: +6 gives its last day, -7 gives the previous
        // week's last day, and a further -6 gives the previous week's first day.
        calendar.add(6, 6);
        Date currentWeekEnd = calendar.getTime();
        calendar.add(6, -7);
        Date date = calendar.getTime();
        calendar.add(6, -6);
        Date previousWeekStart = calendar.getTime();
        int j = calendar.get(3);
        TemplateFormatter templateformatter = TemplateFormatter.of(getString(com.obsatro.telematics.rdt.R.string.weekOvwPreviousWeekTitle));
        templateformatter.bind("weekNumber", Integer.valueOf(j)).bind("fromDay", AppUtils.formatTime(previousWeekStart.getTime(), "MMM dd")).bind("toDay", AppUtils.formatTime(date.getTime(), "MMM dd"));
        views.setText(com.obsatro.telematics.rdt.R.id.previousWeekText, templateformatter.format());
        templateformatter = TemplateFormatter.of(getString(com.obsatro.telematics.rdt.R.string.weekOvwCurrentWeekTitle));
        templateformatter.bind("weekNumber", Integer.valueOf(i)).bind("fromDay", AppUtils.formatTime(currentWeekStart.getTime(), "MMM dd")).bind("toDay", AppUtils.formatTime(currentWeekEnd.getTime(), "MMM dd"));
        views.setText(com.obsatro.telematics.rdt.R.id.currentWeekText, templateformatter.format());
    }

    @Override
    public final TaskRequest createTaskRequest()
    {
        // Marks a load as pending so m() does not reload again.
        pendingLoad = true;
        LoadWeeklyOverviewTask loadweeklyoverviewtask = new LoadWeeklyOverviewTask(getActivity());
        // The first binding receives weekly data and the second receives refresh results.
        TaskRequest request = new TaskRequest(this, loadweeklyoverviewtask, new TaskBinding(LoadWeeklyOverviewTask.class, new WeeklyOverviewCallback(this)), new TaskBinding(RefreshTask.class, new WeeklySyncCallback(this)));
        return request;
    }

    @Override
    public final int getLayoutId()
    {
        return com.obsatro.telematics.rdt.R.layout.fragment_weekly_overview;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        setLastUpdated(lastRefreshView, refreshLayout);
        // Reloads on resume only once the initial load is done.
        if(!pendingLoad)
        {
            reloadData();
        }
    }

    @Override
    public final void onRefresh(PullToRefreshBase pulltorefreshbase)
    {
        // Shows the spinner while the refresh runs. WeeklyRefreshCompleteTask puts the arrow back.
        refreshLayout.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(com.obsatro.telematics.rdt.R.drawable.ic_refresh_spinner));
        refresh();
    }

    @Override
    protected final void reloadData()
    {
        LoadWeeklyOverviewTask loadweeklyoverviewtask = new LoadWeeklyOverviewTask(getActivity());
        ((RDTService)service).executor.execute(loadweeklyoverviewtask, this);
    }

    /**
     * Stops the pull-to-refresh indicator on the UI thread.
     */
    final void finishRefresh()
    {
        runOnActivity(new WeeklyRefreshCompleteTask(this));
    }
}
