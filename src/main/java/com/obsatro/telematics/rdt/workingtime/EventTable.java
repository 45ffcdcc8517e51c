/*
 * Owns the SQLite event table of per-driver messages. It creates the table, inserts a driver's
 * event list, deletes a driver's events older than a cutoff, and exposes two query strings for
 * reading events back. Every stored event is tied to a driver number and an event time in
 * milliseconds, and the delete clause and both queries compare against those two columns.
 */
package com.obsatro.telematics.rdt.workingtime;

import android.database.sqlite.SQLiteDatabase;

import com.obsatro.business.commons.db.ColumnInfo;
import com.obsatro.business.commons.db.DatabaseHelper;
import com.obsatro.business.commons.db.Dao;
import com.obsatro.business.commons.model.Event;
import com.obsatro.business.commons.model.EventColumn;
import com.obsatro.business.commons.model.EventMapper;

import java.util.ArrayList;
import java.util.List;

public final class EventTable extends Dao {

    private static final ColumnInfo driverEventInfo = new ColumnInfo(
        RdtDatabase.EVENT, EventColumn.class);
    /**
     * This is a bare WHERE clause for delete, without the select prefix. The comparison is strict:
     * deleteEventsBefore("D1", 5000) removes D1's events at 4999 ms but keeps one at exactly 5000
     * ms.
     */
    private static final String deleteBeforeSelection =
        prefixColumn(RdtDatabase.EVENT, EventColumn.driverno) + " = ? AND " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.eventtime_in_ms) + " < ? ";
    /**
     * This comparison is also strict. With a bound time of 5000, events at 5001 ms and later come
     * back oldest first, and an event at exactly 5000 ms is left out.
     */
    public static final String eventsSinceSelection =
        selectWhere(RdtDatabase.EVENT) +
        prefixColumn(RdtDatabase.EVENT, EventColumn.driverno) + " = ? AND ( " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.eventtime_in_ms) + " > ? ) ORDER BY " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.eventtime_in_ms) + " ASC ";
    /**
     * Returns the driver's newest event by eventtime_in_ms. If the driver has no events, the query
     * yields no row.
     */
    public static final String latestEventSelection = selectWhere(RdtDatabase.EVENT) +
        prefixColumn(RdtDatabase.EVENT, EventColumn.driverno) + " = ? ORDER BY " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.eventtime_in_ms) + " DESC LIMIT 1";
    private final String createSql = "CREATE TABLE IF NOT EXISTS " + RdtDatabase.EVENT +
        " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.driverno) + " TEXT, " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.objectuid) + " TEXT, " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.eventtime) + " TEXT, " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.eventtime_in_ms) + " INTEGER, " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.msgtime) + " TEXT, " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.msgtime_in_ms) + " INTEGER, " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.msgtext) + " TEXT, " +
        prefixColumn(RdtDatabase.EVENT, EventColumn.eventlevel) + " TEXT " +
        ")";

    public EventTable(DatabaseHelper databaseHelper) {
        super(databaseHelper, RdtDatabase.EVENT, new EventMapper(), driverEventInfo);
    }

    @Override
    public final void createTable(SQLiteDatabase database) {
        database.execSQL(createSql);
    }

    public final void deleteEventsBefore(String driverNo, long time) {
        // The time is bound as its decimal string; for example, 5000L becomes "5000".
        String[] selectionArgs = nonNullArgs(new String[]{driverNo, Long.toString(time)});
        delete(deleteBeforeSelection, selectionArgs);
    }

    public final void insertEvents(List<Event> driverEvents, String driverNo) {
        List<EventRow> eventRows = new ArrayList<EventRow>(driverEvents.size());
        for(Event event : driverEvents) {
            eventRows.add(new EventRow(this, RdtDatabase.EVENT, driverNo, event));
        }
        insertAll(eventRows, RdtDatabase.EVENT);
    }
}
