/*
 * Toggles the navigation drawer of `HomeScreenActivity` when the home screen's action-bar menu
 * button is clicked.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class HomeMenuListener implements View.OnClickListener {
	final HomeFragment fragment;

	public final void onClick(View view) {
		((HomeScreenActivity)fragment.host.getActivity()).toggleDrawer();
	}

	HomeMenuListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
}
