package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.business.commons.model.Driver;
import com.obsatro.telematics.rdt.common.ErrorCallback;

/**
 * Receives the driver lookup for the identity screen and forwards status and errors to the
 * presenter's shared helpers.
 */
final class DriverNameListener
    implements TaskListener
{
    final DriverIdentityFragment presenter;

    private DriverNameListener(DriverIdentityFragment driveridentityfragment)
    {
        presenter = driveridentityfragment;
    }

    /**
     * The byte parameter is ignored; it only gives this constructor a signature distinct from the
     * private one.
     */
    DriverNameListener(DriverIdentityFragment driveridentityfragment, byte byte0)
    {
        this(driveridentityfragment);
    }

    @Override
    public final void onStatus(Task task, TaskStatus status)
    {
        presenter.dataController.runTask(task.request, status);
    }

    @Override
    public final void onError(Enum error, Task task)
    {
        presenter.dataHelper.showError(error, new ErrorCallback[0]);
    }

    /**
     * A null result is dropped silently, so the name field keeps whatever it held.
     */
    @Override
    public final void onResult(Object obj, Task task)
    {
        // The cast fails with ClassCastException if the task returns anything other than a Driver.
        obj = (Driver)obj;
        if(obj != null)
            presenter.runOnActivity(new SetDriverNameTask(this, ((Driver) (obj))));
    }
}
