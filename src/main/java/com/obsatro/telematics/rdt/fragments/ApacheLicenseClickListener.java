/*
 * Opens the Apache License 2.0 text in a LicenseDialogFragment, shown under tag apache;
 * ThirdPartyFragment shares one instance of this listener between several rows.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;

import com.obsatro.telematics.rdt.R;

final class ApacheLicenseClickListener implements View.OnClickListener {

    final ThirdPartyFragment owner;

    ApacheLicenseClickListener(final ThirdPartyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View arg0) {
        final LicenseDialogFragment f = new LicenseDialogFragment();

        final Bundle args = new Bundle();
        args.putString("dialogTitle", this.owner.getString(R.string.apache_license_2_title));
        args.putString("dialogContent", this.owner.getString(R.string.apache_license_2));
        f.setArguments(args);
        // With cancelable set to false, back presses and taps outside the dialog do not close it.
        f.setCancelable(false);
        f.show(this.owner.getFragmentManager(), "apache");
    }
}
