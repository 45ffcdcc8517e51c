package android.support.v7.app;

import android.app.Activity;

/** Stand-in for appcompat's delegate. */
public class AppCompatDelegate {

    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** The action bar, or null when the window has none. */
    public final ActionBar getSupportActionBar() {
        // Wraps the platform bar; appcompat's delegate builds its own bar instead.
        android.app.ActionBar bar = activity.getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
