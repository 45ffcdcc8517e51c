/*
 * Synchronises a driver's driving-time infringement events from the remote event report into the
 * local event table. run() picks a start time: last week's start, or the latest stored event when
 * resuming. It fetches the report twice, once under the UK default locale so the English texts can
 * be matched, and once under the restored locale. Matching events are classified by level from the
 * English text, while the events actually stored come from the second fetch. dropPreviousEvent
 * takes the already stored latest event out of the new list, so it is updated in place rather than
 * inserted again, before old rows are pruned and the rest inserted.
 */
package com.obsatro.telematics.rdt.task;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.commons.model.Driver;
import com.obsatro.business.commons.model.Event;
import com.obsatro.business.commons.model.EventColumn;
import com.obsatro.business.commons.model.EventLevel;
import com.obsatro.telematics.rdt.util.AppUtils;
import com.obsatro.telematics.rdt.workingtime.EventTable;
import com.obsatro.telematics.rdt.workingtime.EventUpdate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class InfringementSyncTask extends BackgroundTask {
    private final String driverNo;
    /**
     * Latest stored event for this driver, read at the start of run(); dropPreviousEvent swaps in
     * the freshly fetched copy so the later update writes current values.
     */
    private Event previousEvent;
    /**
     * When true and a stored event exists, the fetch starts at that event and only older rows are
     * pruned instead of clearing the table.
     */
    private final boolean resume;
    private long startTime;

    public InfringementSyncTask(String driverNo, boolean resume) {
        this.driverNo = driverNo;
        this.resume = resume;
    }

    /**
     * Removes the first event whose timestamp equals previousEvent's and keeps that fetched event
     * as previousEvent; matching is by time alone, and nothing happens unless resuming with a
     * stored event.
     */
    private void dropPreviousEvent(List list) {
        if (this.resume && this.previousEvent != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Event event = (Event) it.next();
                if (event.eventTimeInMs.longValue() == this.previousEvent.eventTimeInMs.longValue()) {
                    this.previousEvent = event;
                    it.remove();
                    return;
                }
            }
        }
    }

    @Override
    protected final Object run() throws AppException {
        Driver driver = ((RDTService) this.service).repositories.driverTable.selectFrom(this.driverNo);
        EventTable eventTable = ((RDTService) this.service).repositories.eventTable;
        String driverNo = this.driverNo;
        this.previousEvent = (Event) eventTable.findOne(EventTable.latestEventSelection, driverNo);
        long currentTimeMillis = System.currentTimeMillis();
        this.startTime = AppUtils.getLastWeekStart(AppUtils.getLocale(((RDTService) this.service).getApplicationContext()));
        // Resuming starts at the stored event's own time so that event comes back in the fetch;
        // e.g. a stored event at 1000 ms gives from = 1000, otherwise from is the week start.
        long from = (!this.resume || this.previousEvent == null) ? this.startTime : this.previousEvent.eventTimeInMs.longValue();
        // A start in the future skips the whole sync and leaves the table untouched.
        if (from <= currentTimeMillis) {
            // Message texts are matched in English, so the first fetch runs under the UK locale
            Locale locale = Locale.getDefault();
            // The default locale is restored right after, also when the first fetch throws.
            Locale.setDefault(Locale.UK);
            LinkedHashMap events;
            try {
                events = ((RDTService) this.service).cacheStore.getEventReport(driver.objectUid, from, currentTimeMillis);
            } finally {
                Locale.setDefault(locale);
            }
            // Second fetch under the restored locale; its events are looked up by the same keys
            // and are the ones stored, carrying levels derived from the English texts.
            LinkedHashMap localizedEvents = ((RDTService) this.service).cacheStore.getEventReport(driver.objectUid, from, currentTimeMillis);
            List infringements = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) events.entrySet()) {
                Event event = (Event) entry.getValue();
                Event localizedEvent = (Event) localizedEvents.get(entry.getKey());
                // Only events whose English text mentions an infringement and that belong to the
                // driver's object are kept.
                if (event.msgText.contains("infringement") && event.objectUid.equals(driver.objectUid)) {
                    event.driverNo = this.driverNo;
                    localizedEvent.driverNo = this.driverNo;
                    // Level follows the English prefix: "Minor driving time" gives INFORMATION,
                    // "Serious driving time" gives WARNING, and any other infringement gives
                    // ALARM.
                    if (event.msgText.startsWith("Minor driving time")) {
                        localizedEvent.eventLevel = EventLevel.INFORMATION;
                    } else if (event.msgText.startsWith("Serious driving time")) {
                        localizedEvent.eventLevel = EventLevel.WARNING;
                    } else {
                        localizedEvent.eventLevel = EventLevel.ALARM;
                    }
                    infringements.add(localizedEvent);
                }
            }
            dropPreviousEvent(infringements);
            // Resuming prunes only this driver's events from before the week start; otherwise
            // deleteAll clears the table.
            if (this.resume && this.previousEvent != null) {
                eventTable.deleteEventsBefore(this.driverNo, this.startTime);
            } else {
                eventTable.deleteAll();
            }
            if (this.resume && this.previousEvent != null) {
                Event previous = this.previousEvent;
                // The stored previous event is overwritten with its refetched copy, matched on
                // event time and driver number, because that event was taken out of the insert
                // list.
                eventTable.update(new EventUpdate(eventTable, "event", previous), eventTable.columnName(EventColumn.eventtime_in_ms) + " = ? and " + eventTable.columnName(EventColumn.driverno) + " = ?", Long.toString(previous.eventTimeInMs.longValue()), previous.driverNo);
            }
            if (infringements.size() > 0) {
                eventTable.insertEvents(infringements, this.driverNo);
            }
        }
        return null;
    }
}
