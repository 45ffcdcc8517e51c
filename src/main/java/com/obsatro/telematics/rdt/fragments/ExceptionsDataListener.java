/*
 * Task listener for ExceptionsFragment's driver state load. It forwards status changes to the data
 * controller. On an error or a null result it ends the pull-to-refresh through finishRefresh.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.support.DriverState;

final class ExceptionsDataListener
    implements TaskListener
{
    final ExceptionsFragment fragment;

    ExceptionsDataListener(ExceptionsFragment exceptionsfragment)
    {
        fragment = exceptionsfragment;
    }


    @Override
    public final void onStatus(Task task, TaskStatus status)
    {
        fragment.dataController.runTask(task.request, status);
    }

    @Override
    public final void onError(Enum error, Task task)
    {
        // The refresh is finished before the error is shown, so the pull indicator is stopped on
        // the failure path as well.
        fragment.finishRefresh();
        fragment.dataHelper.showError(error);
    }

    @Override
    public final void onResult(Object obj, Task task)
    {
        DriverState driverState = (DriverState) obj;
        // A non-null state goes to ExceptionsUpdateTask, which decides for itself whether to
        // finish the refresh.
        if(driverState != null)
            fragment.runOnActivity(new ExceptionsUpdateTask(this, driverState));
        else
            fragment.finishRefresh();
    }
}
