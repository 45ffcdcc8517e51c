/*
 * Receives sync task events for `ExceptionsFragment`. Started and finished statuses toggle its
 * progress bar through `ExceptionsSyncProgressTask`, and other statuses go to the data controller.
 * Errors are shown and end the refresh, and an `UPDATE_SYNC` result reloads the data when a
 * service is attached; nothing is rescheduled here.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.task.RefreshResult;

final class SyncListener implements TaskListener {
	final ExceptionsFragment fragment;

	@Override
	public final void onStatus(Task task, TaskStatus status) {
		if (status.started || status.finished)
			fragment.runOnActivity(new ExceptionsSyncProgressTask(this, status));
		else
			fragment.dataController.runTask(task.request, status);
	}

	@Override
	public final void onError(Enum error, Task task) {
		// No extra handlers are attached to the error display.
		fragment.dataHelper.showError(error);
		fragment.finishRefresh();
	}

	@Override
	public final void onResult(Object result, Task task) {
		RefreshResult refreshResult = (RefreshResult)result;
		// Results other than `UPDATE_SYNC`, or a missing service, change nothing.
		if (fragment.service != null && refreshResult != null) {
			if (refreshResult == RefreshResult.UPDATE_SYNC)
				fragment.reloadData();
		}
	}

	SyncListener(ExceptionsFragment fragment) {
		this.fragment = fragment;
	}
}
