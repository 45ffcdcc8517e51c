/*
 * Follows RefreshTask for InfringementsFragment. Start and finish states toggle the progress bar,
 * and other states go to the data controller. Errors are shown and end the pull-to-refresh, and an
 * UPDATE_SYNC result reloads the infringement list.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.task.RefreshResult;

final class SyncStatusCallback implements TaskListener
{
    final InfringementsFragment fragment;

    SyncStatusCallback(final InfringementsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onStatus(final Task task, final TaskStatus state)
    {
        if (state.started || state.finished)
        {
            fragment.runOnActivity(new InfringementsSyncProgressTask(this, state));
        }
        else
        {
            fragment.dataController.runTask(task.request, state);
        }
    }

    @Override
    public void onError(final Enum error, final Task task)
    {
        fragment.dataHelper.showError(error);
        fragment.onRefreshDone();
    }

    @Override
    public void onResult(final Object o, final Task task)
    {
        final RefreshResult result = (RefreshResult) o;
        // Only UPDATE_SYNC triggers a reload, and only while the fragment still has a service;
        // other results leave the list as it is.
        if (fragment.service != null && result != null)
        {
            if (result == RefreshResult.UPDATE_SYNC)
            {
                fragment.reloadData();
            }
        }
    }
}
