/*
 * Passes each call to a platform transaction and adds each fragment's platform host, whereas the
 * support library keeps its own transactions.
 */
package android.support.v4.app;

/** Stand-in for the support library's FragmentTransaction; hands on to the platform one. */
public class FragmentTransaction {

    public static final int TRANSIT_FRAGMENT_OPEN = android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
    public static final int TRANSIT_FRAGMENT_FADE = android.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE;

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public final FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment.host, tag);
        return this;
    }

    /** Adds a fragment without a container. */
    public final FragmentTransaction add(Fragment fragment, String tag) {
        transaction.add(fragment.host, tag);
        return this;
    }

    public final FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public final FragmentTransaction setTransition(int transit) {
        transaction.setTransition(transit);
        return this;
    }

    public final int commit() {
        return transaction.commit();
    }
}
