/*
 * On OK in the logout dialog, asks the host activity to log out through LogoutAction.
 */
package com.obsatro.telematics.rdt.fragments;

import android.content.DialogInterface;

final class LogoutConfirmListener implements
        DialogInterface.OnClickListener
{
    private final LogoutDialogFragment dialog;

    LogoutConfirmListener(LogoutDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        try
        {
            final LogoutAction logoutActivity = (LogoutAction) this.dialog.getActivity();
            logoutActivity.logout();
        }
        catch (final ClassCastException e)
        {
            // An activity that does not implement LogoutAction gets an exception whose message
            // names the activity and the interface.
            throw new ClassCastException(this.dialog.getActivity().toString()
                    + " must implement the interface " + LogoutAction.class.getName());
        }
    }
}
