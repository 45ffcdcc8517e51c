/*
 * Posted through `HomeFragment.scheduleRefresh`'s `Handler`; when it runs, it calls
 * `refreshIfStale` on the fragment.
 */
package com.obsatro.telematics.rdt.fragments;

final class RefreshRunnable implements Runnable {
	final HomeFragment fragment;

	public final void run() {
		fragment.refreshIfStale();
	}

	RefreshRunnable(HomeFragment fragment) {
		this.fragment = fragment;
	}
}
