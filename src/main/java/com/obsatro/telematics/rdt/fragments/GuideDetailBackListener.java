/*
 * Makes the guide detail's action-bar back button act like the activity's back key by calling
 * `HomeScreenActivity.onBackPressed`.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class GuideDetailBackListener implements View.OnClickListener {
	final GuideDetailFragment fragment;

	public final void onClick(View view) {
		((HomeScreenActivity)fragment.host.getActivity()).onBackPressed();
	}

	GuideDetailBackListener(GuideDetailFragment fragment) {
		this.fragment = fragment;
	}
}
