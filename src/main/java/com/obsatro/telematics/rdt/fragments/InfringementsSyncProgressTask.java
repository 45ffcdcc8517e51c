/*
 * Shows the fragment's progress bar when a sync task starts and hides it when the task finishes.
 * SyncStatusCallback posts this task to the activity for those two states only.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.business.commons.application.ActivityRunnable;

final class InfringementsSyncProgressTask extends ActivityRunnable
{
    private final SyncStatusCallback callback;
    private final TaskStatus status;

    InfringementsSyncProgressTask(final SyncStatusCallback callback,
            final TaskStatus status)
    {
        this.callback = callback;
        this.status = status;
    }

    @Override
    protected void execute()
    {
        // If a status has both flags set, started wins and the bar is shown.
        if (status.started)
        {
            callback.fragment.progressBar.setVisibility(View.VISIBLE);
        }
        else if (status.finished)
        {
            callback.fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
