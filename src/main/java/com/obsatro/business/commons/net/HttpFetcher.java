/*
 * Performs an HTTP GET with up to three attempts, handing the connection of a 200 response to a
 * ResponseReader and returning what it produces. Timeouts, other I/O failures and a -1 response
 * code are retried. Other HTTP codes and unexpected exceptions end the call with an AppException.
 * After each attempt logResult runs, which in this class disconnects the connection.
 */
package com.obsatro.business.commons.net;

import android.net.Uri;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.util.Closer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * {@link UriFetcher} implementation for HTTP GET requests
 */
public class HttpFetcher implements UriFetcher {

    private static final b.a.a.i log = b.a.a.i.a(HttpFetcher.class);

    private final HttpConfig config;

    public HttpFetcher(HttpConfig config) {
        this.config = config;
    }

    @Override
    public final Object fetch(final Uri url, final ResponseReader responseReader) throws AppException {
        long httpMsMeasure = System.currentTimeMillis();
        final String urlStr = url.toString();

        log.a("http client starts GET for: ");
        log.a(urlStr);

        boolean done = false;
        HttpURLConnection connection = null;
        int triedAttempts = 0;

        Object reader = null;
        while(!done) {
            try {
                URL url2 = new URL(urlStr);
                // Both host and port must be set to use the proxy; otherwise the default
                // connection applies.
                if(config.proxyHost != null && config.proxyPort != null) {
                    log.a("http request goes through proxy '" + config.proxyHost + ":" + config.proxyPort + "'...");
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(config.proxyHost, config.proxyPort));
                    connection = (HttpURLConnection) url2.openConnection(proxy);
                } else {
                    connection = (HttpURLConnection) url2.openConnection();
                }

                if(connection instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) connection;
                    // The verifier defers to the platform default hostname verifier.
                    httpsUrlConnection.setHostnameVerifier(new HttpsHostnameVerifier(this));
                }

                if(config.readTimeout == null || config.readTimeout < 0) throw new IllegalStateException("read timeout must be zero or greater");
                connection.setReadTimeout(config.readTimeout);
                if(config.connectTimeout == null || config.connectTimeout < 0) throw new IllegalStateException("connection timeout must be zero or greater");
                connection.setConnectTimeout(config.connectTimeout);

                // getResponseCode sends the request; it returns -1 when the response is not valid
                // HTTP.
                int responseCode = connection.getResponseCode();

                if(responseCode != 200) {
                    if(responseCode == -1) {
                        throw new AppException(NetworkError.WEIRD_HTTP_ERROR, "http client got the WEIRD HTTP response code " + responseCode + ", response message = '" + connection.getResponseMessage() + "'");
                    }

                    throw new AppException(NetworkError.HTTP_ERROR, "http client got the HTTP response code " + responseCode + ", response message = '" + connection.getResponseMessage() + "'");
                }

                // The reader must finish with the connection here, since in this class the finally
                // block disconnects it right after.
                reader = responseReader.readResponse(connection);
                done = true;

            } catch (AppException e) {
                // Only the -1 code is retried; HTTP_ERROR and any AppException from the reader
                // propagate at once.
                if(e.errorCode != NetworkError.WEIRD_HTTP_ERROR) {
                    throw e;
                }
                triedAttempts = nextAttempt(triedAttempts, e, NetworkError.WEIRD_HTTP_ERROR);

            } catch (SocketTimeoutException timeoutException) {
                triedAttempts = nextAttempt(triedAttempts, timeoutException, NetworkError.TIMEOUT);

            } catch (IOException httpException) {
                triedAttempts = nextAttempt(triedAttempts, httpException, NetworkError.SERVER_NOT_AVAILABLE);

            } catch (Exception e) {
                log.a(e.getMessage(), e);
                throw new AppException(NetworkError.GENERAL, e.getMessage(), e);

            } finally {
                // Runs after every attempt, failed or not.
                logResult(connection, httpMsMeasure, urlStr);
            }
        }
        return reader;
    }

    /**
     * Counts from 0: failures at counts 0 and 1 return 1 and 2, and the failure at 2 reaches 3 and
     * throws with the given error code. That makes three attempts, with no pause between them.
     */
    private static int nextAttempt(int triedAttempts, Exception e, Enum error) throws AppException {
        log.a("http request failed, attempt #" + triedAttempts +" failed, msg = " + e.getMessage(), e);

        triedAttempts++;
        if (triedAttempts >= 3) {
            throw new AppException(error, e.getMessage(), e);
        }
        return triedAttempts;
    }

    /**
     * Disconnects, then builds a message with the elapsed milliseconds since start.
     */
    protected void logResult(HttpURLConnection connection, long start, String urlStr) {
        Closer.disconnectQuietly(connection);

        long stop = System.currentTimeMillis();
        log.a("http client returns in " + (stop - start) + " ms from GET for: " + urlStr);
    }
}
