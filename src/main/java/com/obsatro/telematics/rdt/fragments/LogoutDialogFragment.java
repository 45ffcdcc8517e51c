/*
 * Builds the logout confirmation dialog from its own layout. OK is wired to LogoutConfirmListener
 * and Cancel to LogoutCancelListener, and the buttons are handed to DialogButtonStyler when the
 * dialog is shown.
 */
package com.obsatro.telematics.rdt.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.obsatro.telematics.rdt.R;

public final class LogoutDialogFragment extends android.support.v4.app.DialogFragment
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_logout, null);
        final TextView textView2 = (TextView) view.findViewById(R.id.dialog_logout_text2);
        if (textView2 != null)
        {
            // The second text is parsed as HTML, so markup in the string resource is rendered
            // rather than shown literally.
            textView2.setText(Html.fromHtml(getString(R.string.logoutText2)));
        }
        builder.setView(view)
                .setPositiveButton(R.string.buttonOK,
                        new LogoutConfirmListener(this))
                .setNegativeButton(R.string.buttonCANCEL,
                        new LogoutCancelListener(this));
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogButtonStyler(this));
        return dialog;
    }
}
