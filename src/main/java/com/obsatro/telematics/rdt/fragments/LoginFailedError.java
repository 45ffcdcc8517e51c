/*
 * Handles the login-failed error code by showing a long toast with the login failure message, then
 * returns true from handle.
 */
package com.obsatro.telematics.rdt.fragments;

import android.widget.Toast;

import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.SetupScreenActivity;
import com.obsatro.telematics.rdt.common.ErrorCallback;

final class LoginFailedError extends ErrorCallback
{
    private final LoginCallback callback;

    LoginFailedError(final LoginCallback callback, final Enum errorCode)
    {
        super(errorCode);
        this.callback = callback;
    }

    @Override
    public boolean handle()
    {
        // The host activity must be a SetupScreenActivity, or the cast fails.
        Toast.makeText(callback.fragment.host.getActivity(),
                ((SetupScreenActivity) callback.fragment.host.getActivity()).getString(R.string.login_failed), Toast.LENGTH_LONG).show();
        return true;
    }
}
