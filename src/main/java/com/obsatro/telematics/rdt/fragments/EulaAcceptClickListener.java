package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.SetupScreenActivity;
import com.obsatro.telematics.rdt.fragments.BaseRdtFragment;
import com.obsatro.telematics.rdt.support.DriverPrefs;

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
        BaseRdtFragment basefragment = fragment;
        // The null argument leaves the stored driver unchanged, since saveSettings skips a blank
        // key; true marks the agreement as accepted.
        DriverPrefs.saveSettings(((SetupScreenActivity)basefragment.host.getActivity()).getApplicationContext(), null, Boolean.valueOf(true));
        ((SetupScreenActivity)basefragment.host.getActivity()).showLoginFragment();
    }
}
