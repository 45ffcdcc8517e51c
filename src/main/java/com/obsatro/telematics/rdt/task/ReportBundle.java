/*
 * Holds a list of events, a list of reports and the driver state so they travel together; the
 * lists are kept as given.
 */
package com.obsatro.telematics.rdt.task;

import java.util.List;

import com.obsatro.telematics.rdt.support.DriverState;

public final class ReportBundle {
    public final DriverState driverInfo;
    public final List events;
    public final List reports;

    public ReportBundle(List events, List reports, DriverState driverInfo) {
        this.events = events;
        this.reports = reports;
        this.driverInfo = driverInfo;
    }
}
