/*
 * Applies a loaded ReportBundle to WeeklyOverviewFragment on the activity. It settles the refresh
 * state, stamps the last-update view and passes events, reports and driver info to showWeeks.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.task.ReportBundle;

final class WeeklyOverviewUpdateTask extends ActivityRunnable {

    final WeeklyOverviewCallback owner;

    final ReportBundle response;

    WeeklyOverviewUpdateTask(final WeeklyOverviewCallback owner, final ReportBundle response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
	protected void execute() {
        // pendingLoad is cleared before refreshIfStale runs, so the next result to arrive takes
        // the finishRefresh branch instead of another refresh check.
        if (this.owner.owner.pendingLoad) {
            this.owner.owner.pendingLoad = false;
            this.owner.owner.refreshIfStale();
        } else {
            this.owner.owner.finishRefresh();
        }
        this.owner.owner.setLastUpdated(this.owner.owner.lastRefreshView, this.owner.owner.refreshLayout);
        WeeklyOverviewFragment.showWeeks(this.owner.owner, this.response.events,
                                          this.response.reports,
                                          this.response.driverInfo);
    }
}
