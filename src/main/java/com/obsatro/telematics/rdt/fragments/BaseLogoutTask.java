/*
 * Completes a logout started from BaseRdtFragment, on the activity. On SUCCESS it clears the app
 * preferences and finishes the host activity; otherwise it shows a long error_http toast.
 */
package com.obsatro.telematics.rdt.fragments;

import android.widget.Toast;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.common.AbstractActivity;
import com.obsatro.telematics.rdt.task.LogoutResult;
import com.obsatro.telematics.rdt.util.AppUtils;

final class BaseLogoutTask extends ActivityRunnable {

    final BaseLogoutCallback outer;
    final LogoutResult result;

    BaseLogoutTask(BaseLogoutCallback baseLogoutCallback, LogoutResult logoutResult)
    {
        super();
        outer = baseLogoutCallback;
        result = logoutResult;
    }

    @Override
    protected final void execute()
    {
        // Any other result, including null, falls to the toast branch.
        if(result == LogoutResult.SUCCESS)
        {
            // activity is the ActivityRunnable field, and it must be an AbstractActivity for this
            // cast.
            AppUtils.clearPreferences(((AbstractActivity) activity).getApplicationContext());
            outer.fragment.host.getHostActivity().finish();
        } else
        {
            Toast.makeText(outer.fragment.host.getHostActivity(), outer.fragment.getString(R.string.error_http), Toast.LENGTH_LONG).show();
        }
    }
}
