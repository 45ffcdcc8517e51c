/*
 * Opens the Open Font License text in a non-cancelable LicenseDialogFragment, shown under tag
 * openfont, when ThirdPartyFragment's istok row is tapped.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;

import com.obsatro.telematics.rdt.R;

final class OpenFontLicenseClickListener implements View.OnClickListener {

    final ThirdPartyFragment owner;

    OpenFontLicenseClickListener(final ThirdPartyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View arg0) {
        final LicenseDialogFragment f = new LicenseDialogFragment();

        // Title and body are passed only as Bundle arguments, under the same dialogTitle and
        // dialogContent keys the Apache listener uses.
        final Bundle args = new Bundle();
        args.putString("dialogTitle", this.owner.getString(R.string.open_font_license_title));
        args.putString("dialogContent", this.owner.getString(R.string.open_font_license));
        f.setArguments(args);
        f.setCancelable(false);
        f.show(this.owner.getFragmentManager(), "openfont");
    }
}
