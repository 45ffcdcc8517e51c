package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/** Stand-in for appcompat's AppCompatActivity. */
public class AppCompatActivity extends FragmentActivity {

    /**
     * Made with the activity; appcompat makes it on first use.
     */
    private final AppCompatDelegate delegate = new AppCompatDelegate(this);

    public final AppCompatDelegate getDelegate() {
        return delegate;
    }
}
