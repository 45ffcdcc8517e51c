package com.obsatro.business.commons.net;

import com.obsatro.business.commons.application.AppException;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Implements reading the response from {@link UriFetcher}
 */
public interface ResponseReader {
	/**
	 * Only called after a 200 response; the connection is closed afterwards by the fetcher.
	 */
	public Object readResponse(HttpURLConnection connection) throws AppException, IOException;
}
