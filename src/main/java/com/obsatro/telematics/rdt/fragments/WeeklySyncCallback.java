/*
 * Listens to the weekly sync task for WeeklyOverviewFragment. Start and finish steps show or hide
 * the progress bar through WeeklySyncProgressTask. Errors are shown and end the refresh, and an
 * UPDATE_SYNC result triggers reloadData.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.task.RefreshResult;

final class WeeklySyncCallback implements TaskListener {

    final WeeklyOverviewFragment owner;

    WeeklySyncCallback(final WeeklyOverviewFragment screen) {
        this.owner = screen;
    }

    @Override
	public void onStatus(final Task filter, final TaskStatus progress) {
        // Only the start and finish steps go to the activity; every other status is passed to the
        // data controller.
        if (progress.started || progress.finished) {
            this.owner.runOnActivity(new WeeklySyncProgressTask(this, progress));
        } else {
           this.owner.dataController.runTask(filter.request, progress);
        }
    }

    @Override
	public void onError(final Enum errorCode, final Task filter) {
        this.owner.dataHelper.showError(errorCode);
        this.owner.finishRefresh();
    }

    @Override
	public void onResult(final Object valueSet, final Task filter) {
        final RefreshResult response = (RefreshResult) valueSet;
        // Results are ignored once the fragment has no service, and any result other than
        // UPDATE_SYNC leaves the data unchanged.
        if ((this.owner.service != null) && (response != null)) {
            if (RefreshResult.UPDATE_SYNC == response) {
                this.owner.reloadData();
            }
        }
    }
}
