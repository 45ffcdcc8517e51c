/*
 * Shows the driver's exception counts on a pull-to-refresh screen. createTaskRequest starts a
 * LoadDriverStateTask bound to ExceptionsDataListener, with RefreshTask bound to SyncListener.
 * ExceptionsUpdateTask then fills the views and ExceptionsRefreshTask ends the pull indicator.
 * firstLoad separates the first load from later ones: it is true after construction and after
 * createTaskRequest, and ExceptionsUpdateTask clears it, after which each onResume reloads.
 */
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
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.LoadDriverStateTask;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;

public final class ExceptionsFragment extends BaseRdtFragment
    implements PullToRefreshBase.OnRefreshListener
{

    /**
     * While true, onResume skips reloadData, so no second load starts before the first state has
     * been shown.
     */
    boolean firstLoad;
    /**
     * Set in onViewCreated and read by ExceptionsUpdateTask and ExceptionsRefreshTask for the
     * label and the pull indicator.
     */
    TextView lastRefreshText;
    PullToRefreshScrollView scrollView;
    ProgressBar progressBar;

    public ExceptionsFragment()
    {
        firstLoad = true;
    }

    public static ExceptionsFragment newInstance()
    {
        return new ExceptionsFragment();
    }

    @Override
    public final TaskRequest createTaskRequest()
    {
        // Reset here so the result of this request is handled as a first load by
        // ExceptionsUpdateTask.
        firstLoad = true;
        return new TaskRequest(this, new LoadDriverStateTask(), new TaskBinding(LoadDriverStateTask.class, new ExceptionsDataListener(this)), new TaskBinding(RefreshTask.class, new SyncListener(this)));
    }

    final void finishRefresh()
    {
        // Posts ExceptionsRefreshTask, which stops the pull indicator; called on errors, on null
        // results and on every load after the first.
        runOnActivity(new ExceptionsRefreshTask(this));
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_exceptions;
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView)
    {
        // Shows the spinner drawable for the duration of the refresh; ExceptionsRefreshTask puts
        // the down arrow back.
        scrollView.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(R.drawable.ic_refresh_spinner));
        refresh();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The last-refresh label is updated before any reload starts.
        setLastUpdated(lastRefreshText, scrollView);
        if(!firstLoad)
            reloadData();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        ((HomeScreenActivity)host.getActivity()).setActionBarTitle(R.layout.action_bar_with_menu_title);
        TextView title = (TextView)((HomeScreenActivity)host.getActivity()).findViewById(R.id.actionBarTitle);
        if(title != null)
            title.setText(R.string.exceptionsBarTitle);
        progressBar = (ProgressBar)((HomeScreenActivity)host.getActivity()).findViewById(R.id.progressBar);
        ((HomeScreenActivity)host.getActivity()).checkDrawerItem(1);
        lastRefreshText = (TextView)view.findViewById(R.id.lastRefresh);
        scrollView = (PullToRefreshScrollView)views.findView(R.id.content);
        scrollView.setOnRefreshListener(this);
        DriverPrefs driverPrefs = new DriverPrefs(host.getActivity());
        ((ImageButton)((HomeScreenActivity)host.getActivity()).findViewById(R.id.actionBarMenu)).setOnClickListener(new ExceptionsMenuClickListener(this));
        // Each of the three hint banners follows its own flag in DriverPrefs, with its own layout
        // id, cross id and key.
        setBannerVisible(driverPrefs.hintExceptions1, R.id.exception_hint1_layout, R.id.exception_hint1_cross, "rdt.hint_exceptions1");
        setBannerVisible(driverPrefs.hintExceptions2, R.id.exception_hint2_layout, R.id.exception_hint2_cross, "rdt.hint_exceptions2");
        setBannerVisible(driverPrefs.hintExceptions3, R.id.exception_hint3_layout, R.id.exception_hint3_cross, "rdt.hint_exceptions3");
    }

    /**
     * Runs a new LoadDriverStateTask on the service executor with this fragment; called from
     * onResume once the first load is done.
     */
    @Override
    protected final void reloadData()
    {
        ((RDTService)service).executor.execute(new LoadDriverStateTask(), this);
    }
}
