/*
 * Shows the home screen's action-bar progress bar when a refresh task reports it has started and
 * hides it when the task reports it has finished; `started` wins when both flags are set.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.business.commons.application.TaskStatus;

final class SyncProgressTask extends ActivityRunnable {
	final TaskStatus status;
	final HomeSyncListener listener;

	@Override
	protected final void execute() {
		if (status.started)
			listener.fragment.progressBar.setVisibility(View.VISIBLE);
		else if (status.finished)
			listener.fragment.progressBar.setVisibility(View.GONE);
	}

	SyncProgressTask(HomeSyncListener listener, TaskStatus status) {
		this.listener = listener;
		this.status = status;
	}
}
