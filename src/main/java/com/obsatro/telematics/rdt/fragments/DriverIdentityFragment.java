/*
 * Lets the user type a driver name, or open the driver list to pick one, and checks the name
 * against the service's driver table. Confirming looks the name up, stores the driver's number in
 * the driver preferences, then runs a DrivingTimeSyncTask through the service's executor. That
 * task class is the only one bound to DriverIdentityCallback, which takes over when the task ends.
 * A name passed in the fragment's arguments fills the field in advance.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.business.commons.model.Driver;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.SetupScreenActivity;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.DrivingTimeSyncTask;
import com.obsatro.telematics.rdt.task.RDTService;
import com.obsatro.telematics.rdt.workingtime.DriverTable;

/**
 * Driver identity step of the setup: the driver's name, typed or picked from the list. Confirming
 * stores the driver and syncs the drivers, then the disclaimer follows.
 */
public final class DriverIdentityFragment extends BaseRdtFragment {

    public static DriverIdentityFragment newInstance() {
        return new DriverIdentityFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver_identity;
    }

    @Override
    public TaskRequest createTaskRequest() {
        // There is no first task, and bindings match the exact class, so only DrivingTimeSyncTask
        // runs reach the callback.
        return new TaskRequest(this, null,
                new TaskBinding(DrivingTimeSyncTask.class, new DriverIdentityCallback(this)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((SetupScreenActivity) host.getActivity()).setActionBarTitle(R.layout.action_bar);
        // Arguments are optional; without them the name field keeps the text its layout gives it.
        if (getArguments() != null) {
            views.setText(R.id.driver_identity_driver_name, getArguments().getString("driver_identity_name"));
        }
        views.setOnClickListener(R.id.driver_identity_list_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SetupScreenActivity) host.getActivity()).showSetupFragment(new DriverListFragment(), "dlf");
            }
        });
        views.setOnClickListener(R.id.driver_identity_ok_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /** Stores the driver with the typed name and syncs the drivers; an unknown name is refused. */
    final void confirm() {
        RDTService rdtService = (RDTService) service;
        // While no service is bound, the lookup is skipped and the name is refused as unknown.
        Driver driver = rdtService == null ? null : (Driver) rdtService.repositories.driverTable
                .findOne(DriverTable.driverNameSelection, views.getText(R.id.driver_identity_driver_name));
        if (driver == null) {
            Toast.makeText(host.getActivity(), R.string.error_driver_missing, Toast.LENGTH_LONG).show();
            return;
        }
        // The driver's number is stored before the sync task is queued.
        DriverPrefs.saveSettings(host.getActivity().getApplicationContext(), driver.driverNo, null);
        rdtService.executor.execute(new DrivingTimeSyncTask(), this);
    }
}
