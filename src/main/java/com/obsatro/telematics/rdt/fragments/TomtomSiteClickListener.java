/*
 * Opens a web address in an outside app when the About screen's slogan is tapped, building an
 * ACTION_VIEW intent from a string resource.
 */
package com.obsatro.telematics.rdt.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obsatro.telematics.rdt.R;

final class TomtomSiteClickListener implements View.OnClickListener {

    final AboutIndexFragment owner;

    TomtomSiteClickListener(final AboutIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View arg0) {
        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"
                + this.owner.getString(R.string.tomtomUrl)));
        final AboutIndexFragment fragment = this.owner;
        // A fragment that is no longer attached to an activity throws IllegalStateException
        // instead of starting the intent.
        if (fragment.getActivity() == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        fragment.startActivity(i);
    }
}
