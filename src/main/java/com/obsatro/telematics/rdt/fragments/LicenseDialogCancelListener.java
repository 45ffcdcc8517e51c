/*
 * Closes the licence dialog when its OK button is pressed, by cancelling the dialog the fragment
 * holds rather than the one passed in.
 */
package com.obsatro.telematics.rdt.fragments;

import android.content.DialogInterface;

final class LicenseDialogCancelListener implements
        DialogInterface.OnClickListener
{
    private final LicenseDialogFragment dialog;

    LicenseDialogCancelListener(LicenseDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        this.dialog.getDialog().cancel();
    }
}
