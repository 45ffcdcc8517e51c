package com.obsatro.business.commons.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * A handy fragment for showing a modal dialog with a "waiting" animation.
 */
public final class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment newInstance(CharSequence message) {
        ProgressDialogFragment f = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putCharSequence("message", message);
        f.setArguments(args);
        return f;
    }

    @Override
    public final void show(FragmentManager fm, String tag) {
        // Cancelable is forced off after super.show. When shown through this method, the dialog
        // cannot be cancelled by the user, whatever was set before.
        super.show(fm, tag);
        // the dialog must not be cancelable by the user
        setCancelable(false);
        // The dialog may not exist yet at this point. onCreateDialog also creates it as
        // non-cancelable.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        // The key must match the one written in newInstance.
        dialog.setMessage(getArguments().getCharSequence("message"));
        return dialog;
    }
}
