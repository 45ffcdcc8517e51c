/*
 * Click handler holding an AboutDisclaimerFragment; each click calls onBackPressed on that
 * fragment's host activity, cast to HomeScreenActivity.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class HomeBackClickListener
    implements android.view.View.OnClickListener
{
    final AboutDisclaimerFragment owner;

    HomeBackClickListener(AboutDisclaimerFragment aboutdisclaimerfragment)
    {
        owner = aboutdisclaimerfragment;
    }

    @Override
    public final void onClick(View view)
    {
        ((HomeScreenActivity)owner.host.getActivity()).onBackPressed();
    }
}
