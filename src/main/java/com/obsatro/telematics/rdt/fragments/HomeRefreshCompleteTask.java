/*
 * Ends a pull-to-refresh on the home screen: it puts back the down-arrow loading icon, replacing
 * the spinner set in `onRefresh`, then tells the scroll view that the refresh is complete.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.R;

final class HomeRefreshCompleteTask extends ActivityRunnable {
	final HomeFragment fragment;

	@Override
	protected final void execute() {
		fragment.scrollView.getLoadingLayoutProxy().setLoadingDrawable(fragment.getResources().getDrawable(R.drawable.ic_refresh_arrow_down));
		fragment.scrollView.onRefreshComplete();
	}

	HomeRefreshCompleteTask(HomeFragment fragment) {
		this.fragment = fragment;
	}
}
