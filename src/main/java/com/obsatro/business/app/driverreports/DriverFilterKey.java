/*
 * Four lower-case constants, one per DriverFilter field name.
 */
package com.obsatro.business.app.driverreports;

public enum DriverFilterKey
{
    driverno,
    driveruid,
    drivergroupname,
    drivergroupuid
}
