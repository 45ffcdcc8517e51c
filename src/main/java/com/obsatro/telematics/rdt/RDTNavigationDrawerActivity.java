/*
 * Base for screens with a slide-out menu on the left. initScreen finds the drawer layout and list,
 * fills the list from all menu items through a MenuAdapter, sends row taps to the subclass's
 * selectDrawerItem and installs a NavigationDrawerToggle. The drawer is locked closed to gestures,
 * so it opens only from code: either toggleDrawer, which also hides the action bar title, subtitle
 * and calendar button and shows the logo, or the home button. When the drawer closes, the toggle
 * calls restoreActionBar, which undoes those changes. The other methods read the fields set in
 * initScreen, so initScreen must run first.
 */
package com.obsatro.telematics.rdt;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsatro.telematics.rdt.common.AbstractActivity;
import com.obsatro.telematics.rdt.ui.MenuAdapter;

public abstract class RDTNavigationDrawerActivity extends AbstractActivity {

	private ActionBarDrawerToggle drawerToggle;
	/**
	 * Package-visible so HomeScreenActivity can close the drawer and check list rows directly.
	 */
	DrawerLayout drawerLayout;
	ListView drawerList;
	/**
	 * The adapter's title field carries the driver name, which HomeScreenActivity saves and
	 * restores.
	 */
	public MenuAdapter drawerAdapter = null;
	
	/** Swaps fragments in the main content view */
    protected abstract void selectDrawerItem(int position);

    @Override
    protected void initScreen(Bundle savedInstanceState) {
        drawerLayout = (DrawerLayout) this.findViewById(R.id.rdt_drawer_layout);
        drawerList = (ListView) this.findViewById(R.id.left_drawer);
        drawerAdapter = new MenuAdapter(this, com.obsatro.telematics.rdt.util.MenuItem.getAll());
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
        drawerToggle = new NavigationDrawerToggle(this, this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);
        // Locked closed means swipes cannot open the drawer, but openDrawer calls from code still
        // do.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

	/**
	 * The list is told its data changed so the new name is drawn at once.
	 */
	public final void setDriverName(String driverName) {
		drawerAdapter.title = driverName;
		drawerAdapter.notifyDataSetChanged();
	}

    /**
     * Update the infringement count
     * @param infringementCount The number of infringements.
     */
    public final void setSelectedItem(int infringementCount) {
        // Only the adapter field is set, with no data-set-changed call, so the count appears when
        // the list next redraws.
        drawerAdapter.infringementCount = infringementCount;
    }

    /** Opens or closes the slide out menu. */
    public final void toggleDrawer() {
        if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            this.drawerLayout.closeDrawer(this.drawerList);
        } else {
            // Each action bar view is looked up in the custom view and skipped when absent, so a
            // layout can lack any of them.
            ImageButton menuButton = (ImageButton)this.getDelegate().getSupportActionBar().getCustomView().findViewById(R.id.actionBarMenu);
            if (null != menuButton) {
                menuButton.setBackgroundResource(R.drawable.button_menu_open);
            }

            TextView title = (TextView)this.getDelegate().getSupportActionBar().getCustomView().findViewById(R.id.actionBarTitle);
            if (null != title) {
                title.setVisibility(View.INVISIBLE);
            }

            TextView subTitle = (TextView)this.getDelegate().getSupportActionBar().getCustomView().findViewById(R.id.actionBarSubTitle);
            if (null != subTitle) {
                subTitle.setVisibility(View.INVISIBLE);
            }

            ImageButton menuCalButton = (ImageButton)this.getDelegate().getSupportActionBar().getCustomView().findViewById(R.id.actionCalendarButton);
            if (null != menuCalButton) {
                menuCalButton.setVisibility(View.INVISIBLE);
            }

            ImageView logoImageView = (ImageView)this.getDelegate().getSupportActionBar().getCustomView().findViewById(R.id.actionBarLogo);
            if (null != logoImageView) {
                logoImageView.setVisibility(View.VISIBLE);
            }

            this.drawerLayout.openDrawer(this.drawerList);
        }
    }

    /**
     * Acts only when the title is INVISIBLE, the state toggleDrawer leaves it in. Repeated calls,
     * such as one from selectDrawerItem followed by one from the drawer closing, therefore change
     * nothing after the first.
     */
    final void restoreActionBar() {
		TextView title = (TextView) getDelegate()
				.getSupportActionBar().getCustomView()
				.findViewById(R.id.actionBarTitle);
		if (null != title) {
			if (title.getVisibility() == View.INVISIBLE) {
				title.setVisibility(View.VISIBLE);
				ImageButton menu = (ImageButton) getDelegate()
						.getSupportActionBar().getCustomView()
						.findViewById(R.id.actionBarMenu);
				if (null != menu) {
					menu.setBackgroundResource(R.drawable.button_menu);
				}

				TextView subTitle = (TextView) getDelegate()
						.getSupportActionBar().getCustomView()
						.findViewById(R.id.actionBarSubTitle);
				if (null != subTitle) {
					subTitle.setVisibility(View.VISIBLE);
				}

				ImageButton menuCal = (ImageButton) getDelegate()
						.getSupportActionBar().getCustomView()
						.findViewById(R.id.actionCalendarButton);
				if (null != menuCal) {
					menuCal.setVisibility(View.VISIBLE);
				}

				ImageView logo = (ImageView) getDelegate()
						.getSupportActionBar().getCustomView()
						.findViewById(R.id.actionBarLogo);
				if (null != logo) {
					logo.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

    /**
     * After the base handling, the toggle reloads its up indicator from the theme unless a custom
     * one is set. It also reloads its drawer image from resources, which can differ in the new
     * configuration, then syncs to the drawer's open or closed state.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // refresh the toggle for the new configuration, then sync it
        if (!drawerToggle.hasCustomUpIndicator) {
            drawerToggle.homeAsUpIndicator = drawerToggle.getThemeUpIndicator();
        }
        drawerToggle.drawerImage = ContextCompat.getDrawable(drawerToggle.activity, drawerToggle.drawerImageResource);
        drawerToggle.syncState();
    }

    /**
     * Syncing after the base onPostCreate lets the indicator match a drawer state restored during
     * creation.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * The home button toggles the drawer only while the drawer indicator is enabled.
     * isDrawerVisible is also true for a partly open drawer, so a press mid-slide closes it.
     * Unlike toggleDrawer, this path leaves the action bar views unchanged. Any other item goes to
     * the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // the home button toggles the drawer
        if (item != null && item.getItemId() == android.R.id.home && drawerToggle.drawerIndicatorEnabled) {
            if (drawerToggle.drawerLayout.isDrawerVisible(Gravity.LEFT)) {
                drawerToggle.drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                drawerToggle.drawerLayout.openDrawer(Gravity.LEFT);
            }
            handled = true;
        }
        return handled || super.onOptionsItemSelected(item);
    }
}
