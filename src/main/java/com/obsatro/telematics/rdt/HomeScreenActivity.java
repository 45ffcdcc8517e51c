/*
 * Main screen that shows one content fragment at a time in a panel and switches among them from
 * the navigation drawer. Drawer positions 0 to 6 each map to a show method, and all of these go
 * through showFragment, which records a short tag for the fragment on show. That tag drives drawer
 * highlighting, back handling, the refresh on a configuration change and what is saved across
 * recreation. Any other position opens a logout confirmation, and logout itself is handed to a
 * LogoutFragment with no view that initScreen adds. The activity also keeps the day position
 * reported by a daily log fragment, and saves and restores the driver name held as the drawer
 * adapter's title.
 */
package com.obsatro.telematics.rdt;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obsatro.business.platform.account.session.SessionManager;
import com.obsatro.telematics.rdt.fragments.AboutDisclaimerFragment;
import com.obsatro.telematics.rdt.fragments.AboutEulaFragment;
import com.obsatro.telematics.rdt.fragments.AboutIndexFragment;
import com.obsatro.telematics.rdt.fragments.BaseRdtFragment;
import com.obsatro.telematics.rdt.fragments.DailyLogFragment;
import com.obsatro.telematics.rdt.fragments.DailyLogHost;
import com.obsatro.telematics.rdt.fragments.ExceptionsFragment;
import com.obsatro.telematics.rdt.fragments.GuideDetailFragment;
import com.obsatro.telematics.rdt.fragments.GuideIndexFragment;
import com.obsatro.telematics.rdt.fragments.FeedbackFragment;
import com.obsatro.telematics.rdt.fragments.HomeFragment;
import com.obsatro.telematics.rdt.fragments.InfringementsFragment;
import com.obsatro.telematics.rdt.fragments.LogoutAction;
import com.obsatro.telematics.rdt.fragments.LogoutDialogFragment;
import com.obsatro.telematics.rdt.fragments.LogoutFragment;
import com.obsatro.telematics.rdt.fragments.ThirdPartyFragment;
import com.obsatro.telematics.rdt.fragments.WeeklyOverviewFragment;

