/*
 * Issues three object report requests through the request builder inherited from ServiceClient,
 * which is bound to the Session given to the constructor: an unfiltered status report, an
 * unfiltered vehicle report and a feature query built from an ObjectFilter. The status and vehicle
 * mappers are public fields, and the same instances are passed on every call, so any setup done on
 * them stays in effect for later calls. Within this class the volume mapper is used only by
 * getObjectFeatures. Results come back as a LinkedHashMap, which keeps insertion order.
 */
package com.obsatro.business.app.objectreports;

import com.obsatro.business.app.client.core.Command;
import com.obsatro.business.app.client.core.ServiceClient;
import com.obsatro.business.app.client.core.Session;
import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.model.LogbookModeMapper;
import com.obsatro.business.commons.model.ObjectColumn;
import com.obsatro.business.commons.model.ObjectVolumeMapper;
import com.obsatro.business.commons.model.VehicleColumn;
import com.obsatro.business.commons.model.VehicleMapper;
import com.obsatro.business.commons.model.VehicleStatusColumn;
import com.obsatro.business.commons.model.VehicleStatusMapper;

import java.util.LinkedHashMap;

/**
 * Object report client.
 */
public final class ObjectReportClient extends ServiceClient
{
    public final VehicleStatusMapper vehicleStatusMapper = new VehicleStatusMapper();
    public final VehicleMapper vehicleMapper = new VehicleMapper();
    private final LogbookModeMapper logbookModeMapper = new LogbookModeMapper();
    private final ObjectVolumeMapper objectVolumeMapper = new ObjectVolumeMapper();

    public ObjectReportClient(final Session session)
    {
        super(session);
    }

    /**
     * Fetches every row with no filter; configure vehicleStatusMapper before calling.
     */
    public final LinkedHashMap<String, Object[]> getObjectReport() throws AppException
    {
        // The result of fetchAll is returned without a cast, unlike fetch in getObjectFeatures.
        return request(Command.showObjectReportExtern, vehicleStatusMapper, VehicleStatusColumn.class)
                .fetchAll();
    }

    /**
     * A null filter throws NullPointerException at the first field read. ObjectFilter's objectNo,
     * objectUid and externalId are final fields fixed at null, so those three parameters are null
     * on every call and only feature varies.
     */
    public final LinkedHashMap<String, Object[]> getObjectFeatures(final ObjectFilter filter) throws AppException
    {
        return (LinkedHashMap<String, Object[]>) request(Command.getObjectFeatures, objectVolumeMapper, ObjectColumn.class)
                .param(ObjectFilterKey.objectuid, filter.objectUid)
                .param(ObjectFilterKey.objectno, filter.objectNo)
                .param(ObjectFilterKey.feature, filter.feature)
                .param(ObjectFilterKey.externalid, filter.externalId)
                .fetch();
    }

    /**
     * Fetches all vehicle rows using vehicleMapper as set by the caller at that moment.
     */
    public final LinkedHashMap<String, Object[]> getVehicleReport() throws AppException
    {
        return request(Command.showVehicleReportExtern, vehicleMapper, VehicleColumn.class)
                .fetchAll();
    }
}
