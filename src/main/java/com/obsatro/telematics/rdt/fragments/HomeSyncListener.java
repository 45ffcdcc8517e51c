/*
 * Started and finished statuses toggle the home action-bar progress bar through
 * `SyncProgressTask`, while other statuses go to the data controller. An `UPDATE_SYNC` result
 * reloads the session, and every error or result restarts the one-minute timer.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.task.RefreshResult;

/**
 * Handles RefreshTask events on the home screen, driving the progress bar, reloads and rescheduling.
 */
final class HomeSyncListener implements TaskListener {
	final HomeFragment fragment;

	@Override
	public final void onStatus(Task task, TaskStatus status) {
		if (status.started || status.finished)
			fragment.runOnActivity(new SyncProgressTask(this, status));
		else
			fragment.dataController.runTask(task.request, status);
	}

	@Override
	public final void onError(Enum error, Task task) {
		fragment.dataHelper.showError(error);
		fragment.finishRefresh();
		fragment.scheduleRefresh();
	}

	@Override
	public final void onResult(Object result, Task task) {
		RefreshResult refreshResult = (RefreshResult)result;
		// Other results, or a missing service, skip the reload; the timer is rescheduled either
		// way.
		if (fragment.service != null && refreshResult != null) {
			if (refreshResult == RefreshResult.UPDATE_SYNC)
				fragment.reloadData();
		}
		fragment.scheduleRefresh();
	}

	HomeSyncListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
}
