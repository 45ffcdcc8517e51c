/*
 * Toggles the navigation drawer of `HomeScreenActivity` when the guide index's action-bar menu
 * button is clicked.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class GuideIndexMenuListener implements View.OnClickListener {
	final GuideIndexFragment fragment;

	public final void onClick(View view) {
		((HomeScreenActivity)fragment.host.getActivity()).toggleDrawer();
	}

	GuideIndexMenuListener(GuideIndexFragment fragment) {
		this.fragment = fragment;
	}
}
