/*
 * Drawer toggle for the drawer layout. Each time the drawer finishes closing, it restores the
 * activity's action bar title, buttons and logo through restoreActionBar, then runs the base close
 * handling.
 */
package com.obsatro.telematics.rdt;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class NavigationDrawerToggle extends ActionBarDrawerToggle {

    final RDTNavigationDrawerActivity activity;

    NavigationDrawerToggle(RDTNavigationDrawerActivity ntd, Activity activity, DrawerLayout dl) {
        super(activity, dl);
        this.activity = ntd;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        this.activity.restoreActionBar();
        super.onDrawerClosed(drawerView);
    }
}
