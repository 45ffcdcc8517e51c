package com.obsatro.telematics.rdt.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Button;

import com.obsatro.telematics.rdt.R;

/**
 * Styles both dialog buttons with the grey button background once the dialog is shown, since the
 * buttons only exist after the dialog has been created.
 */
final class DialogButtonStyler implements DialogInterface.OnShowListener {
    final LogoutDialogFragment owner;

    DialogButtonStyler(LogoutDialogFragment logoutDialogFragment) {
        owner = logoutDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 and -2 are the positive and negative button ids of DialogInterface.
        Button button1 = ((AlertDialog) dialogInterface).getButton(-1);
        Button button2 = ((AlertDialog) dialogInterface).getButton(-2);
        Drawable drawable1 = owner.getResources().getDrawable(R.drawable.button_grey);
        // Each button gets its own drawable instance, so the two buttons do not share drawable
        // state.
        Drawable drawable2 = owner.getResources().getDrawable(R.drawable.button_grey);
        boolean flag;
        // setBackground only exists from API 16, so older devices fall back to
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= 16)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        if(flag)
        {
            button1.setBackground(drawable1);
            button2.setBackground(drawable2);
        } else
        {
            button1.setBackgroundDrawable(drawable1);
            button2.setBackgroundDrawable(drawable2);
        }
        button1.invalidate();
        button2.invalidate();
    }
}
