/*
 * Toggles HomeScreenActivity's navigation drawer when the weekly overview's action bar menu button
 * is tapped, reaching the activity through the owning fragment's host.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class WeeklyOverviewMenuClickListener implements View.OnClickListener {

    final WeeklyOverviewFragment owner;

    WeeklyOverviewMenuClickListener(final WeeklyOverviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View arg0) {
        ((HomeScreenActivity) this.owner.host.getActivity()).toggleDrawer();
    }
}
