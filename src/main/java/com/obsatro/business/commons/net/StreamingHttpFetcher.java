/*
 * Runs the same GET and retry logic as HttpFetcher, but its logResult does not disconnect. The
 * connection therefore stays open after fetch returns, so the ResponseReader's result can keep
 * reading from it.
 */
package com.obsatro.business.commons.net;

import java.net.HttpURLConnection;

public class StreamingHttpFetcher extends HttpFetcher implements UriFetcher {

    private static final b.a.a.i log = b.a.a.i.a(StreamingHttpFetcher.class);

    public StreamingHttpFetcher(HttpConfig config) {
        super(config);
    }

    @Override
    protected final void logResult(HttpURLConnection connection, long start, String urlStr) {
        long stop = System.currentTimeMillis();
        log.a("streaming http client returns in " + (stop - start) + " ms from GET for: " + urlStr + ", note: result was not necessarily fetched completely!");
    }
}
