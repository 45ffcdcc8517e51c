/*
 * Produces a new StreamingHttpFetcher for each config, leaving connections open after a successful
 * fetch.
 */
package com.obsatro.business.commons.net;

public class StreamingHttpFetcherFactory implements FetcherFactory {

    private final static b.a.a.i log = b.a.a.i.a(StreamingHttpFetcherFactory.class);

    @Override
    public final UriFetcher createFetcher(HttpConfig config) {
        return new StreamingHttpFetcher(config);
    }
}
