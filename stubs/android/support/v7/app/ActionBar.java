package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for appcompat's ActionBar; hands on to the platform action bar. */
public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the bar. */
    public final void a() {
        bar.show();
    }

    /** Sets the custom view from a layout. */
    public final void a(int layoutId) {
        bar.setCustomView(layoutId);
    }

    /** Sets the background. */
    public final void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    /** Shows the custom view. */
    public final void a(boolean showCustom) {
        bar.setDisplayShowCustomEnabled(showCustom);
    }

    /** Hides the title. */
    public final void b() {
        bar.setDisplayShowTitleEnabled(false);
    }

    /** Hides the home icon. */
    public final void c() {
        bar.setDisplayShowHomeEnabled(false);
    }

    /** The custom view. */
    public final View d() {
        return bar.getCustomView();
    }

    /** Whether the bar is showing. */
    public final boolean f() {
        return bar.isShowing();
    }
}
