package com.obsatro.telematics.rdt.fragments;

import com.obsatro.telematics.rdt.task.RefreshResult;

/**
 * Handles RefreshTask events on the home screen, driving the progress bar, reloads and rescheduling.
 */
final class HomeSyncListener implements com.obsatro.business.commons.application.TaskListener {
	final HomeFragment fragment;

	@Override
	public final void onStatus(com.obsatro.business.commons.application.Task key, com.obsatro.business.commons.application.TaskStatus status) {
		// Start and finish only toggle the progress bar on the UI thread. Other progress goes to
		// the data controller.
		if (status.started || status.finished)
			fragment.runOnActivity(new SyncProgressTask(this, status));
		else
			fragment.dataController.runTask(key.request, status);
	}

	@Override
	public final void onError(Enum type, com.obsatro.business.commons.application.Task key) {
		fragment.dataHelper.showError(type);
		fragment.finishRefresh();
		fragment.scheduleRefresh();
	}

	@Override
	public final void onResult(Object result, com.obsatro.business.commons.application.Task key) {
		RefreshResult refreshResult = (RefreshResult)result;
		// Only UPDATE_SYNC reloads. Other results just reschedule.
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
