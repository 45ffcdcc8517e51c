/*
 * Swaps the home indicator to a drawer image while the drawer shows; unlike the library's class,
 * its constructor takes no image or description resources.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

/** Stand-in for the support library's ActionBarDrawerToggle. */
public class ActionBarDrawerToggle {

    public final Activity activity;
    public final DrawerLayout drawerLayout;
    public boolean drawerIndicatorEnabled = true;
    public boolean hasCustomUpIndicator;
    public Drawable homeAsUpIndicator;
    /** Drawer image and its id. */
    public Drawable drawerImage;
    public int drawerImageResource;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.homeAsUpIndicator = getThemeUpIndicator();
    }

    /** Syncs the home indicator with the drawer's state. */
    public final void syncState() {
        if (activity.getActionBar() != null) {
            activity.getActionBar().setHomeAsUpIndicator(
                    drawerIndicatorEnabled && drawerLayout.isDrawerVisible(Gravity.START) ? drawerImage : homeAsUpIndicator);
        }
    }

    public final Drawable getThemeUpIndicator() {
        TypedArray values = activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable indicator = values.getDrawable(0);
        values.recycle();
        return indicator;
    }

    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
