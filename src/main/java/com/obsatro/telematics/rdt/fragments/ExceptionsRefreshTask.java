/*
 * Ends a pull-to-refresh on the exceptions screen by restoring the down-arrow loading drawable
 * that onRefresh replaced with a spinner, then marking the refresh complete.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.R;

final class ExceptionsRefreshTask extends ActivityRunnable
{
    final ExceptionsFragment fragment;

    ExceptionsRefreshTask(ExceptionsFragment exceptionsfragment)
    {
        fragment = exceptionsfragment;
    }

    @Override
    protected final void execute()
    {
        fragment.scrollView.getLoadingLayoutProxy().setLoadingDrawable(fragment.getResources().getDrawable(R.drawable.ic_refresh_arrow_down));
        fragment.scrollView.onRefreshComplete();
    }
}
