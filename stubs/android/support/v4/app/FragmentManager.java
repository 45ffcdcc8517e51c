package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's FragmentManager (also called {@link ad}); hands the work on
 * to the platform FragmentManager.
 */
public class FragmentManager {

    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public final FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** Finds a fragment by its tag. */
    public final u a(String tag) {
        android.app.Fragment found = manager.findFragmentByTag(tag);
        return found instanceof u.Host ? ((u.Host) found).owner : null;
    }

    /** Executes pending transactions. */
    public final boolean b() {
        return manager.executePendingTransactions();
    }

    /** Pops the back stack. */
    public final void c() {
        manager.popBackStack();
    }

    /** Back-stack entry count. */
    public final int e() {
        return manager.getBackStackEntryCount();
    }

    /** The fragments added. */
    public final List<u> f() {
        List<u> fragments = new ArrayList<u>();
        for (android.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof u.Host) {
                fragments.add(((u.Host) fragment).owner);
            }
        }
        return fragments;
    }
}
