package com.obsatro.telematics.rdt.task;

/**
 * Outcome of {@link LogoutTask}.
 */
public enum LogoutResult {
    /**
     * FAILURE means the server call failed and the local session was kept.
     */
    SUCCESS, FAILURE
}
