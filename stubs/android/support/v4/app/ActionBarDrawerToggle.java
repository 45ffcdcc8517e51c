package android.support.v4.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/** Stand-in for the support library's ActionBarDrawerToggle. */
public class ActionBarDrawerToggle {

    public final Activity a;
    public final DrawerLayout b;
    /** Whether the drawer indicator is enabled. */
    public boolean c = true;
    /** Whether a custom up indicator is set. */
    public boolean d;
    /** Up indicator. */
    public Drawable e;
    /** Drawer image and its id. */
    public Drawable f;
    public int g;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.a = activity;
        this.b = drawerLayout;
        this.e = c();
    }

    /** Syncs the home indicator with the drawer's state. */
    public final void a() {
        if (a.getActionBar() != null) {
            a.getActionBar().setHomeAsUpIndicator(c && b.c() ? f : e);
        }
    }

    /** The theme's up indicator. */
    public final Drawable c() {
        TypedArray values = a.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable indicator = values.getDrawable(0);
        values.recycle();
        return indicator;
    }

    /** Called when the drawer has closed. */
    public void a(View drawerView) {
        a();
    }
}
