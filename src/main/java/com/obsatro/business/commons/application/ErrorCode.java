package com.obsatro.business.commons.application;

/**
 * Error codes of the application layer.
 */
public enum ErrorCode {
    /**
     * This is reported to listeners through AppException.errorCode, like the server's codes.
     */
    DATABASE_ERROR
}
