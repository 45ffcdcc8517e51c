/*
 * Handles the weekly report load for WeeklyOverviewFragment. Progress goes to the data controller.
 * Errors end the refresh, are logged under tag RDT and are shown. A non-null ReportBundle is
 * handed to WeeklyOverviewUpdateTask to run on the activity.
 */
package com.obsatro.telematics.rdt.fragments;

import android.util.Log;

import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.task.ReportBundle;

final class WeeklyOverviewCallback implements TaskListener {

    final WeeklyOverviewFragment owner;

    public WeeklyOverviewCallback(final WeeklyOverviewFragment screen) {
        this.owner = screen;
    }

    @Override
	public void onStatus(final Task filter, final TaskStatus progress) {
        this.owner.dataController.runTask(filter.request, progress);
    }

    @Override
	public void onError(final Enum errorCode, final Task filter) {
        // finishRefresh runs before the log and the error display, so the refresh ends on failure
        // too.
        this.owner.finishRefresh();
        Log.e("RDT", "WeeklyOverviewFragment: onErrorOccured " + errorCode.name());
        this.owner.dataHelper.showError(errorCode);
    }

    @Override
	public void onResult(final Object result, final Task filter) {
        final ReportBundle response = (ReportBundle) result;
        if (response != null) {
            this.owner.runOnActivity(new WeeklyOverviewUpdateTask(this, response));
        } else {
            // A null bundle draws nothing and only ends the refresh.
            this.owner.finishRefresh();
        }
    }
}
