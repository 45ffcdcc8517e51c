/*
 * Names of the server's actions; each constant's name is sent unchanged as the action query
 * parameter.
 */
package com.obsatro.business.app.client.core;

/**
 * The fleet server's actions.
 */
public enum Command {
    login, logout, showDriverReportExtern, getRemainingDrivingTimesEU, showWorkingTimes,
    showEventReportExtern, showObjectReportExtern, showVehicleReportExtern, getObjectFeatures
}
