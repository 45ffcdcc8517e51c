/*
 * Entry screen that routes by session state. With a session that needs no login, it goes to setup
 * when no driver key is stored, or to the home screen otherwise, and finishes. Otherwise it shows
 * the splash layout, and onStart schedules SplashDelayTask to open setup after a delay. In both
 * cases, if launched with an app widget id, it pushes the widget's initial layout and returns that
 * id as a successful result.
 */
package com.obsatro.telematics.rdt;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

import com.obsatro.business.platform.account.session.SessionManager;
import com.obsatro.telematics.rdt.support.DriverPrefs;

public class SplashActivity extends Activity {

	/**
	 * Created on the main thread, so posted tasks run there, and onStop can remove all of them.
	 */
	private final Handler handler = new Handler();

	/**
	 * Without an app widget id extra, no result is set.
	 */
	private void updateWidgetResult() {
		final Bundle extras = getIntent().getExtras();
		int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

		if (extras != null) {
			mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		if (AppWidgetManager.INVALID_APPWIDGET_ID != mAppWidgetId) {
			final AppWidgetManager widgetManager = AppWidgetManager
					.getInstance(getApplicationContext());
			final AppWidgetProviderInfo widgetInfo = widgetManager
					.getAppWidgetInfo(mAppWidgetId);
			final RemoteViews rv = new RemoteViews(
					getApplicationContext().getPackageName(),
					widgetInfo.initialLayout);

			// update by pushing the widget to the launcher
			widgetManager.updateAppWidget(mAppWidgetId, rv);

			final Intent resultValue = new Intent();
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					mAppWidgetId);
			setResult(RESULT_OK, resultValue);
		}
	}

	/**
	 * Called from the delayed task and from onCreate. The widget result is set before finish so
	 * the caller receives it.
	 */
	final void openNextScreen() {
		getIntent();
		startActivity(new Intent(SplashActivity.this,
				SetupScreenActivity.class));
		updateWidgetResult();
		finish();
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final SessionManager session = SessionManager
				.getInstance(getApplicationContext());
		// When finish is called here, setContentView still runs. The activity then goes to
		// onDestroy without onStart, so no delayed task is posted.
		if (null != session && !session.isLoginRequired()) {
			final DriverPrefs driverPrefs = new DriverPrefs(
					getApplicationContext());
			if (null == driverPrefs.currentDriverKey) {
				openNextScreen();
			} else {
				startActivity(new Intent(SplashActivity.this,
						HomeScreenActivity.class));
				updateWidgetResult();
				finish();
			}
		}
		setContentView(R.layout.activity_splash_screen);
	}

	@Override
    protected void onStart() {
		final SplashDelayTask splashDelayTask = new SplashDelayTask(this);
		// Moves on after 3000 ms. onStop cancels it, so a return to the screen waits anew and a
		// screen that was left opens nothing.
		handler.postDelayed(splashDelayTask, 3000L);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// A null token removes every pending callback and message on this handler, including the
		// SplashDelayTask.
		handler.removeCallbacksAndMessages(null);
		super.onStop();
	}
}
