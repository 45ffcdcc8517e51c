/*
 * Driver error codes for showError; ErrorMessageMapper handles DRIVER_MISSING specially and gives
 * the other codes the general message.
 */
package com.obsatro.telematics.rdt.support;

/**
 * Driver error codes.
 */
public enum DriverErrorCode {
    DRIVER_PIN_INVALID, NO_DRIVER_AVAILABLE, DRIVER_MISSING
}
