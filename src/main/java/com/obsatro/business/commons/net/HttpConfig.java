/*
 * Holds HTTP client settings: fixed timeouts in milliseconds, the "UTF8" charset and an optional
 * proxy.
 */
package com.obsatro.business.commons.net;

public final class HttpConfig {

    /**
     * 10 s read and 1 s connect timeout; no constructor changes them.
     */
    final Integer readTimeout = 10000;
    final Integer connectTimeout = 1000;
    public final String charset;

    public final String proxyHost;
    final Integer proxyPort;

    public HttpConfig() {
        this("UTF8", null, null);
    }

    public HttpConfig(String proxyHost, int proxyPort) {
        this("UTF8", proxyHost, proxyPort);
    }

    private HttpConfig(String charset, String proxyHost, Integer proxyPort) {
        this.charset = charset;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
    }
}
