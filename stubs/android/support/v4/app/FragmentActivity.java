package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity: {@code b} is its fragment manager. */
public class FragmentActivity extends Activity {

    public final ad b = new ad(getFragmentManager());
}
