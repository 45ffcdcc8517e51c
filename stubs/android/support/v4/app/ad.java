package android.support.v4.app;

/** Stand-in: the support library's FragmentManager under its one-letter name. */
public class ad extends FragmentManager {

    ad(android.app.FragmentManager manager) {
        super(manager);
    }
}
