package com.obsatro.telematics.rdt.common;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Class which helps in mapping an error thrown by the back-end to an appropriate will-happen class.
 * It uses java enums for the error strings.
 */
public abstract class ErrorReporter {
    public final Context context;
    private final FragmentHost host;

    /**
     * Constructor.
     * 
     * @param host
     *            fragment host
     */
    public ErrorReporter(FragmentHost host) {
        this.context = host.getContextActivity();
        this.host = host;
    }

    /**
     * Allows to show an error to the end-users, while providing transformation from back-end error
     * codes to fe error messages and allows to redirect users to actions in case of error.
     * 
     * @param error
     *            generic error code to be mapped to string resource id
     * @param callbacks
     *            callbacks for specific error
     */
    public final void showError(Enum error, ErrorCallback...callbacks) {
        // A context that is not an Activity is handled at once on the calling thread. An Activity
        // context is posted to its UI thread instead.
        if (!(context instanceof Activity)) {
            handleError(error, callbacks);          
        } else {
            Activity activity = (Activity) context;
            // When the activity is finishing, the error is dropped entirely. No message is shown
            // and hideProgress is not called.
            if (!activity.isFinishing()) {
                activity.runOnUiThread(new ErrorRunnable(this, error, callbacks));
            }
        }
    }

    /**
     * Maps the error code to a string resource id, or null when no message is shown.
     */
    public abstract Integer getErrorMessage(Enum error);

    /**
     * Every callback whose error matches by identity runs, not just the first one. If any callback
     * matches, the default toast is suppressed. The boolean returned by handle is ignored.
     */
    final void handleError(Enum error, ErrorCallback...callbacks) {
        boolean shown = false;
        if (callbacks != null) {
            if (callbacks.length > 0) {
                for (ErrorCallback callback : callbacks) {
                    if (callback.error == error) {
                        callback.handle();
                        shown = true;
                    }
                }
            }
        }
        if (!shown) {
            // getErrorMessage is reached only when no callback matched, so any side effects it has
            // are skipped whenever a callback handles the error.
            Integer msgResId = getErrorMessage(error);
            if (msgResId != null) {
                Toast.makeText(context, msgResId, Toast.LENGTH_LONG).show();
            }
        }
        // This always runs last.
        host.hideProgress();
    }

}
