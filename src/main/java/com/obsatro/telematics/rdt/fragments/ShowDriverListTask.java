/*
 * Activity task that, when executed, casts its activity to SetupScreenActivity and has it show a
 * new DisclaimerFragment under the tag "dsc".
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.SetupScreenActivity;

final class ShowDriverListTask extends ActivityRunnable
{
    final DriverIdentityCallback owner;

    ShowDriverListTask(DriverIdentityCallback driveridentitycallback)
    {
        owner = driveridentitycallback;
    }

    @Override
    protected final void execute()
    {
        ((SetupScreenActivity)activity).showSetupFragment(DisclaimerFragment.newInstance(), "dsc");
    }
}
