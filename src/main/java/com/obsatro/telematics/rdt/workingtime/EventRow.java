/*
 * Maps one Event onto an event table row for a given driver. EventTable.insertEvents uses it to
 * build one row per event.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.RowValues;
import com.obsatro.business.commons.model.Event;
import com.obsatro.business.commons.model.EventColumn;

final class EventRow extends RowValues {

    final EventTable eventTable;
    final String driverNo;
    final Event event;

    /**
     * The driver number comes from the caller, not from the event, so every row of one
     * insertEvents batch gets the same driver number.
     */
    EventRow(EventTable eventTable, String table, String driverNo, Event event) {
        super(table);
        this.eventTable = eventTable;
        this.driverNo = driverNo;
        this.event = event;
    }

    @Override
    protected final void fillValues() {
        putString(EventColumn.driverno, driverNo);
        putString(EventColumn.objectuid, event.objectUid);
        putString(EventColumn.eventtime, event.eventTime);
        putLong(EventColumn.eventtime_in_ms, event.eventTimeInMs);
        putString(EventColumn.msgtime, event.msgTime);
        putLong(EventColumn.msgtime_in_ms, event.msgTimeInMs);
        putString(EventColumn.msgtext, event.msgText);
        // Stores the level's value string rather than the enum constant. A null eventLevel throws
        // a NullPointerException here.
        putString(EventColumn.eventlevel, event.eventLevel.value);
    }
}
