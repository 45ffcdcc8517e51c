/*
 * Fills DriverIdentityFragment's driver name field with the name of a looked-up Driver.
 */
package com.obsatro.telematics.rdt.fragments;

import android.widget.EditText;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.business.commons.model.Driver;
import com.obsatro.business.commons.util.StringUtils;
import com.obsatro.telematics.rdt.R;

final class SetDriverNameTask extends ActivityRunnable
{
    final Driver driver;
    final DriverNameListener listener;

    SetDriverNameTask(DriverNameListener drivernamelistener, Driver driver1)
    {
        listener = drivernamelistener;
        driver = driver1;
    }

    @Override
    protected final void execute()
    {
        EditText edittext = (EditText)listener.presenter.views.findView(R.id.driver_identity_driver_name);
        // Only a blank field is filled, so text already in the field is never overwritten by the
        // lookup result.
        if(StringUtils.isBlank(edittext.getText().toString()))
            edittext.setText(driver.driverName);
    }
}
