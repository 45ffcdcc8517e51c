/*
 * Abstract base for screens that run their work on RDTService through the inherited service field.
 * onAttach creates the ErrorMessageMapper and TaskLauncher that the logout callbacks use for
 * errors and status. forceRefresh starts a RefreshTask, refresh starts one and reloads, and
 * refreshIfStale forces one after five minutes and then reloads in any case. reloadData and
 * onDataLoaded are empty hooks for subclasses, and the options menu toggles the drawer or starts a
 * logout.
 */
package com.obsatro.telematics.rdt.fragments;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.commonsui.template.TemplateFormatter;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.RDTNavigationDrawerActivity;
import com.obsatro.telematics.rdt.common.AbstractFragment;
import com.obsatro.telematics.rdt.support.TaskLauncher;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.support.ErrorMessageMapper;
import com.obsatro.telematics.rdt.task.LogoutTask;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;
import com.obsatro.telematics.rdt.util.AppUtils;

public abstract class BaseRdtFragment extends AbstractFragment
{

    /**
     * Set in onAttach and null before then, so the callbacks that reach these helpers need an
     * attached fragment.
     */
    protected ErrorMessageMapper dataHelper;
    protected TaskLauncher dataController;

    protected void reloadData()
    {
    }

    protected final void setLastUpdated(TextView textView, PullToRefreshBase pullToRefresh)
    {
        long lastRefresh = new DriverPrefs(getActivity().getApplicationContext()).lastRefresh;
        String refreshDate;
        // A refresh from today shows only the time, such as 14:05; an older one puts the short
        // weekday, month and day in front of the time.
        if(DateUtils.isToday(lastRefresh))
        {
            refreshDate = AppUtils.formatTime(lastRefresh, "HH:mm");
        } else
        {
            refreshDate = AppUtils.formatTime(lastRefresh, "EE, MMM dd, HH:mm");
        }
        // The formatted time fills the refreshDate placeholder of the lastRefresh string. The same
        // label goes to both targets, and a null target is skipped.
        String label = TemplateFormatter.of(getString(R.string.lastRefresh)).bind("refreshDate", refreshDate).format();
        if(textView != null)
        {
            textView.setText(label);
        }
        if(pullToRefresh != null)
        {
            pullToRefresh.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        }
    }

    public void forceRefresh()
    {
        // Does nothing while service is null. refresh passes false to RefreshTask where this
        // passes true, and unlike refresh this does not reload.
        if(service != null)
        {
            ((RDTService)service).executor.execute(new RefreshTask(true), this);
        }
    }

    /** Forces a refresh when the last one is unknown or older than five minutes, then reloads the data. */
    protected final void refreshIfStale()
    {
        if(getActivity() != null && getActivity().getApplicationContext() != null)
        {
            long lastRefresh = new DriverPrefs(getActivity().getApplicationContext()).lastRefresh;
            // -1 marks a refresh that has never happened. A refresh at 12:00 stays fresh until 12:05.
            if(lastRefresh == -1L || lastRefresh < System.currentTimeMillis() - 5 * DateUtils.MINUTE_IN_MILLIS)
            {
                forceRefresh();
            }
        }
        // Runs even when no refresh was forced or getActivity returned null, so every call reloads
        // the screen's own data.
        reloadData();
    }

    /**
     * When shown, only the dismiss click listener is attached and the banner's visibility is left
     * as it is. When hidden, the banner is set to gone.
     */
    final void setBannerVisible(boolean visible, int bannerId, int dismissId, String prefKey)
    {
        if(visible)
        {
            views.setOnClickListener(dismissId, new DismissBannerListener(this, bannerId, prefKey));
        } else
        {
            views.setGone(bannerId);
        }
    }

    public void onDataLoaded()
    {
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Created on each attach, so a reattached fragment gets new helpers bound to itself.
        dataHelper = new ErrorMessageMapper(this);
        dataController = new TaskLauncher(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        switch(menuitem.getItemId())
        {
        default:
            return super.onOptionsItemSelected(menuitem);

        // The host activity must be an RDTNavigationDrawerActivity here.
        case android.R.id.home:
            ((RDTNavigationDrawerActivity) host.getHostActivity()).toggleDrawer();
            return true;

        case R.id.logout:
            logout();
            return true;
        }
    }

    @Override
    public final Class getServiceClass()
    {
        return RDTService.class;
    }

    /**
     * Registers a request that binds LogoutTask results to a new BaseLogoutCallback, then starts a
     * LogoutTask on the service executor. service must be non-null for both calls.
     */
    void logout()
    {
        ((RDTService)service).register(new TaskRequest(this, null, new TaskBinding(LogoutTask.class, new BaseLogoutCallback(this))));
        ((RDTService)service).executor.execute(new LogoutTask(), this);
    }

    public void refresh()
    {
        if(service != null)
        {
            ((RDTService)service).executor.execute(new RefreshTask(false), this);
            reloadData();
        }
    }
}
