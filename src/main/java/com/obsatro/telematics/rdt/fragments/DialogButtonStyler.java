/*
 * Gives both buttons of the LogoutDialogFragment alert dialog the grey button background once the
 * dialog is shown.
 */
package com.obsatro.telematics.rdt.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Button;

import com.obsatro.telematics.rdt.R;

final class DialogButtonStyler implements DialogInterface.OnShowListener {
    final LogoutDialogFragment owner;

    DialogButtonStyler(LogoutDialogFragment logoutDialogFragment) {
        owner = logoutDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // AlertDialog creates its buttons only when it is shown, which is why this work runs in
        // onShow.
        Button positiveButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEGATIVE);
        // Each button gets its own Drawable instance, since one Drawable keeps bounds and state
        // for a single view.
        Drawable positiveBackground = owner.getResources().getDrawable(R.drawable.button_grey);
        Drawable negativeBackground = owner.getResources().getDrawable(R.drawable.button_grey);
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            positiveButton.setBackground(positiveBackground);
            negativeButton.setBackground(negativeBackground);
        } else
        {
            positiveButton.setBackgroundDrawable(positiveBackground);
            negativeButton.setBackgroundDrawable(negativeBackground);
        }
        positiveButton.invalidate();
        negativeButton.invalidate();
    }
}
