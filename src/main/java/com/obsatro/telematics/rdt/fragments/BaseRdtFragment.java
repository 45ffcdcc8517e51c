package com.obsatro.telematics.rdt.fragments;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatro.telematics.commonsui.template.TemplateFormatter;
import com.obsatro.telematics.rdt.support.TaskLauncher;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.support.ErrorMessageMapper;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;
import com.obsatro.telematics.rdt.util.AppUtils;

/**
 * Base for the app's fragments, providing refresh, logout and last-updated handling. dataHelper
 * and dataController are set in onAttach and stay null until then.
 */
public abstract class BaseRdtFragment extends com.obsatro.telematics.rdt.common.AbstractFragment
{

    protected ErrorMessageMapper dataHelper;
    protected TaskLauncher dataController;

    public BaseRdtFragment()
    {
    }

    protected void reloadData()
    {
    }

    /**
     * Writes the "last refresh" text to either target, and a null target is skipped.
     */
    protected final void setLastUpdated(TextView textView, PullToRefreshBase pulltorefreshbase)
    {
        DriverPrefs driverprefs = new DriverPrefs(getActivity().getApplicationContext());
        TemplateFormatter templateformatter = TemplateFormatter.of(getString(com.obsatro.telematics.rdt.R.string.lastRefresh));
        long l = driverprefs.lastRefresh;
        String s;
        // Today's refreshes show only the time, for example "14:05". Older ones also show the day
        // and date, for example "Mon, Mar 04, 14:05".
        if(DateUtils.isToday(l))
        {
            s = AppUtils.formatTime(l, "HH:mm");
        } else
        {
            s = AppUtils.formatTime(l, "EE, MMM dd, HH:mm");
        }
        s = templateformatter.bind("refreshDate", s).format();
        if(textView != null)
        {
            textView.setText(s);
        }
        if(pulltorefreshbase != null)
        {
            pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(s);
        }
    }

    /**
     * Runs a forced RefreshTask. Nothing happens while the service is not bound.
     */
    public void forceRefresh()
    {
        if(service != null)
        {
            RefreshTask refreshtask = new RefreshTask(true);
            ((RDTService)service).executor.execute(refreshtask, this);
        }
    }

    /** Forces a refresh when the last one is unknown or older than five minutes, then reloads the data. */
    protected final void refreshIfStale()
    {
        // Without a context, no refresh is forced, but the data is still reloaded.
        boolean flag = false;
        if(getActivity() != null && getActivity().getApplicationContext() != null)
        {
            DriverPrefs driverprefs = new DriverPrefs(getActivity().getApplicationContext());
            boolean flag1;
            // -1 marks a refresh that has never happened. 300000 ms is five minutes, so a refresh
            // at 12:00 stays fresh until 12:05.
            if(driverprefs.lastRefresh != -1L && driverprefs.lastRefresh >= System.currentTimeMillis() - 300000L)
            {
                flag1 = true;
            } else
            {
                flag1 = false;
            }
            if(!flag1)
            {
                flag = true;
            }
        }
        if(flag)
        {
            forceRefresh();
        }
        // Reloads on every call, so cached data is shown even while a refresh is running.
        reloadData();
    }

    /**
     * When shown, only the dismiss click listener is attached and the banner's visibility is left
     * as it is. When hidden, banner i is set to gone.
     */
    final void setBannerVisible(boolean flag, int i, int j, String s)
    {
        if(flag)
        {
            views.setOnClickListener(j, new DismissBannerListener(this, i, s));
            return;
        } else
        {
            views.setGone(new int[] {
                i
            });
            return;
        }
    }

    public void onDataLoaded()
    {
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        dataHelper = new ErrorMessageMapper(this);
        dataController = new TaskLauncher(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // Handles the home button, which toggles the drawer, and logout. All other items go to the
        // superclass.
        switch(menuitem.getItemId())
        {
        default:
            return super.onOptionsItemSelected(menuitem);

        case android.R.id.home:
            ((com.obsatro.telematics.rdt.RDTNavigationDrawerActivity) host.getHostActivity()).toggleDrawer();
            return true;

        case com.obsatro.telematics.rdt.R.id.logout:
            logout();
            return true;
        }
    }

    @Override
    public final Class getServiceClass()
    {
        return com.obsatro.telematics.rdt.task.RDTService.class;
    }

    /**
     * Registers the logout callback before executing so the result is delivered. Requires a bound
     * service.
     */
    void logout()
    {
        com.obsatro.business.commons.application.TaskRequest request = new com.obsatro.business.commons.application.TaskRequest(this, null, new com.obsatro.business.commons.application.TaskBinding(com.obsatro.telematics.rdt.task.LogoutTask.class, new BaseLogoutCallback(this)));
        ((RDTService)service).register(request);
        ((RDTService)service).executor.execute(new com.obsatro.telematics.rdt.task.LogoutTask(), this);
    }

    /**
     * Runs an unforced refresh and reloads the current data right away. Does nothing while the
     * service is unbound.
     */
    public void refresh()
    {
        if(service != null)
        {
            RefreshTask refreshtask = new RefreshTask(false);
            ((RDTService)service).executor.execute(refreshtask, this);
            reloadData();
        }
    }
}
