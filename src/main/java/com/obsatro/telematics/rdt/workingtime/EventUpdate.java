/*
 * Builds the column values for an Event written to the event table. Unlike EventRow, it takes the
 * driver number from the event itself rather than from a separate argument.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.RowValues;
import com.obsatro.business.commons.model.Event;
import com.obsatro.business.commons.model.EventColumn;

public final class EventUpdate extends RowValues {

    final EventTable eventTable;
    final Event event;

    public EventUpdate(EventTable eventTable, String table, Event event) {
        super(table);
        this.eventTable = eventTable;
        this.event = event;
    }

    @Override
    protected final void fillValues() {
        putString(EventColumn.driverno, event.driverNo);
        putString(EventColumn.objectuid, event.objectUid);
        putString(EventColumn.eventtime, event.eventTime);
        putLong(EventColumn.eventtime_in_ms, event.eventTimeInMs);
        putString(EventColumn.msgtime, event.msgTime);
        putLong(EventColumn.msgtime_in_ms, event.msgTimeInMs);
        putString(EventColumn.msgtext, event.msgText);
        // As in EventRow, the level is stored as its value string, and a null eventLevel throws.
        putString(EventColumn.eventlevel, event.eventLevel.value);
    }
}
