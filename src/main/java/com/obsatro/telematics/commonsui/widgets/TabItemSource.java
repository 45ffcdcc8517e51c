package com.obsatro.telematics.commonsui.widgets;

import android.app.Activity;

/**
 * Helper class holding what is needed to populate the individual tabs.
 *
 */
public final class TabItemSource {

    /**
     * Read directly by TTTScrollableTabView; labels may be null, and then the tabs keep their
     * layout text.
     */
    Activity activity;
    String[] labels;

    /**
     * Instantiates a new item source.
     *
     * @param activity
     *            the host activity with which to render views.
     * @param labels
     *            the labels of the tabs.
     */
    public TabItemSource(Activity activity, String[] labels) {
        this.activity = activity;
        this.labels = labels;
    }
}
