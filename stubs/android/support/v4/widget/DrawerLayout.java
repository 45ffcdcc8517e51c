package android.support.v4.widget;

import android.content.Context;
import android.support.v4.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout: the first child is the content, the second
 * the drawer, shown over the content while open.
 */
public class DrawerLayout extends FrameLayout {

    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    private ActionBarDrawerToggle listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private View drawer() {
        return getChildAt(1);
    }

    public void setDrawerListener(ActionBarDrawerToggle listener) {
        this.listener = listener;
    }

    /** This stand-in opens only on request, never on a swipe: every mode is locked closed. */
    public void setDrawerLockMode(int lockMode) {
    }

    /** Whether the drawer at the given edge is open; this stand-in has one drawer. */
    public final boolean isDrawerOpen(int gravity) {
        return isDrawerVisible(gravity);
    }

    public final void openDrawer(View drawerView) {
        // Opening tells the listener nothing here; the support class calls onDrawerOpened.
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
    }

    public final void closeDrawer(View drawerView) {
        if (drawerView.getVisibility() == VISIBLE) {
            drawerView.setVisibility(GONE);
            if (listener != null) {
                listener.onDrawerClosed(drawerView);
            }
        }
    }

    public final void openDrawer(int gravity) {
        openDrawer(drawer());
    }

    public final void closeDrawer(int gravity) {
        closeDrawer(drawer());
    }

    public final boolean isDrawerVisible(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }
}
