/*
 * Hands work to the platform fragment manager, unlike the support library's own.
 */
package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity. */
public class FragmentActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager(getFragmentManager());

    public final FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
