/*
 * Mutable holder for a driver or group filter; the constructor fills only driverNo and leaves the
 * uid and both group fields null.
 */
package com.obsatro.business.app.driverreports;

/**
 * Filter on a driver or driver group.
 */
public final class DriverFilter
{
    public String driverNo;
    public String driverUid;
    public String driverGroupName;
    public String driverGroupUid;

    public DriverFilter(String defaultDriverNo)
    {
        driverNo = defaultDriverNo;
        driverUid = null;
        driverGroupName = null;
        driverGroupUid = null;
    }
}
