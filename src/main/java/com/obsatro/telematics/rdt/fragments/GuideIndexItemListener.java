/*
 * Opens a guide section: a tap on the index list passes the tapped row's position, 0 for the first
 * title, to `HomeScreenActivity.showGuideFragment`.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class GuideIndexItemListener implements android.widget.AdapterView.OnItemClickListener {
	final GuideIndexFragment fragment;

	public final void onItemClick(AdapterView adapter, View view, int position, long id) {
		((HomeScreenActivity)fragment.host.getActivity()).showGuideFragment(position);
	}

	GuideIndexItemListener(GuideIndexFragment fragment) {
		this.fragment = fragment;
	}
}
