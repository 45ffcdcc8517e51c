/*
 * Dismisses the logout dialog on Cancel by cancelling the dialog held by the fragment, so no
 * logout happens.
 */
package com.obsatro.telematics.rdt.fragments;

import android.content.DialogInterface;

final class LogoutCancelListener implements
        DialogInterface.OnClickListener
{
    private final LogoutDialogFragment dialog;

    LogoutCancelListener(LogoutDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        this.dialog.getDialog().cancel();
    }
}
