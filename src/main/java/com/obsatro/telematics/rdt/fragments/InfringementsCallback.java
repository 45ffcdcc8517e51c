/*
 * Receives the outcome of LoadExceptionsTask for InfringementsFragment. Status goes to the data
 * controller, and errors end the pull-to-refresh and are shown. A list result is handed to
 * InfringementsUpdateTask to draw on the activity.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;

import java.util.List;

final class InfringementsCallback implements TaskListener
{
    final InfringementsFragment fragment;

    InfringementsCallback(final InfringementsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onStatus(final Task task, final TaskStatus state)
    {
        fragment.dataController.runTask(task.request, state);
    }

    @Override
    public void onError(final Enum error, final Task task)
    {
        fragment.onRefreshDone();
        fragment.dataHelper.showError(error);
    }

    @Override
    public void onResult(final Object o, final Task task)
    {
        final List exceptions = (List) o;
        // A null list still ends the pull-to-refresh, so the spinner does not stay visible.
        if (exceptions != null)
        {
            fragment.runOnActivity(new InfringementsUpdateTask(this, exceptions));
        }
        else
        {
            fragment.onRefreshDone();
        }
    }
}