public class HomeScreenActivity extends RDTNavigationDrawerActivity implements LogoutAction,
		DailyLogHost {

	/**
	 * Tag of the last fragment committed through showFragment. It is null at start and after a
	 * back press, and is saved as "curr_frag".
	 */
	private String currentFragmentTag = null;
	/**
	 * Day position reported through onDaySelected and returned by getCurrentPosition. It starts at
	 * 0 and is not part of the saved state.
	 */
	private int selectedPosition;
	/**
	 * Set in initScreen, so logout() relies on initScreen having run.
	 */
	private LogoutFragment logFragment;

	/**
	 * Positions follow the drawer rows: 0 home, 1 exceptions, 2 infringements, 3 daily log, 4
	 * weekly overview, 5 guide index, 6 about. Every other position falls to the default branch.
	 * The drawer closes afterwards in every case.
	 */
	@Override
	protected final void selectDrawerItem(int position) {
		switch (position) {
		case 0:
			showHomeFragment();
			break;
		case 1:
			showExchangeFragment();
			break;
		case 2:
			showInfoFragment();
			break;
		case 3:
			showDownloadFragment();
			break;
		case 4:
			showWorkOrdersFragment();
			break;
		case 5:
			showGalleryFragment();
			break;
		case 6:
			showAboutFragment();
			break;
		default:
			// The logout dialog is only shown while the fragment manager holds fragments.
			if (getSupportFragmentManager().getFragments() != null) {
				if (getSupportFragmentManager().getFragments().size() > 0) {
					LogoutDialogFragment confirm = new LogoutDialogFragment();
					confirm.show(getSupportFragmentManager(), "dialog_logout");
				}
			}
			// This branch shows no new fragment, so the action bar is put back here. If the title
			// is already visible, the call changes nothing.
			this.restoreActionBar();
			// The logout row is not a screen, so the drawer check goes back to the item for the
			// fragment still on show. Detail screens map to their index item, for example "gdf" to
			// 5 and "adf" to 6.
			int checkedItem = 0;
			// A null tag, as after a back press, leaves the check on item 0.
			if (null != currentFragmentTag) {
				if ("hsf".equals(currentFragmentTag)) {
					checkedItem = 0;
				} else if ("exf".equals(currentFragmentTag)) {
					checkedItem = 1;
				} else if ("inf".equals(currentFragmentTag)) {
					checkedItem = 2;
				} else if ("wof".equals(currentFragmentTag)) {
					checkedItem = 4;
				} else if ("dlf".equals(currentFragmentTag)) {
					checkedItem = 3;
				} else if ("gif".equals(currentFragmentTag)
						|| "gdf".equals(currentFragmentTag)) {
					checkedItem = 5;
				} else if ("abf".equals(currentFragmentTag)
						|| "adf".equals(currentFragmentTag)
						|| "aef".equals(currentFragmentTag)
						|| "atf".equals(currentFragmentTag)
						|| "fef".equals(currentFragmentTag)) {
					checkedItem = 6;
				}
			}
			this.checkDrawerItem(checkedItem);
			break;
		}
		drawerLayout.closeDrawer(drawerList);
	}

	private void showHomeFragment() {
		showFragment(HomeFragment.newInstance(), "hsf",
				FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
	}

	private void showExchangeFragment() {
		showFragment(ExceptionsFragment.newInstance(),
				"exf",
				FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
	}

	private void showInfoFragment() {
		showFragment(InfringementsFragment.newInstance(),
				"inf",
				FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
	}

	private void showDownloadFragment() {
		showFragment(DailyLogFragment.newInstance(),
				"dlf",
				FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
	}

	private void showWorkOrdersFragment() {
		showFragment(WeeklyOverviewFragment.newInstance(),
				"wof",
				FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
	}

	private void showGalleryFragment() {
		showFragment(GuideIndexFragment.newInstance(),
				"gif",
				FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
	}

	private void showAboutFragment() {
		showFragment(AboutIndexFragment.newInstance(),
				"abf",
				FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
	}

	@Override
	public final void initScreen(Bundle savedInstanceState) {
		super.initScreen(savedInstanceState);
		getDelegate().getSupportActionBar().setDisplayShowCustomEnabled(true);

		SessionManager.getInstance(getApplicationContext());
		
		// A "menu_item_selected" extra in the launching intent wins over the saved state. Any
		// value outside 0 to 6 takes the logout branch.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(
						"menu_item_selected")) {
			this.selectDrawerItem(getIntent().getExtras().getInt(
					"menu_item_selected"));
		} else {
			// The saved tag is stored before the matching show method runs. That method's
			// showFragment call therefore sees the same tag and commits nothing, and the panel
			// keeps the fragment the fragment manager restored. For example, a saved "gdf" does
			// not reopen at entry 0. Only a null or unknown tag commits a new home fragment.
			if (savedInstanceState != null) {
				currentFragmentTag = savedInstanceState
						.getString("curr_frag");

				if (currentFragmentTag == null) {
					showHomeFragment();
				} else if ("hsf".equals(currentFragmentTag)) {
					showHomeFragment();
				} else if ("exf".equals(currentFragmentTag)) {
					showExchangeFragment();
				} else if ("dlf".equals(currentFragmentTag)) {
					showDownloadFragment();
				} else if ("wof".equals(currentFragmentTag)) {
					showWorkOrdersFragment();
				} else if ("gif".equals(currentFragmentTag)) {
					showGalleryFragment();
				} else if ("gdf".equals(currentFragmentTag)) {
					showGuideFragment(0);
				} else if ("abf".equals(currentFragmentTag)) {
					showAboutFragment();
				} else if ("adf".equals(currentFragmentTag)) {
					showAdFragment();
				} else if ("aef".equals(currentFragmentTag)) {
					showEventFragment();
				} else if ("atf".equals(currentFragmentTag)) {
					showAlertFragment();
				} else if ("inf".equals(currentFragmentTag)) {
					showInfoFragment();
				} else if ("fef".equals(currentFragmentTag)) {
					showFragment(new FeedbackFragment(), "fef", FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				} else {
					showHomeFragment();
				}
			} else {
				showHomeFragment();
			}
		}
		// The fragment is looked up by tag first, so after recreation the restored instance is
		// reused instead of a second one being added. It is added without a container view.
		if (null == (logFragment = (LogoutFragment) getSupportFragmentManager().findFragmentByTag("lof"))) {
			FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
			logFragment = new LogoutFragment();
			fragTrans.add(logFragment, "lof");
			fragTrans.commit();
		}
	}
	
	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_home_screen;
	}
	
	/**
	 * Replaces the content of fragmentHostPanel and pushes a back stack entry named by the tag. If
	 * the requested tag matches the current one, the method returns before any transaction.
	 */
	public final void showFragment(BaseRdtFragment targetFragment,
			String fragmentTag, int fragmentTransition) {
		// check if we're trying to replace fragment by itself
		if (null != currentFragmentTag && currentFragmentTag.equals(fragmentTag)) {
			return;
		}
		FragmentTransaction fragTrans = this.getSupportFragmentManager().beginTransaction();
		fragTrans.replace(R.id.fragmentHostPanel, targetFragment,
				fragmentTag);
		fragTrans.addToBackStack(fragmentTag);
		fragTrans.setTransition(fragmentTransition);
		fragTrans.commit();
		// Because the tag is recorded here, tapping the same drawer row again does nothing until a
		// back press clears the tag.
		this.currentFragmentTag = fragmentTag;
	}

	public final void checkDrawerItem(int position) {
		this.drawerList.setItemChecked(position, true);
	}

	/**
	 * The index reaches GuideDetailFragment as the "guide_entry" argument. Detail screens here
	 * fade in, while drawer screens use the open transition.
	 */
	public final void showGuideFragment(int index) {
		GuideDetailFragment galFrag = GuideDetailFragment.newInstance();
		Bundle args = new Bundle();
		args.putInt("guide_entry", index);
		galFrag.setArguments(args);
		showFragment(galFrag, "gdf",
				FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	}

	public final void showAdFragment() {
		showFragment(AboutDisclaimerFragment.newInstance(),
				"adf",
				FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	}

	public final void showEventFragment() {
		showFragment(AboutEulaFragment.newInstance(),
				"aef", FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	}

	public final void showAlertFragment() {
		showFragment(ThirdPartyFragment.newInstance(),
				"atf",
				FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	}

	@Override
	public final void onDaySelected(int position) {
		this.selectedPosition = position;
	}

	@Override
	public final int getCurrentPosition() {
		return this.selectedPosition;
	}

	@Override
	public final void logout() {
		logFragment.logout();
	}
	
	/**
	 * The first screen shown is also on the back stack, so a count of one means only that screen
	 * remains. In that case back finishes the activity instead of popping to an empty panel. For
	 * example, home then exceptions gives two entries: back pops to home, and back again finishes.
	 * The tag is cleared because after a pop it no longer names the fragment on show.
	 */
	@Override
	public void onBackPressed() {
		FragmentManager fragMan = this.getSupportFragmentManager();
		if (fragMan.getBackStackEntryCount() > 1) {
			currentFragmentTag = null;
			fragMan.popBackStack();
		} else {
			super.finish();
		}
	}
	
	/**
	 * Before the base handling, the fragment on show is asked to redraw its data through
	 * onDataLoaded. Nothing happens when no tag is recorded or no fragment has that tag.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (null != currentFragmentTag) {
			BaseRdtFragment currentFragment = (BaseRdtFragment)getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
			if (null != currentFragment) {
				currentFragment.onDataLoaded();
			}
		}
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * The driver name saved in onSaveInstanceState goes back into the drawer adapter, which is
	 * then redrawn.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String driverName = savedInstanceState.getString("driverName");
		if (null != driverName) {
			this.setDriverName(driverName);
		}
	}
	
	/**
	 * Saves the current tag, which initScreen reads back, and the drawer adapter's title as the
	 * driver name. Either value may be null.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("curr_frag", currentFragmentTag);
		outState.putString("driverName", drawerAdapter.title);
		super.onSaveInstanceState(outState);
	}
}
