package com.obsatro.telematics.rdt.fragments;

import com.obsatro.telematics.rdt.support.DriverContext;

/**
 * Handles LoadSessionTask results. Every result or error path calls scheduleRefresh, which keeps
 * the periodic refresh going.
 */
final class HomeRefreshListener implements com.obsatro.business.commons.application.TaskListener {
	final HomeFragment fragment;

	@Override
	public final void onStatus(com.obsatro.business.commons.application.Task key, com.obsatro.business.commons.application.TaskStatus status) {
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
		DriverContext driverContext = (DriverContext)result;
		// A null context has nothing to show, so the refresh indicator is just closed.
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
