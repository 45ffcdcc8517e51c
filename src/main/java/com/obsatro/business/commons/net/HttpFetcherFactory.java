/*
 * Produces a new HttpFetcher for each config, whose GET disconnects after each attempt.
 */
package com.obsatro.business.commons.net;

public class HttpFetcherFactory implements FetcherFactory {

    private final static b.a.a.i log = b.a.a.i.a(HttpFetcherFactory.class);

    @Override
    public final UriFetcher createFetcher(HttpConfig config) {
        return new HttpFetcher(config);
    }
}
