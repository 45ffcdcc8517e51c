/*
 * Receives the events of the logout task that LogoutFragment starts. Status updates go to the
 * fragment's TaskLauncher and errors to its ErrorMessageMapper. The result is cast to LogoutResult
 * and run on the activity as a LogoutCompleteTask.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.task.LogoutResult;

final class LogoutCallback implements TaskListener {

    final LogoutFragment fragment;

    LogoutCallback(LogoutFragment logoutFragment) {
        fragment = logoutFragment;
    }

    @Override
    public final void onStatus(Task request, TaskStatus response)
    {
        fragment.dataController.runTask(request.request, response);
    }

    @Override
    public final void onError(Enum failure, Task request)
    {
        fragment.dataHelper.showError(failure);
    }

    @Override
    public final void onResult(Object obj, Task request)
    {
        // A non-null result of any other type throws ClassCastException here.
        LogoutResult logoutResult = (LogoutResult)obj;
        LogoutCompleteTask completeTask = new LogoutCompleteTask(this, logoutResult);
        fragment.runOnActivity(completeTask);
    }
}
