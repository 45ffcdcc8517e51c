/*
 * Handles a tab click by its page index: the current page's tab is selected and centered again
 * directly, while any other tab moves the pager, which then reaches selectTab through
 * onPageSelected.
 */
package com.obsatro.telematics.commonsui.widgets;

import android.view.View;

/**
 * Helper class for processing clicks on specific tabs.
 *
 */
final class TabClickListener implements View.OnClickListener {

    final TTTScrollableTabView owner;
    final int index;

    TabClickListener(TTTScrollableTabView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (owner.viewPager.getCurrentItem() == index) {
            owner.selectTab(index);
        } else {
            owner.viewPager.setCurrentItem(index);
        }
    }
}
