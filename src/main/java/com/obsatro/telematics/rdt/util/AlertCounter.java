/*
 * Tallies a list of Alert objects into three public counters by EventLevel. A null list leaves all
 * three at zero.
 */
package com.obsatro.telematics.rdt.util;

import com.obsatro.business.commons.model.EventLevel;
import com.obsatro.telematics.rdt.support.Alert;

import java.util.List;

/**
 * Counts infringements by severity: minor (information), serious (warning), very serious (alarm).
 */
public final class AlertCounter {

    public int informationCount;
    public int warningCount;
    public int alarmCount;

    public AlertCounter(List alerts) {
        if (alerts != null) {
            for (Object alert : alerts) {
                // The level is read from the field named driver. A level other than the three
                // tested is counted nowhere, so getTotal can be lower than the list size.
                EventLevel level = ((Alert) alert).driver;
                if (level == EventLevel.INFORMATION) {
                    informationCount++;
                } else if (level == EventLevel.WARNING) {
                    warningCount++;
                } else if (level == EventLevel.ALARM) {
                    alarmCount++;
                }
            }
        }
    }

    public int getTotal() {
        return informationCount + warningCount + alarmCount;
    }
}
