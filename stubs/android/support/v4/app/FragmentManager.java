/*
 * Passes each call to the platform fragment manager, whereas the support library runs its own
 * fragment handling.
 */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the support library's FragmentManager; hands the work on to the platform one. */
public class FragmentManager {

    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public final FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public final Fragment findFragmentByTag(String tag) {
        android.app.Fragment found = manager.findFragmentByTag(tag);
        return found instanceof Fragment.Host ? ((Fragment.Host) found).owner : null;
    }

    public final boolean executePendingTransactions() {
        return manager.executePendingTransactions();
    }

    public final void popBackStack() {
        manager.popBackStack();
    }

    public final int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }

    /** The fragments added. */
    public final List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        for (android.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof Fragment.Host) {
                fragments.add(((Fragment.Host) fragment).owner);
            }
        }
        return fragments;
    }
}
