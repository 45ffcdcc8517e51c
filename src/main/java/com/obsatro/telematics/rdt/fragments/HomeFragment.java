/*
 * Drives the home screen: it sets up a custom action bar showing the driver key, a pull-to-refresh
 * scroll view and a `Handler`-based refresh timer. Its task request binds `RefreshTask` events to
 * `HomeSyncListener` and `LoadSessionTask` events to `HomeRefreshListener`. Those listeners, and
 * the tasks they post, call back into `finishRefresh`, `scheduleRefresh` and `reloadData`, and use
 * the shared fields `progressBar`, `scrollView`, `lastRefreshView` and `firstLoad`. `firstLoad`
 * separates the first session load of a request from later reloads.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.LoadSessionTask;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.task.RefreshTask;

public final class HomeFragment extends BaseRdtFragment implements PullToRefreshBase.OnRefreshListener {
	public static HomeFragment newInstance() {
		HomeFragment fragment = new HomeFragment();
		return fragment;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_home;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		DriverPrefs driverPrefs = new DriverPrefs(host.getActivity());

		((HomeScreenActivity)host.getActivity()).setActionBarTitle(R.layout.action_bar_with_menu_title_subtitle);
		// The progress bar and labels live in the support action bar's custom view, so they are
		// found there rather than in the fragment's own layout.
		View actionBarView = ((HomeScreenActivity)host.getActivity()).getDelegate().getSupportActionBar().getCustomView();
		progressBar = (ProgressBar)actionBarView.findViewById(R.id.progressBar);
		TextView actionBarTitle = (TextView)(actionBarView.findViewById(R.id.actionBarTitle));
		if (actionBarTitle != null)
			actionBarTitle.setText(driverPrefs.currentDriverKey);

		TextView actionBarSubTitle = (TextView)(actionBarView.findViewById(R.id.actionBarSubTitle));
		// The subtitle stays empty until `HomeUpdateTask` fills in the driver number.
		if (actionBarSubTitle != null)
			actionBarSubTitle.setText("");

		scrollView = (PullToRefreshScrollView)views.findView(R.id.content);
		scrollView.setOnRefreshListener(this);
		lastRefreshView = (TextView)view.findViewById(R.id.lastRefresh);
		refreshHandler = new Handler();

		ImageButton menuButton = (ImageButton)(((HomeScreenActivity)host.getActivity()).findViewById(R.id.actionBarMenu));
		menuButton.setOnClickListener(new HomeMenuListener(this));
		((HomeScreenActivity)host.getActivity()).checkDrawerItem(0);
		setBannerVisible(driverPrefs.hintPull, R.id.home_hint_pull_layout, R.id.home_hint_pull_cross, "rdt.hint_pull");
	}

	@Override
	public final TaskRequest createTaskRequest() {
		// Each new request resets `firstLoad`, so its first session result takes the first-load
		// branch of `HomeUpdateTask`.
		firstLoad = true;
		LoadSessionTask task = new LoadSessionTask();
		return new TaskRequest(this, task,
				new TaskBinding(RefreshTask.class, new HomeSyncListener(this)),
				new TaskBinding(LoadSessionTask.class, new HomeRefreshListener(this)));
	}

	/**
	 * On resume the last-updated label is refreshed, data is reloaded only once a first load has
	 * finished, and the refresh timer is started again.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		setLastUpdated(lastRefreshView, scrollView);
		if (!firstLoad)
			reloadData();
		scheduleRefresh();
	}

	@Override
	public final void onPause() {
		// Removing the pending refresh stops the timer while paused, and zeroing `lastRefreshTime`
		// lets the next `scheduleRefresh` post a refresh at once.
		refreshHandler.removeCallbacks(refreshTask);
		lastRefreshTime = 0L;
		super.onPause();
	}

	public final void onRefresh(PullToRefreshBase base) {
		// The loading icon shows a spinner while refreshing. HomeRefreshCompleteTask puts the down
		// arrow back.
		scrollView.getLoadingLayoutProxy().setLoadingDrawable(getResources().getDrawable(R.drawable.ic_refresh_spinner));
		refresh();
	}

	/**
	 * Posts at most one delayed refresh per minute. With `lastRefreshTime` at 0 the gap exceeds
	 * 60000 ms, so a refresh is posted for 60 s later and the time is recorded; a call 30 s later
	 * does nothing, while one 61 s later posts again.
	 */
	final void scheduleRefresh() {
		if (System.currentTimeMillis() - lastRefreshTime > 60000L) {
			refreshHandler.postDelayed(refreshTask, 60000L);
			lastRefreshTime = System.currentTimeMillis();
		}
	}

	@Override
	protected final void reloadData() {
		// The session load runs on the service's executor with this fragment, and is skipped while
		// no service is attached.
		if (service != null)
			((RDTService)service).executor.execute(new LoadSessionTask(), this);
	}

	final void finishRefresh() {
		// Ends the pull-to-refresh animation through `runOnActivity` and
		// `HomeRefreshCompleteTask`.
		runOnActivity(new HomeRefreshCompleteTask(this));
	}

	boolean firstLoad;

	TextView lastRefreshView;

	PullToRefreshScrollView scrollView;

	ProgressBar progressBar;

	private Handler refreshHandler;

	private long lastRefreshTime;

	/**
	 * The same `Runnable` instance is both posted and removed, which is what lets
	 * `removeCallbacks` in `onPause` cancel it.
	 */
	private final Runnable refreshTask = new RefreshRunnable(this);

	public HomeFragment() {
		firstLoad = true;
		lastRefreshTime = 0L;
	}
}
