/*
 * Handles the no-driver-available error code from login. It shows an alert with a title, a message
 * and an OK button that only closes it, then returns true.
 */
package com.obsatro.telematics.rdt.fragments;

import android.app.AlertDialog;

import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.common.ErrorCallback;

final class NoDriverAvailableError extends ErrorCallback
{
    private final LoginCallback callback;

    NoDriverAvailableError(final LoginCallback callback, Enum errorCode)
    {
        super(errorCode);
        this.callback = callback;
    }

    @Override
    public boolean handle()
    {
        new AlertDialog.Builder(callback.fragment.host.getActivity())
                .setTitle(R.string.no_driver_available_title)
                .setMessage(R.string.no_driver_available)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }
}
