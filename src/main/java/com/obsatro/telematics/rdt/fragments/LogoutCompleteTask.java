/*
 * Completes a logout from LogoutFragment, on the activity. SUCCESS clears the app preferences and
 * finishes the host activity; any other result, null included, shows a long error_http toast.
 */
package com.obsatro.telematics.rdt.fragments;

import android.widget.Toast;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.task.LogoutResult;
import com.obsatro.telematics.rdt.util.AppUtils;

final class LogoutCompleteTask extends ActivityRunnable {

    final LogoutCallback callback;
    final LogoutResult result;

    LogoutCompleteTask(LogoutCallback logoutCallback, LogoutResult logoutResult)
    {
        super();
        callback = logoutCallback;
        result = logoutResult;
    }

    @Override
    protected final void execute()
    {
        if(result == LogoutResult.SUCCESS)
        {
            // Both the runnable's activity and the fragment's host activity are cast to
            // HomeScreenActivity, so this must run under that screen.
            AppUtils.clearPreferences(((HomeScreenActivity) activity).getApplicationContext());
            ((HomeScreenActivity)callback.fragment.host.getHostActivity()).finish();
        } else
        {
            Toast.makeText(callback.fragment.host.getHostActivity(), callback.fragment.getString(R.string.error_http), Toast.LENGTH_LONG).show();
        }
    }
}
