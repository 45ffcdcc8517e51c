/*
 * Fetches working-time rows for one driver number between a start and end time through the request
 * builder inherited from ServiceClient, which is bound to the Session passed to the constructor.
 * Each instance creates its own mappers once. Each call passes the record mapper and the
 * DriverWorkColumn class and returns a LinkedHashMap, which keeps insertion order.
 */
package com.obsatro.business.app.driverreports;

import com.obsatro.business.app.client.core.Command;
import com.obsatro.business.app.client.core.ServiceClient;
import com.obsatro.business.app.client.core.Session;
import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.model.DriverDailyMapper;
import com.obsatro.business.commons.model.DriverTimeMapper;
import com.obsatro.business.commons.model.DriverWorkColumn;
import com.obsatro.business.commons.model.DriverWorkRecordMapper;

import java.util.LinkedHashMap;

/**
 * Service client to call to the backend for working times.
 */
public final class WorkingTimesClient extends ServiceClient
{
    private final DriverWorkRecordMapper driverWorkRecordMapper = new DriverWorkRecordMapper();
    private final DriverDailyMapper driverDailyMapper = new DriverDailyMapper();
    public final DriverTimeMapper driverTimeMapper = new DriverTimeMapper();

    public WorkingTimesClient(final Session session)
    {
        super(session);
    }

    public final LinkedHashMap<String, Object[]> getWorkingTimes(final String driverNo, final long startDate, final long endDate) throws AppException
    {
        // Only driverno carries the caller's value; driveruid and objectuid are passed as null.
        // The cast is checked against LinkedHashMap at run time, but its type arguments are not.
        return (LinkedHashMap<String, Object[]>) request(Command.showWorkingTimes, driverWorkRecordMapper, DriverWorkColumn.class)
                .period(startDate, endDate)
                .param(DriverWorkColumn.driveruid, null)
                .param(DriverWorkColumn.driverno, driverNo)
                .param(DriverWorkColumn.objectuid, null)
                .fetch();
    }
}
