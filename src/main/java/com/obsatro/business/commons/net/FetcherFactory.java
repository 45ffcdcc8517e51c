package com.obsatro.business.commons.net;

/**
 * Creates {@link UriFetcher} instances
 */
public interface FetcherFactory {

	/**
	 * Builds a fetcher for the given configuration.
	 */
	UriFetcher createFetcher(HttpConfig config); 
}
