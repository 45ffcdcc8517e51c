/*
 * Fetches event report rows for one object uid between a start and end time through the request
 * builder inherited from ServiceClient. It passes an EventMapper and the EventColumn class and
 * returns a LinkedHashMap, which keeps insertion order.
 */
package com.obsatro.business.app.eventreports;

import com.obsatro.business.app.client.core.Command;
import com.obsatro.business.app.client.core.ServiceClient;
import com.obsatro.business.app.client.core.Session;
import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.model.DriverWorkColumn;
import com.obsatro.business.commons.model.EventColumn;
import com.obsatro.business.commons.model.EventMapper;

import java.util.LinkedHashMap;

/**
 * Service client to call to the backend for event reports.
 */
public final class EventReportClient extends ServiceClient
{
    private final EventMapper eventMapper = new EventMapper();

    public EventReportClient(final Session session)
    {
        super(session);
    }

    public final LinkedHashMap<String, Object[]> getEventReport(final String objectUid, final long startDate, final long endDate) throws AppException
    {
        // Only one parameter follows the period here. If fetch returns anything other than a
        // LinkedHashMap, this cast throws ClassCastException; the String and Object[] type
        // arguments are not checked.
        return (LinkedHashMap<String, Object[]>) request(Command.showEventReportExtern, eventMapper, EventColumn.class)
                .period(startDate, endDate)
                .param(DriverWorkColumn.objectuid, objectUid)
                .fetch();
    }
}
