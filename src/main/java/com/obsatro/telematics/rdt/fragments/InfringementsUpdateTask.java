/*
 * Draws a loaded infringement list on the activity. It settles the first-load or refresh state and
 * updates the three severity counts and the drawer total from an AlertCounter. It then rebuilds
 * the list rows and stamps the last-update time.
 */
package com.obsatro.telematics.rdt.fragments;

import android.widget.LinearLayout;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.ui.InfringementListAdapter;
import com.obsatro.telematics.rdt.util.AlertCounter;

import java.util.List;

final class InfringementsUpdateTask extends ActivityRunnable
{
    private final InfringementsCallback callback;
    private final List infringements;

    InfringementsUpdateTask(final InfringementsCallback callback,
            List exceptions)
    {
        this.callback = callback;
        infringements = exceptions;
    }

    @Override
    protected void execute()
    {
        // The first result asks for a sync if the data is stale and clears firstLoad. Later
        // results come from a pull-to-refresh or reloadData, so the refresh indicator is closed
        // instead.
        if (callback.fragment.firstLoad)
        {
            callback.fragment.refreshIfStale();
            callback.fragment.firstLoad = false;
        }
        else
        {
            callback.fragment.onRefreshDone();
        }

        final AlertCounter alertCounter = new AlertCounter(infringements);
        ((HomeScreenActivity) callback.fragment.host.getActivity())
                .setSelectedItem(alertCounter.getTotal());
        callback.fragment.viewHelper.setText(R.id.infringement_minor_value,
                String.valueOf(alertCounter.informationCount));
        callback.fragment.viewHelper.setText(R.id.infringement_serious_value,
                String.valueOf(alertCounter.warningCount));
        callback.fragment.viewHelper.setText(R.id.infringement_very_serious_value,
                String.valueOf(alertCounter.alarmCount));

        final LinearLayout container =
                (LinearLayout) callback.fragment.viewHelper.findView(R.id.infringements_list);
        // Old rows are cleared first, so a reload does not append a second copy of the list.
        container.removeAllViews();
        final InfringementListAdapter adapter =
                new InfringementListAdapter(callback.fragment.getActivity(), infringements);
        // The adapter is used only to build rows; each row is built with no recycled view and
        // added straight to the layout.
        for (int i = 0; i < adapter.getCount(); i++)
        {
            container.addView(adapter.getView(i, null, container));
        }

        callback.fragment
                .setLastUpdated(callback.fragment.lastRefreshView,
                        callback.fragment.pullToRefresh);
    }
}
