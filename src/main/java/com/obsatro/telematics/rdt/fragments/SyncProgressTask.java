package com.obsatro.telematics.rdt.fragments;

import android.view.View;

/**
 * UI task that shows the progress bar while a sync runs and hides it when the sync finishes.
 */
final class SyncProgressTask extends com.obsatro.business.commons.application.ActivityRunnable {
	final com.obsatro.business.commons.application.TaskStatus status;
	final HomeSyncListener listener;

	@Override
	protected final void execute() {
		// A status that is both started and finished counts as started, so the bar stays visible.
		if (status.started)
			listener.fragment.progressBar.setVisibility(View.VISIBLE);
		else if (status.finished)
			listener.fragment.progressBar.setVisibility(View.GONE);
	}

	SyncProgressTask(HomeSyncListener listener, com.obsatro.business.commons.application.TaskStatus status) {
		this.listener = listener;
		this.status = status;
	}
}
