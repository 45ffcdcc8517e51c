/*
 * Opens or closes the home screen's navigation drawer when the menu button in the infringements
 * action bar is tapped.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class InfringementsMenuClickListener implements View.OnClickListener
{
    private final InfringementsFragment fragment;

    InfringementsMenuClickListener(final InfringementsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v)
    {
        ((HomeScreenActivity) fragment.host.getActivity()).toggleDrawer();
    }
}
