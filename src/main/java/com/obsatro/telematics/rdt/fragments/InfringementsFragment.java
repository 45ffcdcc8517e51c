/*
 * Shows the driver's infringement counts and list, counted from AppUtils.getLastWeekStart, with
 * pull-to-refresh. createTaskRequest binds two task types: LoadExceptionsTask results go to
 * InfringementsCallback, which draws them through InfringementsUpdateTask, while RefreshTask
 * status and results go to SyncStatusCallback. SyncStatusCallback drives the progress bar and
 * calls reloadData when a sync reports new data. The firstLoad flag, shared with
 * InfringementsUpdateTask, separates the first load, which calls refreshIfStale, from later
 * reloads, which end the pull-to-refresh through onRefreshDone.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.task.LoadExceptionsTask;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;
import com.obsatro.telematics.rdt.util.AppUtils;

public final class InfringementsFragment extends BaseRdtFragment implements PullToRefreshBase.OnRefreshListener
{
    /**
     * Set true by each createTaskRequest and cleared by InfringementsUpdateTask after the first
     * list is shown; while it is true, onResume does not reload.
     */
    boolean firstLoad = true;
    /**
     * Activity-level progress bar, shown and hidden by InfringementsSyncProgressTask.
     */
    ProgressBar progressBar;
    TextView lastRefreshView;
    PullToRefreshScrollView pullToRefresh;

    public static InfringementsFragment newInstance()
    {
        return new InfringementsFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((HomeScreenActivity) host.getActivity()).setActionBarTitle(R.layout.action_bar_with_menu_title);
        TextView titleTextView =
                (TextView) ((HomeScreenActivity) host.getActivity()).findViewById(R.id.actionBarTitle);
        if (titleTextView != null)
        {
            titleTextView.setText(R.string.infringementsBarTitle);
        }
        progressBar = (ProgressBar) (
                (HomeScreenActivity) host.getActivity()).findViewById(R.id.progressBar);
        ((HomeScreenActivity) host.getActivity()).checkDrawerItem(2);

        lastRefreshView = (TextView) view.findViewById(R.id.lastRefresh);
        pullToRefresh = (PullToRefreshScrollView) viewHelper.findView(R.id.content);
        pullToRefresh.setOnRefreshListener(this);
        // Setup the menu
        View menuView = ((HomeScreenActivity) host.getActivity()).findViewById(R.id.actionBarMenu);
        ImageButton menuImageButton = (ImageButton) menuView;
        menuImageButton.setOnClickListener(new InfringementsMenuClickListener(this));
    }

    @Override
    public TaskRequest createTaskRequest()
    {
        firstLoad = true;
        // The start date is taken from the activity's locale, the same way reloadData computes it,
        // so both loads cover the same range.
        LoadExceptionsTask task = new LoadExceptionsTask(AppUtils.getLastWeekStart(AppUtils.getLocale(getActivity())));
        return new TaskRequest(this, task,
                new TaskBinding(LoadExceptionsTask.class, new InfringementsCallback(this)),
                new TaskBinding(RefreshTask.class, new SyncStatusCallback(this))
        );
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_infringements;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setLastUpdated(lastRefreshView, pullToRefresh);
        // Reloads only after the first list has arrived; until then firstLoad is still true.
        if (!firstLoad)
        {
            reloadData();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView)
    {
        // The spinner drawable set here is swapped back to the arrow by RefreshDoneCallback when
        // the refresh ends.
        pullToRefresh.getLoadingLayoutProxy()
                .setLoadingDrawable(getResources().getDrawable(R.drawable.ic_refresh_spinner));
        refresh();
    }

    @Override
    protected void reloadData()
    {
        LoadExceptionsTask task = new LoadExceptionsTask(AppUtils.getLastWeekStart(AppUtils.getLocale(getActivity())));
        ((RDTService) service).executor.execute(task, this);
    }

    void onRefreshDone()
    {
        runOnActivity(new RefreshDoneCallback(this));
    }
}
