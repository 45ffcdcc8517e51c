package android.support.v4.app;

/** Stand-in for the support library's FragmentTransaction; hands on to the platform one. */
public class FragmentTransaction {

    public static final int TRANSIT_FRAGMENT_OPEN = android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
    public static final int TRANSIT_FRAGMENT_FADE = android.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE;

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces the fragment in a container. */
    public final FragmentTransaction b(int containerId, u fragment, String tag) {
        transaction.replace(containerId, fragment.host, tag);
        return this;
    }

    /** Adds a fragment without a container. */
    public final FragmentTransaction a(u fragment, String tag) {
        transaction.add(fragment.host, tag);
        return this;
    }

    /** Adds the transaction to the back stack. */
    public final FragmentTransaction a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Sets the transition. */
    public final FragmentTransaction a(int transit) {
        transaction.setTransition(transit);
        return this;
    }

    /** Commits. */
    public final int a() {
        return transaction.commit();
    }

    /** Commits. */
    public final int b() {
        return transaction.commit();
    }
}
