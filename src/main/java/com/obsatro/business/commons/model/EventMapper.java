/*
 * Maps one row onto a new Event and never rejects the row. It reads each of four times as text
 * plus milliseconds, the location from the millidegree columns, and both event levels as
 * EventLevel enums.
 */
package com.obsatro.business.commons.model;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;

public final class EventMapper implements RowMapper {
  @Override public Object map(RowReader row) {
    Event event = new Event();

    event.eventId = row.getString(EventColumn.eventid);
    event.objectNo = row.getString(EventColumn.objectno);
    event.objectUid = row.getString(EventColumn.objectuid);

    event.msgTime = row.getString(EventColumn.msgtime);
    // Each getTimeInMs call receives the text time read just before it, so every text read must
    // come before its millisecond read.
    event.msgTimeInMs=row.getTimeInMs(EventColumn.msgtime_in_ms,event.msgTime);

    event.eventTime = row.getString(EventColumn.eventtime);
    event.eventTimeInMs=row.getTimeInMs(EventColumn.eventtime_in_ms, event.eventTime);

    event.resTime = row.getString(EventColumn.restime);
    event.resTimeInMs = row.getTimeInMs(EventColumn.restime_in_ms, event.resTime);

    event.ackTime = row.getString(EventColumn.acktime);
    event.ackTimeInMs = row.getTimeInMs(EventColumn.acktime_in_ms, event.ackTime);

    event.msgText = row.getString(EventColumn.msgtext);
    event.postext = row.getString(EventColumn.postext);

    // alarmLevel stays raw text, while eventLevel and eventLevelCur are parsed into EventLevel.
    event.alarmLevel = row.getString(EventColumn.alarmlevel);
    event.resUser = row.getString(EventColumn.resuser);
    event.ackUser = row.getString(EventColumn.ackuser);

    // The location is read from the _mdeg columns, not from the plain latitude and longitude
    // columns.
    event.location = row.getLocation(EventColumn.latitude_mdeg, EventColumn.longitude_mdeg);

    event.eventLevel = row.getEnum(EventColumn.eventlevel, EventLevel.class);
    event.eventLevelCur = row.getEnum(EventColumn.eventlevel_cur, EventLevel.class);
    event.driverNo = row.getString(EventColumn.driverno);

    return event;
  }

}
