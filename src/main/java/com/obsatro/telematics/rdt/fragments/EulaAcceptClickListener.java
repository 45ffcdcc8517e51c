package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.SetupScreenActivity;
import com.obsatro.telematics.rdt.common.BaseFragment;
import com.obsatro.telematics.rdt.data.DriverPrefs;

/**
 * Stores acceptance in driver preferences, then moves on to the login screen.
 */
final class EulaAcceptClickListener
    implements android.view.View.OnClickListener
{
    final EulaFragment fragment;

    EulaAcceptClickListener(EulaFragment eulafragment)
    {
        fragment = eulafragment;
    }

    @Override
    public final void onClick(View view)
    {
        BaseFragment basefragment = fragment;
        // The null argument leaves the other saved preference unchanged only if DriverPrefs.save
        // treats null that way; true marks the agreement as accepted.
        DriverPrefs.save(((SetupScreenActivity)basefragment.host.getActivity()).getApplicationContext(), null, Boolean.valueOf(true));
        ((SetupScreenActivity)basefragment.host.getActivity()).showLoginFragment();
    }
}
