/*
 * After a successful login, clears the setup screen's back stack and shows the driver fragment.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.SetupScreenActivity;

final class LoginSuccessTask extends ActivityRunnable
{
    private final LoginCallback callback;

    LoginSuccessTask(final LoginCallback callback)
    {
        this.callback = callback;
    }

    @Override
    protected void execute()
    {
        final android.support.v4.app.FragmentManager fragmentManager = ((SetupScreenActivity) activity).getSupportFragmentManager();
        // popBackStack is asynchronous, so the count stays fixed while the loop runs and one pop
        // is queued per entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++)
        {
            fragmentManager.popBackStack();
        }
        ((SetupScreenActivity) activity).showDriverFragment(null);
    }
}
