package android.support.v4.app;

import android.app.Dialog;

/**
 * Stand-in for the support library's DialogFragment (also called {@link t}): the platform
 * DialogFragment behind {@link u.Host} shows the dialog that {@link #b()} creates.
 */
public class DialogFragment extends u {

    /** The dialog on show. */
    public Dialog f;
    /** Whether the dialog can be cancelled. */
    public boolean d_3 = true;

    public Dialog b() {
        return null;
    }

    @Override
    final Dialog createDialog() {
        f = b();
        host.setCancelable(d_3);
        return f;
    }

    public void show(FragmentManager manager, String tag) {
        host.show(manager.manager, tag);
    }

    public final void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** Dismisses the dialog; true allows state loss. */
    public final void a(boolean allowStateLoss) {
        if (allowStateLoss) {
            host.dismissAllowingStateLoss();
        } else {
            host.dismiss();
        }
    }
}
