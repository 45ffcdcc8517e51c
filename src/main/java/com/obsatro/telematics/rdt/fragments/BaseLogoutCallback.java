/*
 * Receives the events of the logout task started by BaseRdtFragment.logout. Status updates go to
 * the fragment's TaskLauncher and errors to its ErrorMessageMapper. The result is cast to
 * LogoutResult and handed to a BaseLogoutTask, which runs through the fragment's runOnActivity.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.task.LogoutResult;

final class BaseLogoutCallback implements TaskListener {

    final BaseRdtFragment fragment;

    BaseLogoutCallback(BaseRdtFragment baseRdtFragment) {
        fragment = baseRdtFragment;
    }

    @Override
    public final void onStatus(Task task, TaskStatus status)
    {
        fragment.dataController.runTask(task.request, status);
    }

    @Override
    public final void onError(Enum error, Task task)
    {
        fragment.dataHelper.showError(error);
    }

    @Override
    public final void onResult(Object obj, Task task)
    {
        fragment.runOnActivity(new BaseLogoutTask(this, (LogoutResult)obj));
    }
}
