package com.obsatro.telematics.rdt.common;

/**
 * Class which defines the error callback.
 */
public abstract class ErrorCallback {

    /*
     * Error code.
     */
    final Enum error;

    /**
     * Constructor.
     * 
     * @param error
     *            error code
     */
    public ErrorCallback(Enum error) {
        // handleError matches this value with ==, so it must be the same enum constant that is
        // reported.
        this.error = error;
    }

    /**
     * Executes callback action.
     * 
     * @return result of the action
     */
    public abstract boolean handle();

}
