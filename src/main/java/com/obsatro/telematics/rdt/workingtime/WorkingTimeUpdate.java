/*
 * Builds the column values for updating an existing working-time row from a DriverWorkRecord.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.RowValues;
import com.obsatro.business.commons.model.DriverWorkColumn;
import com.obsatro.business.commons.model.DriverWorkRecord;

public final class WorkingTimeUpdate extends RowValues {
  final WorkingTimeDao dao;
  final DriverWorkRecord record;

  public WorkingTimeUpdate(WorkingTimeDao dao, String tableName, DriverWorkRecord record) {
    super(tableName);
    this.dao = dao;
    this.record = record;
  }

  @Override
  protected final void fillValues() {
    // Only identity columns, text times, end time in milliseconds, positions and the two flags are
    // put here. Role, work state, plate number, start address and start_time_in_ms are not put,
    // unlike in the insert.
    putString(DriverWorkColumn.objectuid, record.objectUid);
    putString(DriverWorkColumn.driverno, record.driverNo);
    putString(DriverWorkColumn.start_time, record.startTime);
    putString(DriverWorkColumn.end_time, record.endTime);
    putLong(DriverWorkColumn.end_time_in_ms, record.endTimeInMs);
    putString(DriverWorkColumn.start_postext, record.startPostext);
    putString(DriverWorkColumn.end_postext, record.endPostext);
    // Unlike the insert, pending and sync are taken from the record.
    putBoolean(DriverWorkColumn.pending, Boolean.valueOf(record.pending));
    putBoolean(DriverWorkColumn.sync, Boolean.valueOf(record.sync));
  }
}
