/*
 * Runs the steps before the home screen. On first creation, initScreen shows login when there is
 * no session or it needs login, shows driver identity when no driver key is stored, and otherwise
 * opens the home screen and finishes. Each step is a fragment pushed onto the back stack in one
 * panel, and a selected driver name reopens the identity fragment carrying that name. After
 * recreation nothing is shown again, because the fragment manager restores the panel.
 */
package com.obsatro.telematics.rdt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obsatro.business.commons.util.StringUtils;
import com.obsatro.business.platform.account.session.SessionManager;
import com.obsatro.telematics.rdt.common.AbstractActivity;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.fragments.BaseRdtFragment;
import com.obsatro.telematics.rdt.fragments.DriverIdentityFragment;
import com.obsatro.telematics.rdt.fragments.LoginFragment;
import com.obsatro.telematics.rdt.fragments.OnDriverSelectedListener;

public class SetupScreenActivity extends AbstractActivity implements
		OnDriverSelectedListener {

	/** Arguments handed to the login fragment the next time it is shown. */
	public Bundle pendingArguments = null;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_setup_screen;
	}
	
	@Override
	public final void initScreen(final Bundle savedInstanceState) {
		final Context context = getApplicationContext();
		final SessionManager session = SessionManager.getInstance(context);
		final DriverPrefs driverPrefs = new DriverPrefs(context);
		if (null == savedInstanceState) {
			if (null == session || session.isLoginRequired()) {
				this.showLoginFragment();
			} else if (null == driverPrefs.currentDriverKey) {
				this.showDriverFragment(null);
			} else {
				this.openHomeScreen();
			}
		}
	}

	/**
	 * Unlike the home screen, there is no same-tag check, so showing the same step twice pushes
	 * two back stack entries.
	 */
	public final void showSetupFragment(BaseRdtFragment baseRdtFragment,
			String fragmentTag) {
		FragmentTransaction fragTrans = this.getSupportFragmentManager().beginTransaction();
		fragTrans.replace(R.id.fragmentHostPanel, baseRdtFragment, fragmentTag);
		fragTrans.addToBackStack(fragmentTag);
		fragTrans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		fragTrans.commit();
	}

	public final void showLoginFragment() {
		LoginFragment logFrag = LoginFragment.newInstance();
		// copy over the setup arguments between fragments
		if (null != pendingArguments) {
			logFrag.setArguments(pendingArguments);
			// Cleared so the arguments reach only one login fragment.
			pendingArguments = null;
		}
		showSetupFragment(logFrag, "lf");
	}

	public final void showDriverFragment(String driverName) {
		DriverIdentityFragment drivFrag = DriverIdentityFragment.newInstance();
		// A blank or null name gives the fragment no arguments at all.
		if (StringUtils.isNotBlank(driverName)) {
			// copy over the setup arguments between fragments
			Bundle args = new Bundle();
			args.putString("driver_identity_name",
					driverName);
			drivFrag.setArguments(args);
		}
		showSetupFragment(drivFrag, "dif");
	}

	@Override
	public final void onDriverSelected(String driverName) {
		showDriverFragment(driverName);
	}

	/**
	 * Finishing removes this screen, so pressing back on the home screen does not return here.
	 */
	public final void openHomeScreen() {
		startActivity(new Intent(SetupScreenActivity.this,
				HomeScreenActivity.class));
		finish();
	}

	/**
	 * Back pops steps until one remains, then finishes instead of leaving an empty panel.
	 */
	@Override
	public void onBackPressed() {
		FragmentManager fragMan = this.getSupportFragmentManager();
		if (fragMan.getBackStackEntryCount() > 1) {
			fragMan.popBackStack();
		} else {
			super.finish();
		}
	}
}
