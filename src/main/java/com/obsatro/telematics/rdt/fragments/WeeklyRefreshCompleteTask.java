/*
 * Ends a pull-to-refresh on WeeklyOverviewFragment by putting back the down-arrow drawable that
 * onRefresh replaced with a spinner.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.R;

final class WeeklyRefreshCompleteTask extends ActivityRunnable {

    final WeeklyOverviewFragment fragment;

    WeeklyRefreshCompleteTask(WeeklyOverviewFragment weeklyOverviewFragment)
    {
        super();
        fragment = weeklyOverviewFragment;
    }

    @Override
    protected final void execute()
    {
        fragment.refreshLayout.getLoadingLayoutProxy().setLoadingDrawable(fragment.getResources().getDrawable(R.drawable.ic_refresh_arrow_down));
        // Tells the pull-to-refresh view that loading is done, so it returns to rest.
        fragment.refreshLayout.onRefreshComplete();
    }
}
