/*
 * Outcome of a RefreshTask run: NONE when nothing was refreshed, UPDATE_SYNC when both balance and
 * working times arrived.
 */
package com.obsatro.telematics.rdt.task;

public enum RefreshResult {
    NONE,
    UPDATE_SYNC
}
