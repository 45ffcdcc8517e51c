/*
 * Click handler that DriverListFragment attaches to the action bar back button; each click calls
 * the fragment's goBack.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

final class BackClickListener
    implements android.view.View.OnClickListener
{
    final DriverListFragment fragment;

    BackClickListener(DriverListFragment driverlistfragment)
    {
        fragment = driverlistfragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.goBack();
    }
}
