/*
 * Turns a DriverWorkRecord into column values for inserting a new working-time row. It covers
 * driver, object, plate number, role, work state, start address, both positions, and both times
 * with their millisecond forms.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.RowValues;
import com.obsatro.business.commons.model.DriverWorkColumn;
import com.obsatro.business.commons.model.DriverWorkRecord;

final class WorkingTimeInsert extends RowValues {

  final WorkingTimeDao dao;
  final DriverWorkRecord record;
  /**
   * pending and synced are constants, so each inserted row is stored as not pending and synced,
   * whatever flags the record itself holds.
   */
  final boolean pending = false;
  final boolean synced = true;

  WorkingTimeInsert(WorkingTimeDao dao, String tableName, DriverWorkRecord record) {
    super(tableName);
    this.dao = dao;
    this.record = record;
  }

  @Override
  protected final void fillValues() {
    putString(DriverWorkColumn.driverno, record.driverNo);
    putString(DriverWorkColumn.objectuid, record.objectUid);
    putString(DriverWorkColumn.object_licenseplateno, record.objectLicensePlateNo);
    putInteger(DriverWorkColumn.role, record.role);
    putInteger(DriverWorkColumn.workstate, record.workState);
    putString(DriverWorkColumn.start_time, record.startTime);
    // Times are stored both as text and as milliseconds, and both forms are copied from the record
    // without conversion.
    putLong(DriverWorkColumn.start_time_in_ms, record.startTimeInMs);
    putString(DriverWorkColumn.end_time, record.endTime);
    putLong(DriverWorkColumn.end_time_in_ms, record.endTimeInMs);
    putString(DriverWorkColumn.start_addrno, record.startAddrNo);
    putString(DriverWorkColumn.start_postext, record.startPostext);
    putString(DriverWorkColumn.end_postext, record.endPostext);
    putBoolean(DriverWorkColumn.pending, Boolean.valueOf(pending));
    putBoolean(DriverWorkColumn.sync, Boolean.valueOf(synced));
  }
}
