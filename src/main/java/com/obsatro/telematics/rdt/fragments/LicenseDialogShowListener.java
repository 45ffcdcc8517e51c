/*
 * Restyles the positive button of the licence dialog with a grey background once the dialog is
 * shown, since the builder creates the button only at that point.
 */
package com.obsatro.telematics.rdt.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Button;

import com.obsatro.telematics.rdt.R;

final class LicenseDialogShowListener implements
        DialogInterface.OnShowListener
{
    private final LicenseDialogFragment dialog;

    LicenseDialogShowListener(LicenseDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onShow(final DialogInterface dialog)
    {
        final AlertDialog alert = (AlertDialog) dialog;
        final Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        final Drawable drawable = this.dialog.getResources().getDrawable(R.drawable.button_grey);
        // setBackground exists from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            button.setBackground(drawable);
        }
        else
        {
            button.setBackgroundDrawable(drawable);
        }
        // Forces a redraw with the new background.
        button.invalidate();
    }
}
