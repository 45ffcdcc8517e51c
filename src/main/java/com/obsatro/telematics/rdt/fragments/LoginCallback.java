/*
 * Routes LoginTask outcomes for LoginFragment. Status goes to the data controller, and errors go
 * to the data helper with handlers for no driver available and failed login. Any result moves on
 * to the driver screen through LoginSuccessTask.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.api.client.error.ApiError;
import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.support.DriverErrorCode;

final class LoginCallback implements TaskListener
{
    final LoginFragment fragment;

    public LoginCallback(final LoginFragment fragment)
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
        // we show any errors here to the user
        fragment.dataHelper.showError(error,
                new NoDriverAvailableError(this, DriverErrorCode.NO_DRIVER_AVAILABLE),
                new LoginFailedError(this, ApiError.LOGIN_FAILED)
        );
    }

    @Override
    public void onResult(final Object o, final Task task)
    {
        // The result object is ignored; success alone decides the next screen.
        fragment.runOnActivity(new LoginSuccessTask(this));
    }
}
