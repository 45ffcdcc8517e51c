/*
 * Builds a licence dialog whose title and body come from the fragment arguments. It has one OK
 * button that cancels the dialog and a show listener that restyles that button.
 */
package com.obsatro.telematics.rdt.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obsatro.telematics.rdt.R;

public final class LicenseDialogFragment extends android.support.v4.app.DialogFragment
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Arguments must be set before the dialog is created. The keys dialogTitle and
        // dialogContent are read, and either one missing falls back to the text unknown.
        final Bundle b = getArguments();
        String title = b.getString("dialogTitle");
        if (title == null)
        {
            title = "unknown";
        }
        String dialogContent = b.getString("dialogContent");
        if (dialogContent == null)
        {
            dialogContent = "unknown";
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the builder attaches the view itself.
        final View view = inflater.inflate(R.layout.dialog_license, null);
        final TextView titleText = (TextView) view.findViewById(R.id.license_dlg_title);
        // Both text views are null-checked, so a layout without them still produces a dialog.
        if (titleText != null)
        {
            titleText.setText(title);
        }
        final TextView contentText =
                (TextView) view.findViewById(R.id.license_dlg_content);
        if (contentText != null)
        {
            contentText.setText(dialogContent);
        }
        builder.setView(view)
                .setPositiveButton(R.string.buttonOK,
                        new LicenseDialogCancelListener(this));
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new LicenseDialogShowListener(this));
        return dialog;
    }
}
