/*
 * Passes the position of a tapped drawer row straight to the activity's selectDrawerItem and
 * ignores the clicked view and row id, so the row order alone decides which screen opens.
 */
package com.obsatro.telematics.rdt;

import android.view.View;
import android.widget.AdapterView;

/** Swaps fragments in the main content view */
final class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final RDTNavigationDrawerActivity activity;

    DrawerItemClickListener(RDTNavigationDrawerActivity nda) {
        this.activity = nda;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, final long id) {
        activity.selectDrawerItem(position);
    }
}
