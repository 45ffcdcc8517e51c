package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.api.auth.errors.LoginErrorCode;
import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskCallback;
import com.obsatro.business.commons.application.TaskState;
import com.obsatro.telematics.rdt.driver.DriverErrorCode;

/**
 * Handles the result of LoginTask: errors are shown to the user, and on success the app moves to
 * driver selection.
 */
final class LoginCallback implements TaskCallback
{
    final LoginFragment fragment;

    public LoginCallback(final LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(final Task task, final TaskState state)
    {
        fragment.dataController.onStateChanged(task, state);
    }

    @Override
    public void onError(final Enum error, final Task task)
    {
        // we show any errors here to the user
        fragment.dataHelper.handleError(error,
                new NoDriverAvailableError(this, DriverErrorCode.NO_DRIVER_AVAILABLE),
                new LoginFailedError(this, LoginErrorCode.LOGIN_FAILED)
        );
    }

    @Override
    public void onSuccess(final Object o, final Task task)
    {
        fragment.runOnUiThread(new LoginSuccessTask(this));
    }
}
