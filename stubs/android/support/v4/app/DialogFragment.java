package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Stand-in for the support library's DialogFragment: the platform DialogFragment behind
 * {@link Fragment.Host} shows the dialog that {@link #onCreateDialog(Bundle)} creates.
 */
public class DialogFragment extends Fragment {

    private Dialog dialog;
    private boolean cancelable = true;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Gives null here; the support class returns a plain Dialog.
        return null;
    }

    @Override
    final Dialog createDialog(Bundle savedInstanceState) {
        dialog = onCreateDialog(savedInstanceState);
        host.setCancelable(cancelable);
        return dialog;
    }

    /** The dialog on show. */
    public final Dialog getDialog() {
        return dialog;
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show(FragmentManager manager, String tag) {
        host.show(manager.manager, tag);
    }

    public final void dismiss() {
        host.dismiss();
    }

    public final void dismissAllowingStateLoss() {
        host.dismissAllowingStateLoss();
    }
}
