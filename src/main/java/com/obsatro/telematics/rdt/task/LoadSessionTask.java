/*
 * Reads the current driver key from preferences and returns a DriverContext built from the driver
 * row and a DriverState. Subclasses reuse loadState and loadAlerts. Every method reaches the
 * database or context through the service, so the task must run inside RDTService.
 */
package com.obsatro.telematics.rdt.task;

import android.content.Context;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.commons.model.Event;
import com.obsatro.telematics.rdt.support.Alert;
import com.obsatro.telematics.rdt.support.DriverContext;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.support.DriverState;
import com.obsatro.telematics.rdt.util.AppUtils;
import com.obsatro.telematics.rdt.workingtime.EventTable;
import com.obsatro.telematics.rdt.workingtime.RdtDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the chosen driver, their time balance and last week's infringements from the database.
 */
public class LoadSessionTask extends BackgroundTask {

    @Override
    protected Object run() throws AppException {
        RdtDatabase database = ((RDTService) service).repositories;
        String driverNo = new DriverPrefs(context()).currentDriverKey;
        return new DriverContext(database.driverTable.selectFrom(driverNo), loadState(driverNo));
    }

    final Context context() {
        return ((RDTService) service).getApplicationContext();
    }

    /** The driver's latest time balance and the infringements since the start of last week. */
    final DriverState loadState(String driverNo) {
        RdtDatabase database = ((RDTService) service).repositories;
        // The alert window starts at midnight on the locale's first day of last week. It therefore
        // covers all of last week and the current week so far.
        return new DriverState(database.remainingDrivingTimeTable.selectFrom(driverNo),
                loadAlerts(driverNo, AppUtils.getLastWeekStart(AppUtils.getLocale(context()))));
    }

    final List<Alert> loadAlerts(String driverNo, long since) {
        List<Alert> alerts = new ArrayList<Alert>();
        // The selection gets the driver number and the since time as a decimal string. Each row it
        // returns is cast to Event, and its text, time and level are copied into an Alert.
        for (Object row : ((RDTService) service).repositories.eventTable
                .query(EventTable.eventsSinceSelection, driverNo, String.valueOf(since))) {
            Event event = (Event) row;
            alerts.add(new Alert(event.msgText, event.eventTimeInMs, event.eventLevel));
        }
        return alerts;
    }
}
