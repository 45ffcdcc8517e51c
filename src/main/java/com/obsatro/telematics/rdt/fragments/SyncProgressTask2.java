package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.business.commons.application.TaskState;
import com.obsatro.business.commons.application.UiRunnable;

/**
 * Shows the activity's progress bar while a sync is running.
 */
final class SyncProgressTask2 extends UiRunnable
{
    private final SyncStatusCallback callback;
    private final TaskState status;

    SyncProgressTask2(final SyncStatusCallback callback,
            final TaskState status)
    {
        this.callback = callback;
        this.status = status;
    }

    @Override
    protected void execute()
    {
        // Start is checked first, so a state flagged as both started and finished leaves the bar
        // visible.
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
