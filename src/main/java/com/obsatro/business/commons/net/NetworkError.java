package com.obsatro.business.commons.net;

/**
 * Error codes carried by AppException for network failures.
 */
public enum NetworkError {
	TIMEOUT,
	/**
	 * error code 403, 404, etc.
	 */
	HTTP_ERROR,
	/**
	 * response code -1 instead of a real HTTP status
	 */
	WEIRD_HTTP_ERROR,
	SERVER_NOT_AVAILABLE,
	GENERAL
}
