package com.obsatro.business.commons.net;

import android.net.Uri;

import com.obsatro.business.commons.application.AppException;

/**
 * Represents a client that implements fetching
 * arbitrary data from arbitrary data source pointed by URI
 */
public interface UriFetcher {
	/**
	 * Returns whatever the responseReader produced.
	 */
	Object fetch(Uri fetchUri, ResponseReader responseReader) throws AppException;
}
