/*
 * Builds a DriverWorkRecord from one row. It reads the identities of the driver and of the start
 * and end vehicles, the role and work state as enums, and, for each end of the period, its time,
 * odometer, address, position text and location. The two flags are primitive in the record and get
 * defaults when their columns read as null.
 */
package com.obsatro.business.commons.model;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;

public final class DriverWorkRecordMapper implements RowMapper {

  @Override public Object map(RowReader row) {
    DriverWorkRecord record = new DriverWorkRecord();

    record.driverNo = row.getString(DriverWorkColumn.driverno);
    record.driverName = row.getString(DriverWorkColumn.drivername);
    record.driverUid = row.getString(DriverWorkColumn.driveruid);

    record.objectNo = row.getString(DriverWorkColumn.objectno);
    record.objectName = row.getString(DriverWorkColumn.objectname);
    record.objectUid = row.getString(DriverWorkColumn.objectuid);
    record.objectLicensePlateNo = row.getString(DriverWorkColumn.object_licenseplateno);

    record.endObjectNo = row.getString(DriverWorkColumn.end_objectno);
    record.endObjectName = row.getString(DriverWorkColumn.end_objectname);
    record.endObjectUid = row.getString(DriverWorkColumn.end_objectuid);

    // role and workState are read with getEnum and no fallback, unlike DriverMapper, which uses
    // getKeyedOrDefault with defaults.
    record.role = row.getEnum(DriverWorkColumn.role, DriverRole.class);
    record.workState = row.getEnum(DriverWorkColumn.workstate, WorkState.class);

    record.startTime = row.getString(DriverWorkColumn.start_time);
    // startTime is read first because getTimeInMs takes it as its second argument, and the same
    // order holds for endTime.
    record.startTimeInMs = row.getTimeInMs(DriverWorkColumn.start_time_in_ms, record.startTime);
    record.startAddrNo = row.getString(DriverWorkColumn.start_addrno);
    record.startOdometer = row.getLong(DriverWorkColumn.start_odometer);
    record.startPostext = row.getString(DriverWorkColumn.start_postext);
    // getLocation combines the latitude and longitude columns into one GeoLocation.
    record.startLocation = row.getLocation(DriverWorkColumn.start_latitude, DriverWorkColumn.start_longitude);

    record.endTime = row.getString(DriverWorkColumn.end_time);
    record.endTimeInMs = row.getTimeInMs(DriverWorkColumn.end_time_in_ms, record.endTime);
    record.endAddrNo = row.getString(DriverWorkColumn.end_addrno);
    record.endOdometer = row.getLong(DriverWorkColumn.end_odometer);
    record.endPostext = row.getString(DriverWorkColumn.end_postext);
    record.endLocation = row.getLocation(DriverWorkColumn.end_latitude, DriverWorkColumn.end_longitude);

    record.externalDeviceTimeOffset = row.getString(DriverWorkColumn.externaldevicetimeoffset);

    // The null check comes before assignment because unboxing a null Boolean into the primitive
    // field would throw NullPointerException.
    Boolean pending = row.getBoolean(DriverWorkColumn.pending);
    // A null pending column counts as not pending.
    record.pending = (pending == null) ? false : pending;

    Boolean sync = row.getBoolean(DriverWorkColumn.sync);
    // A null sync column counts as synced, which is the opposite default from pending.
    record.sync = (sync == null) ? true : sync;

    return record;
  }

}
