/*
 * Toggles HomeScreenActivity's navigation drawer when the About screen's action bar menu button is
 * tapped, reaching the activity through the owning fragment's host.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class AboutMenuClickListener implements View.OnClickListener {

    final AboutIndexFragment owner;

    AboutMenuClickListener(final AboutIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View arg0) {
        ((HomeScreenActivity) this.owner.host.getActivity()).toggleDrawer();
    }
}
