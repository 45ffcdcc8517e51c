/*
 * Forwards each call to the platform action bar, whereas appcompat draws its own.
 */
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for appcompat's ActionBar; hands on to the platform action bar. */
public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public final void show() {
        bar.show();
    }

    public final void setCustomView(int layoutId) {
        bar.setCustomView(layoutId);
    }

    public final void setBackgroundDrawable(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    public final void setDisplayShowCustomEnabled(boolean showCustom) {
        bar.setDisplayShowCustomEnabled(showCustom);
    }

    public final void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public final void setDisplayShowHomeEnabled(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public final View getCustomView() {
        return bar.getCustomView();
    }

    public final boolean isShowing() {
        return bar.isShowing();
    }
}
