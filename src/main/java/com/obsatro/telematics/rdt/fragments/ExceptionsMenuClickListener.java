/*
 * Click handler on the exceptions screen's action bar menu button; each click toggles the home
 * screen activity's drawer.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class ExceptionsMenuClickListener
    implements android.view.View.OnClickListener
{
    final ExceptionsFragment fragment;

    ExceptionsMenuClickListener(ExceptionsFragment exceptionsfragment)
    {
        fragment = exceptionsfragment;
    }

    @Override
    public final void onClick(View view)
    {
        ((HomeScreenActivity)fragment.host.getActivity()).toggleDrawer();
    }
}
