/*
 * Shows or hides the weekly overview's progress bar on the activity, based on the sync status
 * posted by WeeklySyncCallback.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.business.commons.application.ActivityRunnable;

final class WeeklySyncProgressTask extends ActivityRunnable {

    final WeeklySyncCallback owner;

    final TaskStatus state;

    WeeklySyncProgressTask(final WeeklySyncCallback owner, final TaskStatus state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
	protected void execute() {
        // started is tested first, so a status with both flags set shows the bar; with neither
        // flag set, visibility stays as it was.
        if (this.state.started) {
            this.owner.owner.progressBar.setVisibility(View.VISIBLE);
        } else if (this.state.finished) {
            this.owner.owner.progressBar.setVisibility(View.GONE);
        }
    }
}
