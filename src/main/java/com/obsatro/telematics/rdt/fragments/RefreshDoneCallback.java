/*
 * Ends a pull-to-refresh on the activity. It restores the arrow drawable that onRefresh replaced
 * with the spinner and tells the widget the refresh is complete.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.R;

final class RefreshDoneCallback extends ActivityRunnable
{
    private final InfringementsFragment fragment;

    RefreshDoneCallback(final InfringementsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    protected void execute()
    {
        fragment.pullToRefresh.getLoadingLayoutProxy()
                .setLoadingDrawable(fragment.getResources().getDrawable(R.drawable.ic_refresh_arrow_down));
        fragment.pullToRefresh.onRefreshComplete();
    }
}
