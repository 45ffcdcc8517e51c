/*
 * Checks HTTPS hostnames for HttpFetcher connections by asking the platform default
 * HostnameVerifier at verification time, passing its result through unchanged.
 */
package com.obsatro.business.commons.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class HttpsHostnameVerifier implements HostnameVerifier {

	final HttpFetcher client;

	HttpsHostnameVerifier(HttpFetcher client) {
		this.client = client;
	}

	@Override
	public final boolean verify(String hostname, SSLSession sslSession) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
	}
}
