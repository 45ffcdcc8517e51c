package com.obsatro.telematics.rdt.fragments;

import android.view.View;

/**
 * UI task that shows the progress bar while a sync runs and hides it when the sync finishes.
 */
final class ExceptionsSyncProgressTask extends com.obsatro.business.commons.application.ActivityRunnable {
	final com.obsatro.business.commons.application.TaskStatus status;
	final SyncListener listener;

	@Override
	protected final void execute() {
		// A status that is both started and finished counts as started, so the bar stays visible.
		if (status.started)
			listener.fragment.progressBar.setVisibility(View.VISIBLE);
		else if (status.finished)
			listener.fragment.progressBar.setVisibility(View.GONE);
	}

	ExceptionsSyncProgressTask(SyncListener listener, com.obsatro.business.commons.application.TaskStatus status) {
		this.listener = listener;
		this.status = status;
	}
}
