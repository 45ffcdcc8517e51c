package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.LoadDriverStateTask;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;

/**
 * Shows the driver's registered driving and rest exceptions, refreshable by pulling the scroll
 * view down.
 */
public final class ExceptionsFragment extends BaseRdtFragment
    implements PullToRefreshBase.OnRefreshListener
{

    boolean refreshing;
    TextView lastRefreshText;
    PullToRefreshScrollView scrollView;
    ProgressBar progressBar;

    public ExceptionsFragment()
    {
        // Starts true so the first result triggers a staleness check instead of just ending a
        // refresh.
        refreshing = true;
    }

    public static ExceptionsFragment newInstance()
    {
        return new ExceptionsFragment();
    }

    @Override
    public final TaskRequest createTaskRequest()
    {
        refreshing = true;
        LoadDriverStateTask loaddriverstatetask = new LoadDriverStateTask();
        // Loads the driver state and also maps sync results to their own listener so
        // pull-to-refresh completes.
        return new TaskRequest(this, loaddriverstatetask, new TaskBinding(LoadDriverStateTask.class, new ExceptionsDataListener(this)), new TaskBinding(RefreshTask.class, new SyncListener(this)));
    }

    final void finishRefresh()
    {
        // Posted to the UI thread because results arrive from background tasks.
        runOnActivity(new ExceptionsRefreshTask(this));
    }

    @Override
    public final int getLayoutId()
    {
        return com.obsatro.telematics.rdt.R.layout.fragment_exceptions;
    }

    @Override
    public final void onRefresh(PullToRefreshBase pulltorefreshbase)
    {
        // The spinner drawable replaces the down arrow while loading; ExceptionsRefreshTask
        // restores the arrow.
        scrollView.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(com.obsatro.telematics.rdt.R.drawable.ic_refresh_spinner));
        refresh();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        setLastUpdated(lastRefreshText, scrollView);
        // Skips reloading while the first load is still pending, avoiding a duplicate request.
        if(!refreshing)
            reloadData();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        ((HomeScreenActivity)host.getActivity()).setActionBarTitle(Integer.valueOf(com.obsatro.telematics.rdt.R.layout.action_bar_with_menu_title));
        TextView textview = (TextView)((HomeScreenActivity)host.getActivity()).findViewById(com.obsatro.telematics.rdt.R.id.actionBarTitle);
        if(textview != null)
            textview.setText(com.obsatro.telematics.rdt.R.string.exceptionsBarTitle);
        progressBar = (ProgressBar)((HomeScreenActivity)host.getActivity()).findViewById(com.obsatro.telematics.rdt.R.id.progressBar);
        ((HomeScreenActivity)host.getActivity()).checkDrawerItem(1);
        lastRefreshText = (TextView)view.findViewById(com.obsatro.telematics.rdt.R.id.lastRefresh);
        scrollView = (PullToRefreshScrollView)views.findView(com.obsatro.telematics.rdt.R.id.content);
        scrollView.setOnRefreshListener(this);
        DriverPrefs driverprefs = new DriverPrefs(host.getActivity());
        ((ImageButton)((HomeScreenActivity)host.getActivity()).findViewById(com.obsatro.telematics.rdt.R.id.actionBarMenu)).setOnClickListener(new ExceptionsMenuClickListener(this));
        setBannerVisible(driverprefs.hintExceptions1, com.obsatro.telematics.rdt.R.id.exception_hint1_layout, com.obsatro.telematics.rdt.R.id.exception_hint1_cross, "rdt.hint_exceptions1");
        setBannerVisible(driverprefs.hintExceptions2, com.obsatro.telematics.rdt.R.id.exception_hint2_layout, com.obsatro.telematics.rdt.R.id.exception_hint2_cross, "rdt.hint_exceptions2");
        setBannerVisible(driverprefs.hintExceptions3, com.obsatro.telematics.rdt.R.id.exception_hint3_layout, com.obsatro.telematics.rdt.R.id.exception_hint3_cross, "rdt.hint_exceptions3");
    }

    @Override
    protected final void reloadData()
    {
        LoadDriverStateTask loaddriverstatetask = new LoadDriverStateTask();
        ((RDTService)service).executor.execute(loaddriverstatetask, this);
    }
}
