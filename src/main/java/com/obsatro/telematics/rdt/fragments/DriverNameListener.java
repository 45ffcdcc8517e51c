/*
 * Task listener for DriverIdentityFragment's driver lookup. Status changes go to the fragment's
 * data controller, errors go to its data helper, and a found Driver is handed to SetDriverNameTask
 * through runOnActivity.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.business.commons.model.Driver;

final class DriverNameListener
    implements TaskListener
{
    final DriverIdentityFragment presenter;

    DriverNameListener(DriverIdentityFragment driveridentityfragment)
    {
        presenter = driveridentityfragment;
    }

    @Override
    public final void onStatus(Task task, TaskStatus status)
    {
        presenter.dataController.runTask(task.request, status);
    }

    @Override
    public final void onError(Enum error, Task task)
    {
        presenter.dataHelper.showError(error);
    }

    @Override
    public final void onResult(Object obj, Task task)
    {
        Driver driver = (Driver) obj;
        // A null result posts nothing, so the name field keeps its current text.
        if(driver != null)
            presenter.runOnActivity(new SetDriverNameTask(this, driver));
    }
}
