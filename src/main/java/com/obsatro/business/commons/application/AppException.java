package com.obsatro.business.commons.application;

/**
 * Failure of a task, carrying the error code that the screens map to a message.
 */
public class AppException extends Exception {

    /**
     * This may be an enum of any type, such as ApiError or ErrorCode. Listeners get only this
     * code, not the message.
     */
    public final Enum errorCode;

    public AppException(Enum errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public AppException(Enum errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
