package com.obsatro.business.api.client.error;

/**
 * Errors that the fleet server answers with.
 */
public enum ApiError {
    /**
     * The server's error codes are matched against these names; any other code reads as GENERAL.
     */
    GENERAL, ACCESS_DENIED, FPS_FLOOD_STATE, LOGIN_FAILED, NOT_SUPPORTED
}
