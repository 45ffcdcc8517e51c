/*
 * Receives `LoadSessionTask` events for the home screen. Progress statuses go to the data
 * controller, errors are shown and end the refresh, and a session result is applied through
 * `HomeUpdateTask`. Every error or result schedules the next timed refresh.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.support.DriverContext;

final class HomeRefreshListener implements TaskListener {
	final HomeFragment fragment;

	@Override
	public final void onStatus(Task task, TaskStatus status) {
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
		DriverContext driverContext = (DriverContext)result;
		// A null context has nothing to show, so only the pull-to-refresh is ended; otherwise
		// `HomeUpdateTask` either ends it or starts the first refresh.
		if (driverContext != null)
			fragment.runOnActivity(new HomeUpdateTask(this, driverContext));
		else
			fragment.finishRefresh();
		fragment.scheduleRefresh();
	}

	HomeRefreshListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
}
